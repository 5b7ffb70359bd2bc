/*
 * Turns a one-argument string callback into a no-argument action that calls it with an empty
 * string; both kinds do the same, and with no null check a null callback throws
 * NullPointerException on invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyStringCallback implements Function0 {
    public final int $kind;
    public final Function1 callback;

    public EmptyStringCallback(int kind, Function1 callback) {
        this.$kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.$kind) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            default:
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
