/*
 * Immutable holder of a title, two ImageVector fields and a line limit. The constructor takes no
 * subtitle, so subtitle is always null.
 */
package app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TypographyConfig {

    /**
     * Shared Companion instance. Its nested class declares no members.
     */
    public static final Companion Companion = new Companion();
    public final String title;
    public final String subtitle;
    public final ImageVector titleStyle;
    public final ImageVector bodyStyle;
    public final int maxLines;

    public TypographyConfig(String title, ImageVector titleStyle, ImageVector bodyStyle, int maxLines) {
        this.title = title;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.maxLines = maxLines;
        this.subtitle = null;
    }

    public static final class Companion {
    }
}
