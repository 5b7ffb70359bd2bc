package app.ui;

public final class SemanticsSetter implements c2.c_2 {
    public final int kind;
    public final String label;

    public SemanticsSetter(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object target) {
        P1.G_2 base = P1.G_2.a;
        String name = this.label;
        int flags = kind;
        F0.z_2 semantics = (F0.z_2) target;
        // Kind 0 prefixes the label with "Back to ", and a null label yields "Back to null". Kinds
        // 1 and 2 set the label as is. Any other kind goes through F0.v_2.b.
        if (flags != 0) {
            if (flags != 1) {
                if (flags == 2) {
                    F0.x_2.e(semantics, name);
                } else {
                    i2.i_2[] propertiesArr = F0.x_2.a_3;
                    F0.y_2 opt = F0.v_2.b;
                    i2.i_2 property = F0.x_2.a_3[0];
                    opt.a(semantics, name);
                }
            } else {
                F0.x_2.e(semantics, name);
            }
        } else {
            F0.x_2.e(semantics, "Back to " + name);
        }

        return base;
    }
}
