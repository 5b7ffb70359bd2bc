package app.ui;

import fun.harshit.keelvault.bridge.BridgeActivity;
import fun.harshit.keelvault.data.VaultEntry;
import fun.harshit.keelvault.ui.SettingsUiKt;
import fun.harshit.keelvault.ui.VaultKitKt;

public final class CompositionLambda implements c2.e_2 {
    public final int $kind;
    public final Object target;
    public final int flags;

    public CompositionLambda(Object target, int flags, int kind) {
        this.$kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 and 1 pass flags | 1 through O.d_2.U. Kinds 2 and above pass flags unchanged
        // plus the changed Integer.
        switch(this.$kind) {
            case 0:
                Controls.Separator((a0.o_2) this.target, (O.n_2) composer, O.d_2.U(this.flags | 1));
                return P1.G_2.a;
            case 1:
                Controls.StatusView((L.p1_2) this.target, (O.n_2) composer, O.d_2.U(this.flags | 1));
                return P1.G_2.a;
            case 2:
                // target must be the type each kind casts to; a mismatch fails at the cast.
                return BridgeActivity.screenContent((BridgeActivity) this.target, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
            case 3:
                return SettingsUiKt.headerContent((c2.a_2) this.target, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
            default:
                return VaultKitKt.entryContent((VaultEntry) this.target, this.flags, (O.n_2) composer, ((Integer) changed).intValue());
        }
    }
}
