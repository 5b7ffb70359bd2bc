/*
 * Adapts a no-argument action into a Function0 that runs it and then returns Boolean.TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanActionLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    public BooleanActionLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run the action and return TRUE, so kind does not change the result.
        switch (kind) {
            case 0:
                {
                    action.invoke();
                    return Boolean.TRUE;
                }
            default:
                {
                    action.invoke();
                    return Boolean.TRUE;
                }
        }
    }
}
