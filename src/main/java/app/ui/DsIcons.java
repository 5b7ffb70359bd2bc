package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DsIcons {
    public static final int defaultIndex = 0;

    static {
        // This runs once, when DsIcons is first loaded. The order is not numeric (18 comes after
        // 28, 8 after the ResourceProviders), and a.a_2.R receives the providers in exactly this
        // order.
        a.a_2.R(new ValueProvider(7));
        a.a_2.R(new ValueProvider(9));
        a.a_2.R(new ValueProvider(21));
        a.a_2.R(new ValueProvider(22));
        a.a_2.R(new ValueProvider(23));
        a.a_2.R(new ValueProvider(24));
        a.a_2.R(new ValueProvider(25));
        a.a_2.R(new ValueProvider(26));
        a.a_2.R(new ValueProvider(27));
        a.a_2.R(new ValueProvider(28));
        a.a_2.R(new ValueProvider(18));
        a.a_2.R(new ValueProvider(29));
        a.a_2.R(new ResourceProvider(0));
        a.a_2.R(new ResourceProvider(1));
        a.a_2.R(new ResourceProvider(2));
        a.a_2.R(new ResourceProvider(3));
        a.a_2.R(new ResourceProvider(4));
        a.a_2.R(new ResourceProvider(5));
        a.a_2.R(new ResourceProvider(6));
        a.a_2.R(new ValueProvider(8));
        a.a_2.R(new ValueProvider(10));
        a.a_2.R(new ValueProvider(11));
        a.a_2.R(new ValueProvider(12));
        a.a_2.R(new ValueProvider(13));
        a.a_2.R(new ValueProvider(14));
        a.a_2.R(new ValueProvider(15));
        a.a_2.R(new ValueProvider(16));
        a.a_2.R(new ValueProvider(17));
        a.a_2.R(new ValueProvider(19));
        a.a_2.R(new ValueProvider(20));
    }

    /**
     * Builds a 24 by 24 icon from path strings. A filled main path uses color h0.B_2.b and ignores
     * strokeWidth, while an unfilled one is stroked with strokeWidth. The overlay is always
     * stroked, even on a filled icon.
     */
    public static n0.g_2 buildIcon(final String name, String pathData, final boolean filled, final boolean evenOddFill, float strokeWidth, String overlayPathData, int defaultsMask) {
        // Bits 8, 16 and 32 of the mask select the defaults for evenOddFill, strokeWidth and overlayPathData.
        boolean evenOdd = (defaultsMask & 8) != 0 ? false : evenOddFill;
        // For example, mask 24 forces even-odd off and a width of 2 but keeps the overlay, and
        // mask 56 also drops the overlay. Bits other than 8, 16 and 32 are ignored.
        if ((defaultsMask & 16) != 0) {
            strokeWidth = 2.0f;
        }
        if ((defaultsMask & 32) != 0) {
            overlayPathData = null;
        }
        n0.e_2 icon = new n0.e_2(name, 24.0f, 24.0f, 24.0f, 24.0f, false, 224);
        if (filled) {
            List nodes = n0.H.a(pathData);
            h0.g0_2.Companion.getClass();
            // evenOdd only matters on this branch, because stroked paths always pass fill type 0.
            int fillType = evenOdd ? 1 : 0;
            h0.B_2.Companion.getClass();
            long j = h0.B_2.b;
            n0.e_2.a(icon, nodes, fillType, null, new h0.s0_2(j), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16372);
        } else {
            List nodes = n0.H.a(pathData);
            h0.B_2.Companion.getClass();
            long j2 = h0.B_2.b;
            h0.s0_2 color = new h0.s0_2(j2);
            h0.u0_2.Companion.getClass();
            h0.w0_2.Companion.getClass();
            n0.e_2.a(icon, nodes, 0, null, null, 0.0f, color, 0.0f, strokeWidth, 1, 1, 0.0f, 15454);
        }
        // The overlay is added after the main path, with the same color and strokeWidth.
        if (overlayPathData != null) {
            List nodes = n0.H.a(overlayPathData);
            h0.B_2.Companion.getClass();
            long j3 = h0.B_2.b;
            h0.s0_2 color = new h0.s0_2(j3);
            h0.u0_2.Companion.getClass();
            h0.w0_2.Companion.getClass();
            n0.e_2.a(icon, nodes, 0, null, null, 0.0f, color, 0.0f, strokeWidth, 1, 1, 0.0f, 15454);
        }
        return icon.b();
    }

    /**
     * The PhosphorIcons result is used when present but is never stored, so the lookup runs on
     * every call. Only the built fallback is cached in q0.f_2.e, and it is rebuilt only while that
     * field is null.
     */
    public static n0.g_2 check() {
        n0.g_2 subPackage = PhosphorIcons.lookup("Check");
        if (subPackage == null) {
            subPackage = q0.f_2.e;
            if (subPackage == null) {
                n0.e_2 subPackage2 = new n0.e_2("Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int defaultFillType = n0.H.a;
                h0.B_2.Companion.getClass();
                h0.s0_2 color = new h0.s0_2(h0.B_2.b);
                h0.u0_2.Companion.getClass();
                h0.w0_2.Companion.getClass();
                O.m1_2 typeSimilarity = new O.m1_2(1);
                typeSimilarity.f(9.0f, 16.17f);
                typeSimilarity.d(5.53f, 12.7f);
                typeSimilarity.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                typeSimilarity.e(4.18f, 4.18f);
                typeSimilarity.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.d(20.29f, 7.71f);
                typeSimilarity.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                typeSimilarity.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.d(9.0f, 16.17f);
                typeSimilarity.a();
                ArrayList nodes = typeSimilarity.c;
                n0.e_2.a(subPackage2, nodes, 0, "", color, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                subPackage = subPackage2.b();
                q0.f_2.e = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in a.a_2.c.
     */
    public static n0.g_2 close() {
        n0.g_2 subPackage = PhosphorIcons.lookup("Close");
        if (subPackage == null) {
            subPackage = a.a_2.c;
            if (subPackage == null) {
                n0.e_2 subPackage2 = new n0.e_2("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int defaultFillType = n0.H.a;
                h0.B_2.Companion.getClass();
                h0.s0_2 color = new h0.s0_2(h0.B_2.b);
                h0.u0_2.Companion.getClass();
                h0.w0_2.Companion.getClass();
                O.m1_2 typeSimilarity = new O.m1_2(1);
                typeSimilarity.f(18.3f, 5.71f);
                typeSimilarity.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.d(12.0f, 10.59f);
                typeSimilarity.d(7.11f, 5.7f);
                typeSimilarity.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                typeSimilarity.d(10.59f, 12.0f);
                typeSimilarity.d(5.7f, 16.89f);
                typeSimilarity.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                typeSimilarity.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.d(12.0f, 13.41f);
                typeSimilarity.e(4.89f, 4.89f);
                typeSimilarity.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                typeSimilarity.d(13.41f, 12.0f);
                typeSimilarity.e(4.89f, -4.89f);
                typeSimilarity.b(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                typeSimilarity.a();
                ArrayList nodes = typeSimilarity.c;
                n0.e_2.a(subPackage2, nodes, 0, "", color, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                subPackage = subPackage2.b();
                a.a_2.c = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in q0.f_2.f.
     */
    public static n0.g_2 search() {
        n0.g_2 subPackage = PhosphorIcons.lookup("Search");
        if (subPackage == null) {
            subPackage = q0.f_2.f;
            if (subPackage == null) {
                n0.e_2 subPackage2 = new n0.e_2("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int defaultFillType = n0.H.a;
                h0.B_2.Companion.getClass();
                h0.s0_2 color = new h0.s0_2(h0.B_2.b);
                h0.u0_2.Companion.getClass();
                h0.w0_2.Companion.getClass();
                O.m1_2 typeSimilarity = new O.m1_2(1);
                typeSimilarity.f(15.5f, 14.0f);
                typeSimilarity.c(-0.79f);
                typeSimilarity.e(-0.28f, -0.27f);
                typeSimilarity.b(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                typeSimilarity.b(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                typeSimilarity.b(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                typeSimilarity.b(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                typeSimilarity.b(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                typeSimilarity.e(0.27f, 0.28f);
                typeSimilarity.h(0.79f);
                typeSimilarity.e(4.25f, 4.25f);
                typeSimilarity.b(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                typeSimilarity.b(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                typeSimilarity.d(15.5f, 14.0f);
                typeSimilarity.a();
                typeSimilarity.f(9.5f, 14.0f);
                ArrayList arrayList = typeSimilarity.c;
                // The inner circle's nodes go straight into the builder's list after the outer
                // contour's close, and the a() call below closes them.
                arrayList.add(new n0.l_2(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                arrayList.add(new n0.q_2(7.01f, 5.0f, 9.5f, 5.0f));
                arrayList.add(new n0.q_2(14.0f, 7.01f, 14.0f, 9.5f));
                arrayList.add(new n0.q_2(11.99f, 14.0f, 9.5f, 14.0f));
                typeSimilarity.a();
                n0.e_2.a(subPackage2, arrayList, 0, "", color, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                subPackage = subPackage2.b();
                q0.f_2.f = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in a.a_2.d.
     * The fallback is three closed subpaths, each begun by f and ended by a().
     */
    public static n0.g_2 warning() {
        n0.g_2 subPackage = PhosphorIcons.lookup("Warning");
        if (subPackage == null) {
            subPackage = a.a_2.d;
            if (subPackage == null) {
                n0.e_2 subPackage2 = new n0.e_2("Rounded.Warning", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int defaultFillType = n0.H.a;
                h0.B_2.Companion.getClass();
                h0.s0_2 color = new h0.s0_2(h0.B_2.b);
                h0.u0_2.Companion.getClass();
                h0.w0_2.Companion.getClass();
                O.m1_2 typeSimilarity = new O.m1_2(1);
                typeSimilarity.f(4.47f, 21.0f);
                typeSimilarity.c(15.06f);
                typeSimilarity.b(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f);
                typeSimilarity.d(13.73f, 4.99f);
                typeSimilarity.b(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f);
                typeSimilarity.d(2.74f, 18.0f);
                typeSimilarity.b(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f);
                typeSimilarity.a();
                typeSimilarity.f(12.0f, 14.0f);
                typeSimilarity.b(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                typeSimilarity.h(-2.0f);
                typeSimilarity.b(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                typeSimilarity.g(1.0f, 0.45f, 1.0f, 1.0f);
                typeSimilarity.h(2.0f);
                typeSimilarity.b(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                typeSimilarity.a();
                typeSimilarity.f(13.0f, 18.0f);
                typeSimilarity.c(-2.0f);
                typeSimilarity.h(-2.0f);
                typeSimilarity.c(2.0f);
                typeSimilarity.h(2.0f);
                typeSimilarity.a();
                ArrayList nodes = typeSimilarity.c;
                n0.e_2.a(subPackage2, nodes, 0, "", color, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                subPackage = subPackage2.b();
                a.a_2.d = subPackage;
            }
        }
        return subPackage;
    }
}
