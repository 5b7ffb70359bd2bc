/*
 * Applies an animated State value to a graphics layer or a draw scope, with the behaviour chosen
 * by the variant number given at construction. Variant 0 sets alpha, variants 2 and 3 set both
 * scales, and 1 or any other number draws a rectangle from the state value.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleApplier implements Function1 {

    public final int variant;

    public final State state;

    public StyleApplier(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        // The target must match the variant: 0, 2 and 3 cast it to GraphicsLayerScope and all
        // others to DrawScope, so a mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((GraphicsLayerScope) target).setAlpha(((Number) this.state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                {
                    DrawScope drawScope = (DrawScope) target;
                    ComposeJava.drawRect(drawScope, ComposeJava.value(this.state.getValue()));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) target;
                    State state = this.state;
                    layer.setScaleX(((Number) state.getValue()).floatValue());
                    layer.setScaleY(((Number) state.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) target;
                    State state = this.state;
                    layer.setScaleX(((Number) state.getValue()).floatValue());
                    layer.setScaleY(((Number) state.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    DrawScope drawScope = (DrawScope) target;
                    ComposeJava.drawRect(drawScope, ComposeJava.value(this.state.getValue()));
                    return Unit.INSTANCE;
                }
        }
    }
}
