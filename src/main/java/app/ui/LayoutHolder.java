package app.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

/** Holds an [Alignment] and a flag (a box child's parent data); provides itself as its value. */
public final class LayoutHolder implements ParentDataModifier {
  public final Alignment alignment;
  public final boolean enabled;

  public LayoutHolder(Alignment alignment, boolean enabled) {
    this.alignment = alignment;
    this.enabled = enabled;
  }

  @Override
  public Object modifyParentData(Density density, Object parentData) {
    // It returns the holder itself, so readers get alignment and enabled together as one value.
    return this;
  }
}
