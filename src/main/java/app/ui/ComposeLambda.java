package app.ui;

import fun.harshit.keelvault.ui.SettingsUiKt;
import fun.harshit.keelvault.ui.VaultKitKt;
import fun.harshit.keelvault.ui.VaultUiKt;

import java.util.List;

public final class ComposeLambda implements c2.e_2 {
    public final int $kind;
    public final Object arg;
    public final Object arg2;
    public final int flags;

    public ComposeLambda(Object arg, int flags, int kind, Object arg2) {
        this.$kind = kind;
        this.arg = arg;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 2 rerun a component with flags | 1 passed through O.d_2.U and return
        // P1.G_2.a. Higher kinds pass flags unchanged plus the changed Integer, and return the
        // callee's result.
        switch(this.$kind) {
            case 0:
                Components.StatusHost((L.s1_2) this.arg, (a0.o_2) this.arg2, (O.n_2) composer, O.d_2.U(this.flags | 1));
                return P1.G_2.a;
            case 1:
                Components.Caption((String) this.arg, (a0.o_2) this.arg2, (O.n_2) composer, O.d_2.U(this.flags | 1));
                return P1.G_2.a;
            case 2:
                Components.ProvideStyle((A1.d_2) this.arg, (c2.e_2) this.arg2, (O.n_2) composer, O.d_2.U(this.flags | 1));
                return P1.G_2.a;
            case 3:
                // From here on, changed must be an Integer or the unboxing fails.
                return SettingsUiKt.sectionContent((androidx.fragment.app.C_2) this.arg, (c2.a_2) this.arg2, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
            case 4:
                return SettingsUiKt.optionsContent((List) this.arg, (c2.a_2) this.arg2, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
            case 5:
                return VaultKitKt.fieldContent((String) this.arg, (String) this.arg2, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
            default:
                return VaultUiKt.sectionContent((String) this.arg, (c2.e_2) this.arg2, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
        }
    }
}
