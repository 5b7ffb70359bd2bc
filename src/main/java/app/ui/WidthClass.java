package app.ui;

/** Window width classes of {@link ScreenSizeClass}, in the order IconSizeTokens switches on. */
public enum WidthClass {
	Compact,
	Medium,
	Expanded
}
