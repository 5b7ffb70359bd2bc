package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Phosphor icons by name (String to PhosphorIcon), built on first use. No Phosphor path data
 * is bundled, so the catalog is empty and PhosphorIcons.lookup gives null.
 */
public abstract class PhosphorIconCatalog {
    public static final Lazy icons = LazyKt.lazy(new ResourceProvider(8));
}
