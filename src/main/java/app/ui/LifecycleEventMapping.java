/*
 * Holds a table, filled once at class load, that maps Lifecycle.Event ordinals to small case
 * numbers for switch statements.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Maps lifecycle event ordinals to switch cases
        int[] mapping = new int[Lifecycle.Event.values().length];
        // A constant missing from the runtime's Lifecycle.Event is skipped and its slot stays 0,
        // and unlisted events also read 0.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
