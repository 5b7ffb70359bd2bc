/*
 * Adapts a one-argument callback into a handler that ignores its own argument and forwards a fixed
 * string instead; a null callback makes it a no-op that still returns Unit, and both kind paths
 * behave the same.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
    public final int $kind;
    public final Function1 callback;
    public final String value;

    /**
     * Parameters arrive as kind, value, callback, a different order from the field declarations.
     */
    public CallbackInvoker(int kind, String value, Function1 callback) {
        this.$kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch(this.$kind) {
            case 0:
                Function1 first = this.callback;
                if (first != null) {
                    first.invoke(this.value);
                }

                return Unit.INSTANCE;
            default:
                Function1 other = this.callback;
                if (other != null) {
                    other.invoke(this.value);
                }

                return Unit.INSTANCE;
        }
    }
}
