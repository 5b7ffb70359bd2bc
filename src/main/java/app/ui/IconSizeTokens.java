package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.NoWhenBranchMatchedException;

public abstract class IconSizeTokens {
    public static final float smallSize = 28;
    public static final float mediumSize = 52;
    public static final float largeSize = 58;
    public static final float xlargeSize = 44;
    public static final float defaultSize = mediumSize;
    /** Added to the medium spacing (12) for a 48dp badge. */
    public static final float badgeInset = 36;
    /** Added to the small spacing (8) for a 24dp glyph. */
    public static final float glyphInset = 16;

    /** Icon size of the active theme for the current window width class. */
    public static float iconSize(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1818999684);
        WidthClass widthClass = ScreenSizeKt.rememberWindowSizeClass(composerImpl).widthClass;
        Dimensions dimensions = ThemeParser.activeTheme().dimens;
        // Ordinals 0, 1 and 2 pick the theme's compact, medium and expanded icon sizes. Any other
        // ordinal throws NoWhenBranchMatchedException, so a new WidthClass constant needs a branch here.
        int ordinal = widthClass.ordinal();
        float size;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                size = dimensions.expandedIconSize;
            } else {
                size = dimensions.mediumIconSize;
            }
        } else {
            size = dimensions.compactIconSize;
        }
        // This closes the group opened at the top. The throwing path leaves before reaching it.
        composerImpl.endReplaceGroup();
        return size;
    }
}
