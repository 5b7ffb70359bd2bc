/*
 * Holds a table sized to the ChipVariant count whose slots 0, 1 and 2 hold the case labels 1, 2
 * and 3.
 */
package app.ui;

/** Switch map over the ordinals of [ChipVariant]. */
public abstract class ThemeSwitchMap {
	public static final int[] $SwitchMap$app$ui$ChipVariant;

	static {
		// A caught NoSuchFieldError leaves that slot at 0.
		int[] is = new int[ChipVariant.values().length];
		try {
			ChipVariant variant = ChipVariant.Primary;
			is[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ChipVariant variant = ChipVariant.Primary;
			is[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ChipVariant variant = ChipVariant.Primary;
			is[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$ui$ChipVariant = is;
	}
}
