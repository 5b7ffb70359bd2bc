package app.ui;

import android.graphics.Typeface;

import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.Env$channel$1;
import fun.harshit.keelvault.ui.VaultIcons;
import fun.harshit.keelvault.ui.VaultUiKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Returns one value per index. Cases 7, 8 and 11 build new objects on every call, and nothing is
 * cached in this class.
 */
public final class ResourceProvider implements c2.a_2 {
    public final int index;

    public ResourceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 7: {
                Object fontFamily;
                try {
                    // Any Throwable raised while creating the typeface or wrapping it is caught
                    // below, so this case never throws.
                    Typeface typeface = Typeface.create("sans-serif-rounded", 0);
                    C.g0_2 font = new C.g0_2(typeface);
                    fontFamily = new M0.O_2(font);
                } catch (Throwable e) {
                    fontFamily = e2.a_2.u(e);
                }
                // A value of type P1.m_2 becomes null. Every other value is returned unchanged.
                if (!(fontFamily instanceof P1.m_2)) {
                    return fontFamily;
                }
                return null;
            }
            case 8: {
                CatalogEntry[] entries = {
                        CatalogEntries.ENTRY_01, CatalogEntries.ENTRY_02, CatalogEntries.ENTRY_03,
                        CatalogEntries.ENTRY_04, CatalogEntries.ENTRY_05, CatalogEntries.ENTRY_06,
                        CatalogEntries.ENTRY_07, CatalogEntries.ENTRY_08, CatalogEntries.ENTRY_09,
                        CatalogEntries.ENTRY_10, CatalogEntries.ENTRY_11, CatalogEntries.ENTRY_12,
                        CatalogEntries.ENTRY_13, CatalogEntries.ENTRY_14, CatalogEntries.ENTRY_15,
                        CatalogEntries.ENTRY_16, CatalogEntries.ENTRY_17, CatalogEntries.ENTRY_18,
                        CatalogEntries.ENTRY_19, CatalogEntries.ENTRY_20, CatalogEntries.ENTRY_21,
                        CatalogEntries.ENTRY_22, CatalogEntries.ENTRY_23, CatalogEntries.ENTRY_24,
                        CatalogEntries.ENTRY_25, CatalogEntries.ENTRY_26, CatalogEntries.ENTRY_27,
                        CatalogEntries.ENTRY_28, CatalogEntries.ENTRY_29, CatalogEntries.ENTRY_30,
                        CatalogEntries.ENTRY_31, CatalogEntries.ENTRY_32, CatalogEntries.ENTRY_33,
                        CatalogEntries.ENTRY_34, CatalogEntries.ENTRY_35, CatalogEntries.ENTRY_36,
                        CatalogEntries.ENTRY_37, CatalogEntries.ENTRY_38, CatalogEntries.ENTRY_39,
                        CatalogEntries.ENTRY_40, CatalogEntries.ENTRY_41, CatalogEntries.ENTRY_42,
                        CatalogEntries.ENTRY_43, CatalogEntries.ENTRY_44, CatalogEntries.ENTRY_45};
                Iterable iterable = Q1.q_2.k0(entries);
                // The capacity has a floor of 16. Whatever Q1.G_2.U computes from the 45 entries
                // is used only when it is larger.
                int capacity = Q1.G_2.U(Q1.r_2.p0(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // Index the entries by key, keeping their order.
                Map map = new LinkedHashMap(capacity);
                for (Object entry : iterable) {
                    // A repeated key keeps the position where it first appeared but maps to the
                    // last entry with that key.
                    map.put(((CatalogEntry) entry).key, entry);
                }
                return map;
            }
            case 11: {
                // Every color here is a long literal passed through h0.k0_2.d before use.
                long backgroundArgb = 4278979090L;
                long background = h0.k0_2.d(backgroundArgb);
                long surface = h0.k0_2.d(4279570719L);
                long surfaceRaised = h0.k0_2.d(4279965224L);
                long outline = h0.k0_2.d(4281083202L);
                long textPrimary = h0.k0_2.d(4293782008L);
                long textSecondary = h0.k0_2.d(4288320437L);
                long textTertiary = h0.k0_2.d(4287267750L);
                long textMuted = h0.k0_2.d(4285228165L);
                long divider = h0.k0_2.d(4280951616L);
                long accent = h0.k0_2.d(4287331574L);
                long accentDeep = h0.k0_2.d(4284173252L);
                long success = h0.k0_2.d(4283096704L);
                long danger = h0.k0_2.d(4294472049L);
                long warning = h0.k0_2.d(4294288676L);
                long info = h0.k0_2.d(4281908728L);
                // The first and fourth palette entries repeat the accent and info literals as
                // separate literals. Editing accent or info alone leaves the palette unchanged.
                h0.B_2[] elements = {new h0.B_2(h0.k0_2.d(4287331574L)), new h0.B_2(h0.k0_2.d(4281193663L)), new h0.B_2(h0.k0_2.d(4294668677L)), new h0.B_2(h0.k0_2.d(4281908728L)), new h0.B_2(h0.k0_2.d(4288931381L)), new h0.B_2(h0.k0_2.d(4294677052L)), new h0.B_2(h0.k0_2.d(4293425657L)), new h0.B_2(h0.k0_2.d(4294626325L))};
                List colors = Q1.q_2.k0(elements);
                long teal = h0.k0_2.d(4280723098L);
                long red = h0.k0_2.d(4293874512L);
                h0.B_2.Companion.getClass();
                long fallbackColor = h0.B_2.c;
                // Corners and spacing share the sizes 4, 8, 12 and 16. Corners then end at 28,
                // while spacing goes on to 24 and 32.
                float size4 = 4;
                float size8 = 8;
                float size12 = 12;
                float size16 = 16;
                CornerSizes cornerSizes = new CornerSizes(size4, size8, size12, size16, 28, null);
                SpacingScale spacing = new SpacingScale(size4, size8, size12, size16, 24, 32);
                StyleOverrides overrides = new StyleOverrides(null, null, null, null, null, 1.0f, false);
                DisplayMode mode = DisplayMode.Full;
                h0.B_2[] elements2 = {new h0.B_2(h0.k0_2.d(4278518794L)), new h0.B_2(h0.k0_2.d(4278913299L)), new h0.B_2(h0.k0_2.d(4279438628L))};
                List layerColors = Q1.q_2.k0(elements2);
                ThemeExtras.Companion.getClass();
                return new ThemeSpec("default", true, background, surface, surfaceRaised, outline, textPrimary, textSecondary, textTertiary, textMuted, divider, accent, accentDeep, success, danger, warning, info, colors, teal, red, fallbackColor, cornerSizes, spacing, overrides, mode, layerColors, 1.0f, ThemeExtras.DEFAULT);
            }
            case 12:
                return P1.G_2.a;
            case 13:
                return Env.loadIndex();
            case 14:
                return Env.prefSettings();
            case 15:
                return Env.identity();
            case 16:
                return Env.vault2();
            case 17:
                return Env.indexStore();
            case 18:
                return Env.audit();
            case 19:
                return Env.broker();
            case 20:
                return Env.coordinator();
            case 21:
                return Env$channel$1.identityId();
            case 22:
                return Env$channel$1.createReal();
            case 23:
                return VaultIcons.getKeyIcon();
            case 24:
                return VaultIcons.getGlobeIcon();
            case 25:
                return VaultIcons.getCopyIcon();
            case 26:
                return VaultIcons.getEyeIcon();
            case 27:
                return VaultUiKt.lockVault();
            case 28:
                return JsonElementSerializer.b();
            // Any index outside 0 to 28, negative ones included, lands here.
            default:
                return JsonElementSerializer.c();
        }
    }
}
