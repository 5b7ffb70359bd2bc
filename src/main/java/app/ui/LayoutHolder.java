package app.ui;

import node.ValueProvider;
import units.LayoutModifier;

/** Holds a [LayoutModifier] and a flag; provides itself as its value. */
public final class LayoutHolder implements ValueProvider {
  public final LayoutModifier layout;
  public final boolean enabled;

  public LayoutHolder(LayoutModifier layout, boolean enabled) {
    this.layout = layout;
    this.enabled = enabled;
  }

  @Override
  public Object provideValue() {
    // It returns the holder itself, so readers get layout and enabled together as one value.
    return this;
  }
}
