/*
 * Reruns one of five components, chosen by $kind, each needing a single captured target plus the
 * composer. The target is cast per kind: a Modifier for Divider, SnackbarData for Snackbar, the
 * BridgeActivity whose Content it calls, a Function0 for AuditScreen and a VaultEntry for
 * EntryTile; any kind of 4 or more takes the EntryTile path.
 */
package app.ui;

import fun.harshit.keelvault.bridge.BridgeActivity;
import fun.harshit.keelvault.data.VaultEntry;
import fun.harshit.keelvault.ui.SettingsUiKt;
import fun.harshit.keelvault.ui.VaultKitKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final int $kind;
    /**
     * Typed Object because its real type depends on $kind; a mismatched pair fails at the cast in
     * invoke.
     */
    public final Object target;
    public final int flags;

    /**
     * Parameters arrive as target, flags, kind.
     */
    public CompositionLambda(Object target, int flags, int kind) {
        this.$kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every kind reruns a component with flags | 1 passed through updateChangedFlags.
        switch(this.$kind) {
            case 0:
                // Divider alone takes a trailing 0 after the flags.
                SurfaceChipsKt.Divider((Modifier) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            case 1:
                SurfaceChipsKt.Snackbar((SnackbarData) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((BridgeActivity) this.target).Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                SettingsUiKt.AuditScreen((Function0) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                VaultKitKt.EntryTile((VaultEntry) this.target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
