/*
 * Acts as a set of zero-argument factories selected by an integer id. Ids 0 to 6 return fixed
 * boxed defaults (Integer, Boolean or String), ids 7 to 28 and 30 to 36 build a vector icon
 * through DsIcons.buildIcon, 37 returns the ToastPresenter singleton, 38 loads a font family or
 * gives null, and any other id builds DsSparkO. Callers receive a plain Object and must cast it to
 * the type their id produces, so a mismatched id fails at the caller's cast rather than here.
 * SharedIconCache wraps id 7 in a lazy, so there the DsBook build runs only once.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 type serves several defaults and icon builders. The id given at construction
 * selects the branch, and each invoke runs that branch again without caching.
 */
public final class IconVectorFactory implements Function0 {
    /**
     * Final and set once, so an instance always takes the same branch.
     */
    public final int id;

    public IconVectorFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Nothing here validates id; each value picks exactly one branch, and that branch's return
        // type is the only contract with the caller.
        switch (id) {
            case 0:
                {
                    ProvidableCompositionLocal localProvider = ScreenSizeKt.LocalWindowWidthDp;
                    // Ids 0 and 2 both return a boxed Integer 0, and the local reads in these
                    // branches do not affect the result. AnimationDefaults.LocalGlassLevel uses id 2,
                    // so its consumers must expect an Integer.
                    return 0;
                }
            // Reading the static field defaultSwitchLocal, like the static reads in cases 0, 2 and
            // 37, initialises its declaring class if that has not happened yet; the value returned
            // is still the constant FALSE.
            case 1:
                {
                    ProvidableCompositionLocal localProvider = SegmentMenuUtils.defaultSwitchLocal;
                    return Boolean.FALSE;
                }
            case 2:
                {
                    CubicBezierEasing easing = AnimationDefaults.defaultEasing;
                    return 0;
                }
            // Ids 3 and 4 return the boxed constants TRUE and FALSE with no other work.
            case 3:
                {
                    return Boolean.TRUE;
                }
            case 4:
                {
                    return Boolean.FALSE;
                }
            // Ids 5 and 6 read DefaultsHolder.initialValue before returning; id 5 gives FALSE and
            // id 6 an empty String, so callers of id 6 must cast to String.
            case 5:
                {
                    int initialValue = DefaultsHolder.initialValue;
                    return Boolean.FALSE;
                }
            case 6:
                {
                    int initialValue = DefaultsHolder.initialValue;
                    return "";
                }
            // Each icon branch calls buildIcon with seven arguments: a name, a main path string,
            // two booleans, a float, an optional second path string and a trailing int. Each
            // branch passes a different name.
            case 7:
                {
                    return DsIcons.buildIcon(
                            "DsBook",
                            "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 7h7v2H9z M9 11h7v2H9z",
                            true,
                            true,
                            0.0f,
                            null,
                            48);
                }
            // DsPlayPause passes the same booleans, float, null second path and trailing int as
            // DsPause at id 13, with its own path.
            case 8:
                {
                    return DsIcons.buildIcon(
                            "DsPlayPause",
                            "M3.5 6l7.5 6-7.5 6z M13.5 6H16v12h-2.5z M18 6h2.5v12H18z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // DsBookO begins with the same first subpath as DsBook at id 7 but ends differently,
            // passes false for both booleans, and uses trailing 56 instead of 48.
            case 9:
                {
                    return DsIcons.buildIcon(
                            "DsBookO",
                            "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 8h7 M9 12h7",
                            false,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // Ids 10, 11 and 12 share the main path, the booleans, the float and the trailing 24;
            // only the second path string differs between them.
            case 10:
                {
                    return DsIcons.buildIcon(
                            "DsVolUp",
                            "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z",
                            true,
                            false,
                            0.0f,
                            "M15.5 9a4 4 0 0 1 0 6 M18.2 6.2a8 8 0 0 1 0 11.6",
                            24);
                }
            // Across all icon branches, those passing a non-null second path use a trailing int of
            // 8, 16 or 24, and those passing null use 40, 48 or 56.
            case 11:
                {
                    return DsIcons.buildIcon(
                            "DsVolDown",
                            "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z",
                            true,
                            false,
                            0.0f,
                            "M15.5 9a4 4 0 0 1 0 6",
                            24);
                }
            case 12:
                {
                    return DsIcons.buildIcon(
                            "DsVolMute",
                            "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z",
                            true,
                            false,
                            0.0f,
                            "M15.5 9.5l5 5 M20.5 9.5l-5 5",
                            24);
                }
            case 13:
                {
                    return DsIcons.buildIcon(
                            "DsPause",
                            "M7 5h3.5v14H7z M13.5 5H17v14h-3.5z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // Ids 14 and 15 pass identical path strings; DsHeadphonesO changes only the float to
            // 1.5 and the trailing int from 24 to 8.
            case 14:
                {
                    return DsIcons.buildIcon(
                            "DsHeadphones",
                            "M4 15v-3a8 8 0 0 1 16 0v3",
                            false,
                            false,
                            0.0f,
                            "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z",
                            24);
                }
            case 15:
                {
                    return DsIcons.buildIcon(
                            "DsHeadphonesO",
                            "M4 15v-3a8 8 0 0 1 16 0v3",
                            false,
                            false,
                            1.5f,
                            "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z",
                            8);
                }
            // Ids 16 and 17 pass false for both booleans, no second path and trailing 56, the same
            // settings as ids 31 to 34.
            case 16:
                {
                    return DsIcons.buildIcon(
                            "DsDownload",
                            "M12 4v11 M7.5 11l4.5 4.5 4.5-4.5 M5 20h14",
                            false,
                            false,
                            0.0f,
                            null,
                            56);
                }
            case 17:
                {
                    return DsIcons.buildIcon(
                            "DsBookmark",
                            "M7 4h10a1 1 0 0 1 1 1v15l-6-4-6 4V5a1 1 0 0 1 1-1z",
                            false,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // DsSpark's path string is reused unchanged by the default branch for DsSparkO.
            case 18:
                {
                    return DsIcons.buildIcon(
                            "DsSpark",
                            "M12 3c.6 4.6 2.4 6.4 7 7-4.6.6-6.4 2.4-7 7-.6-4.6-2.4-6.4-7-7 4.6-.6 6.4-2.4 7-7z M19 14.5c.3 1.8.9 2.4 2.7 2.7-1.8.3-2.4.9-2.7 2.7-.3-1.8-.9-2.4-2.7-2.7 1.8-.3 2.4-.9 2.7-2.7z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // Ids 19 and 20 differ only in their path strings.
            case 19:
                {
                    return DsIcons.buildIcon(
                            "DsRewind",
                            "M11 6L3 12l8 6z M21 6l-8 6 8 6z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            case 20:
                {
                    return DsIcons.buildIcon(
                            "DsForward",
                            "M3 6l8 6-8 6z M13 6l8 6-8 6z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // Ids 21 and 22 share one path string; DsPawO switches the first boolean to false,
            // sets the float to 1.5 and the trailing int to 40.
            case 21:
                {
                    return DsIcons.buildIcon(
                            "DsPaw",
                            "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            case 22:
                {
                    return DsIcons.buildIcon(
                            "DsPawO",
                            "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
                            false,
                            false,
                            1.5f,
                            null,
                            40);
                }
            // Ids 23 and 24 pass identical paths and differ only in the first boolean: true for
            // DsChart, false for DsChartO.
            case 23:
                {
                    return DsIcons.buildIcon(
                            "DsChart",
                            "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
                            true,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // Every name ending in O passes false for both booleans, and only DsHeadphonesO,
            // DsPawO and DsSparkO pass a float other than 0.
            case 24:
                {
                    return DsIcons.buildIcon(
                            "DsChartO",
                            "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
                            false,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // DsDish and DsDishO use different path strings; DsDish passes true for both booleans
            // with trailing 48, while DsDishO passes false for both with 56.
            case 25:
                {
                    return DsIcons.buildIcon(
                            "DsDish",
                            "M12 3a9 9 0 1 0 0.01 0z M12 5.5a6.5 6.5 0 1 1-0.01 0z M12 8a4 4 0 1 0 0.01 0z",
                            true,
                            true,
                            0.0f,
                            null,
                            48);
                }
            // Only DsBook, DsDish and DsTool pass true as the second boolean; every other branch
            // passes false.
            case 26:
                {
                    return DsIcons.buildIcon(
                            "DsDishO",
                            "M12 3a9 9 0 1 0 0.01 0z M12 7a5 5 0 1 0 0.01 0z",
                            false,
                            false,
                            0.0f,
                            null,
                            56);
                }
            // DsTool and DsToolO share both path strings; DsTool passes true for both booleans and
            // trailing 16, while DsToolO passes false for both and trailing 24.
            case 27:
                {
                    return DsIcons.buildIcon(
                            "DsTool",
                            "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
                            true,
                            true,
                            0.0f,
                            "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3",
                            16);
                }
            case 28:
                {
                    return DsIcons.buildIcon(
                            "DsToolO",
                            "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
                            false,
                            false,
                            0.0f,
                            "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3",
                            24);
                }
            // DsMic passes a second path string and trailing 24, like ids 10 to 12.
            case 30:
                    return DsIcons.buildIcon("DsMic", "M12 14a3 3 0 0 0 3-3V6a3 3 0 0 0-6 0v5a3 3 0 0 0 3 3z", true, false, 0.0f, "M7 11a5 5 0 0 0 10 0 M12 16v4 M9 20h6", 24);
            case 31:
                    // Mask 56 is 8+16+32 and applies all three defaults, so the overlay is dropped.
                    // Cases 31 to 36 all use it.
                    return DsIcons.buildIcon("DsClock", "M12 3a9 9 0 1 0 0.01 0z M12 7v5l3 2", false, false, 0.0f, null, 56);
            case 32:
                    return DsIcons.buildIcon("DsExpand", "M14 4h6v6 M10 20H4v-6 M20 4l-6.5 6.5 M4 20l6.5-6.5", false, false, 0.0f, null, 56);
            case 33:
                    return DsIcons.buildIcon("DsRemove", "M6 12h12", false, false, 0.0f, null, 56);
            case 34:
                    return DsIcons.buildIcon("DsSnooze", "M12 4a8 8 0 1 0 0.01 0z M12 8v4l2.5 1.5", false, false, 0.0f, null, 56);
            case 35:
                    // Ids 35 and 36 pass true as the first boolean, unlike ids 31 to 34, which
                    // pass false.
                    return DsIcons.buildIcon("DsSkipNext", "M6 6l8.5 6L6 18z M16 6h2.5v12H16z", true, false, 0.0f, null, 56);
            case 36:
                    return DsIcons.buildIcon("DsSkipPrev", "M18 6l-8.5 6L18 18z M5.5 6H8v12H5.5z", true, false, 0.0f, null, 56);
            // Returns the shared ToastPresenter.INSTANCE, so every invoke of id 37 yields the same
            // object, unlike the icon branches.
            case 37: {
                ProvidableCompositionLocal presenterLocal = ProgressKt.LocalToaster;
                return ToastPresenter.INSTANCE;
            }
            case 38: {
                Object fontFamily;
                // The catch takes any Throwable, Errors included, and wraps it with
                // ResultKt.createFailure, which the instanceof check below then recognises.
                try {
                    fontFamily = FontWeightCache.fontFamily(14);
                } catch (Throwable e) {
                    fontFamily = ResultKt.createFailure(e);
                }
                // A load that throws gives null.
                if (!(fontFamily instanceof Result.Failure)) {
                    return fontFamily;
                }
                return null;
            }
            // Id 29 has no case of its own, so it also reaches this branch and builds DsSparkO.
            default:
                {
                    // Every id outside 0 to 38, negatives included, lands here and builds
                    // DsSparkO, so an unknown id never throws. It reuses DsSpark's path with float
                    // 1.5 and last int 40.
                    return DsIcons.buildIcon(
                            "DsSparkO",
                            "M12 3c.6 4.6 2.4 6.4 7 7-4.6.6-6.4 2.4-7 7-.6-4.6-2.4-6.4-7-7 4.6-.6 6.4-2.4 7-7z M19 14.5c.3 1.8.9 2.4 2.7 2.7-1.8.3-2.4.9-2.7 2.7-.3-1.8-.9-2.4-2.7-2.7 1.8-.3 2.4-.9 2.7-2.7z",
                            false,
                            false,
                            1.5f,
                            null,
                            40);
                }
        }
    }
}
