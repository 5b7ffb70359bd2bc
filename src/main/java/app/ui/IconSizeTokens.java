package app.ui;

import errors.IllegalVariant;
import runtime.Composer;
import runtime.ComposerImpl;

public abstract class IconSizeTokens {
    public static final float smallSize = 28;
    public static final float mediumSize = 52;
    public static final float largeSize = 58;
    public static final float xlargeSize = 44;
    public static final float defaultSize = mediumSize;

    /** Icon size of the active theme for the current window width class. */
    public static float iconSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1818999684);
        WidthClass widthClass = ScreenSizeKt.rememberWindowSizeClass(composerImpl).widthClass;
        Dimensions dimensions = ThemeHolder.activeTheme().dimens;
        // Ordinals 0, 1 and 2 pick the theme's compact, medium and expanded icon sizes. Any other
        // ordinal throws IllegalVariant, so a new WidthClass constant needs a branch here.
        int ordinal = widthClass.ordinal();
        float size;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalVariant();
                }
                size = dimensions.expandedIconSize;
            } else {
                size = dimensions.mediumIconSize;
            }
        } else {
            size = dimensions.compactIconSize;
        }
        // This closes the group opened by the U call at the top. The throwing path leaves before
        // reaching it.
        composerImpl.q(false);
        return size;
    }
}
