package app.ui;

import androidx.fragment.app.l_2;
import core.UnitResult;
import drawing.DrawScope;
import function.ClickLambda;
import geometry.SizeExt;
import graphics.ColorValue;
import reflect.DefaultKey;
import semantics.MutableSemanticsScope;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;

/**
 * Semantics and draw callbacks: kinds 0 and 1 set the enabled state and content description,
 * kind 2 sets the test tag, any other kind draws a hairline at the top or the bottom.
 */
public final class ScopeAction implements ClickLambda {
  public final int kind;
  public final boolean enabled;
  public final Object selected;

  /**
   * selected must be a String or null for kinds 0 to 2, and a ColorValue or null otherwise. Any
   * other type fails with a ClassCastException in invoke.
   */
  public ScopeAction(int kind, Object selected, boolean enabled) {
    this.kind = kind;
    this.enabled = enabled;
    this.selected = selected;
  }

  @Override
  public Object invoke(Object a1) {
    UnitResult unit = UnitResult.INSTANCE;
    boolean enabled = this.enabled;
    Object selected = this.selected;
    switch (kind) {
      case 0:
        SemanticsUtils.setEnabledState((SemanticsScope) a1, enabled);
        String str = (String) selected;
        // The enabled state is always set; a null description only skips setting the content
        // description.
        if (str != null) {
          SemanticsUtils.setContentDescription((SemanticsScope) a1, str);
        }
        return unit;
      case 1:
        SemanticsUtils.setEnabledState((SemanticsScope) a1, enabled);
        String str2 = (String) selected;
        if (str2 != null) {
          SemanticsUtils.setContentDescription((SemanticsScope) a1, str2);
        }
        return unit;
      case 2:
        SemanticsScope scope = (SemanticsScope) a1;
        // The tag is set only when the flag is true and the text is non-null.
        if (enabled) {
          String str3 = (String) selected;
          if (str3 != null) {
            DefaultKey[] defaultKeyArr = SemanticsUtils.defaultKeys;
            SemanticsKey testTag = SemanticsKeys.TestTag;
            ((MutableSemanticsScope) scope)
                .setProperty(testTag, str3);
          }
        }
        return unit;
      default:
        DrawScope scope2 = (DrawScope) a1;
        float max = Math.max(1.0f, scope2.toPx((float) 0.5f));
        // The line is inset by half its stroke so that all of it stays inside the bounds: a 1.5 px
        // stroke sits 0.75 px from the edge.
        float half = max / 2.0f;
        // bottom edge when the flag is set, top edge otherwise
        float startX = !enabled ? half : SizeExt.heightOf(scope2.getSize()) - half;
        ColorValue color = (ColorValue) selected;
        long stroke = color != null
            ? color.color
            : ThemeParser.activeTheme().defaultColor;
        long startOffset = l_2.f(0.0f, startX);
        float width = SizeExt.widthOf(scope2.getSize());
        float f = startX;
        long endOffset = l_2.f(width, f);
        DrawScope.drawLine(
            scope2,
            stroke,
            startOffset,
            endOffset,
            max);
        return UnitResult.INSTANCE;
    }
  }
}
