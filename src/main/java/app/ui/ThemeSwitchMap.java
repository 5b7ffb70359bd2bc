package app.ui;

/** Switch map over the ordinals of [ButtonVariant]. */
public abstract class ThemeSwitchMap {
	public static final int[] $SwitchMap$app$ui$ButtonVariant;

	static {
		// Each catch lets the table load even if a named constant is missing at run time. Slots
		// left unfilled stay 0.
		int[] is = new int[ButtonVariant.values().length];
		try {
			ButtonVariant variant = ButtonVariant.Primary;
			is[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ButtonVariant variant = ButtonVariant.Primary;
			is[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ButtonVariant variant = ButtonVariant.Primary;
			is[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$ui$ButtonVariant = is;
	}
}
