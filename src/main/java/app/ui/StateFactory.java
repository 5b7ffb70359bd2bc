package app.ui;

import function.ClickAction;
import text.FontSource;

/** Builds a [Typography] from three font sources and a scale; the fourth source is not kept. */
public final class StateFactory implements ClickAction {
  public final FontSource defaultSource;
  public final FontSource accentSource;
  public final FontSource brandSource;
  public final float scale;

  /**
   * fallback is accepted but not stored.
   */
  public StateFactory(FontSource defaultSource, FontSource accentSource, FontSource brandSource,
      FontSource fallback, float scale) {
    this.scale = scale;
    this.defaultSource = defaultSource;
    this.accentSource = accentSource;
    this.brandSource = brandSource;
  }

  @Override
  public final Object invoke() {
    // Each call builds a new Typography; a caller that needs a single instance must keep it.
    return new Typography(defaultSource, accentSource, brandSource, scale);
  }
}
