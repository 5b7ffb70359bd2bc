package app.ui;

/**
 * Width breakpoints: below 480 is compact, 480 to 719 is medium,
 * 720 and above is expanded.
 */
public final class ScreenSizeClass {
	public final int widthDp;
	public final WidthClass widthClass;

	public ScreenSizeClass(int widthDp) {
		this.widthDp = widthDp;
		// The upper bounds are exclusive: 479 is Compact, 480 is Medium and 720 is Expanded.
		this.widthClass = widthDp < 480 ? WidthClass.Compact : widthDp < 720 ? WidthClass.Medium : WidthClass.Expanded;
	}
}
