package app.ui;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        // Maps lifecycle event ordinals to switch cases
        int[] mapping = new int[androidx.lifecycle.n_2.values().length];
        // Each entry is set separately so a missing enum constant only leaves its slot at 0.
        // Events left unset fall to the default case.
        try {
            mapping[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$n_2 = mapping;
    }
}
