package app.ui;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics and draw callbacks: kinds 0 and 1 set the enabled state and content description,
 * kind 2 sets the test tag, any other kind draws a hairline at the top or the bottom.
 */
public final class ScopeAction implements Function1 {
  public final int kind;
  public final boolean enabled;
  public final Object selected;

  /**
   * selected must be a String or null for kinds 0 to 2, and a Color or null otherwise. Any
   * other type fails with a ClassCastException in invoke.
   */
  public ScopeAction(int kind, Object selected, boolean enabled) {
    this.kind = kind;
    this.enabled = enabled;
    this.selected = selected;
  }

  @Override
  public Object invoke(Object a1) {
    Unit unit = Unit.INSTANCE;
    boolean enabled = this.enabled;
    Object selected = this.selected;
    switch (kind) {
      case 0:
        if (!enabled) SemanticsPropertiesKt.disabled((SemanticsPropertyReceiver) a1);
        String str = (String) selected;
        // The enabled state is always set; a null description only skips setting the content
        // description.
        if (str != null) {
          SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) a1, str);
        }
        return unit;
      case 1:
        if (!enabled) SemanticsPropertiesKt.disabled((SemanticsPropertyReceiver) a1);
        String str2 = (String) selected;
        if (str2 != null) {
          SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) a1, str2);
        }
        return unit;
      case 2:
        SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) a1;
        // The tag is set only when the flag is true and the text is non-null.
        if (enabled) {
          String str3 = (String) selected;
          if (str3 != null) {
            SemanticsPropertyKey testTag = SemanticsProperties.INSTANCE.getTestTag();
            scope.set(testTag, str3);
          }
        }
        return unit;
      default:
        DrawScope drawScope = (DrawScope) a1;
        float max = Math.max(1.0f, drawScope.getDensity() * 0.5f);
        // The line is inset by half its stroke so that all of it stays inside the bounds: a 1.5 px
        // stroke sits 0.75 px from the edge.
        float half = max / 2.0f;
        // bottom edge when the flag is set, top edge otherwise
        float lineY = !enabled ? half : ComposeJava.height(ComposeJava.size(drawScope)) - half;
        Color color = (Color) selected;
        long lineColor = color != null
            ? ComposeJava.value(color)
            : ThemeParser.activeTheme().getDivider();
        long startOffset = OffsetKt.Offset(0.0f, lineY);
        float width = ComposeJava.width(ComposeJava.size(drawScope));
        float f = lineY;
        long endOffset = OffsetKt.Offset(width, f);
        ComposeJava.drawLine(
            drawScope,
            lineColor,
            startOffset,
            endOffset,
            max);
        return Unit.INSTANCE;
    }
  }
}
