package app.ui;

import core.LazyValue;
import delegates.Lazies;
import icons.IconSpec;

/** Shared icon, created lazily on first access. */
public abstract class SharedIconCache {
    /**
     * One shared lazy value, created by the class initializer once per class load.
     */
    public static final LazyValue sharedIcons;

    static {
        IconSpec.Companion.getClass();
        sharedIcons = Lazies.R(new RunnableWithFloat(7));
    }
}
