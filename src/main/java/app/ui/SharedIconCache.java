package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shared icon, created lazily on first access. */
public abstract class SharedIconCache {
    /**
     * One shared lazy value, created by the class initializer once per class load.
     */
    public static final Lazy sharedIcons;

    static {
        ImageVector.Companion.getClass();
        sharedIcons = LazyKt.lazy(new IconVectorFactory(7));
    }
}
