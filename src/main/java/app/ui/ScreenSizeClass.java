package app.ui;

/**
 * Width breakpoints: below 480 is compact, 480 to 719 is medium,
 * 720 and above is expanded.
 */
public final class ScreenSizeClass {
	public final int widthDp;
	public final SizeClass sizeClass;

	public ScreenSizeClass(int widthDp) {
		this.widthDp = widthDp;
		// The upper bounds are exclusive: 479 is Compact, 480 is Medium and 720 is Expanded.
		this.sizeClass = widthDp < 480 ? SizeClass.Compact : widthDp < 720 ? SizeClass.Medium : SizeClass.Expanded;
	}
}
