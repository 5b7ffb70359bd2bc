package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.font.FontFamily;

/** Builds a [Typography] from three font sources and a scale; the fourth source is not kept. */
public final class StateFactory implements Function0 {
  public final FontFamily defaultSource;
  public final FontFamily accentSource;
  public final FontFamily brandSource;
  public final float scale;

  /**
   * fallback is accepted but not stored.
   */
  public StateFactory(FontFamily defaultSource, FontFamily accentSource, FontFamily brandSource,
      FontFamily fallback, float scale) {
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
