package app.ui;

public final class FloatAnimationBlock implements c2.c_2 {
    public final float $value;

    public FloatAnimationBlock(float value) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        F0.z_2 semantics = (F0.z_2) receiver;
        // The value is reported against a fixed 0 to 1 range and passed through unchanged.
        h2.a_2 range = new h2.a_2(0.0F, 1.0F);
        float value = this.$value;
        F0.h_2 rangeInfo = new F0.h_2(value, range, 0);
        F0.y_2 key = F0.v_2.c;
        key.a(semantics, rangeInfo);
        return P1.G_2.a;
    }
}
