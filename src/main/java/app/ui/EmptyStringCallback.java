package app.ui;

public final class EmptyStringCallback implements c2.a_2 {
    public final int $kind;
    public final c2.c_2 callback;

    public EmptyStringCallback(int kind, c2.c_2 callback) {
        this.$kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both kinds pass an empty string. callback has no null check, so it must be set.
        switch(this.$kind) {
            case 0:
                this.callback.invoke("");
                return P1.G_2.a;
            default:
                this.callback.invoke("");
                return P1.G_2.a;
        }
    }
}
