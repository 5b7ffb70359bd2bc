package app.ui;

public final class CallbackInvoker implements c2.c_2 {
    public final int $kind;
    public final c2.c_2 callback;
    public final String value;

    public CallbackInvoker(int kind, String value, c2.c_2 callback) {
        this.$kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        // Both kinds ignore the argument and pass the stored value instead. A null callback makes
        // the call a no-op.
        switch(this.$kind) {
            case 0:
                c2.c_2 first = this.callback;
                if (first != null) {
                    first.invoke(this.value);
                }

                return P1.G_2.a;
            default:
                c2.c_2 other = this.callback;
                if (other != null) {
                    other.invoke(this.value);
                }

                return P1.G_2.a;
        }
    }
}
