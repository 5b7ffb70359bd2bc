package app.ui;

/** Phosphor icon variants, in the order IconImageFactory switches on. */
public enum IconVariant {
	Regular,
	Fill,
	Mirrored,
	Rotated180
}
