package app.ui;

import functions.ClickAction;

/**
 * Runs the wrapped action and then returns Boolean.TRUE. Both switch branches do this, so kind
 * never changes the result.
 */
public final class BooleanActionLambda implements ClickAction {
    public final int kind;
    public final ClickAction action;

    public BooleanActionLambda(ClickAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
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
