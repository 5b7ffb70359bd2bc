/*
 * Reruns one of seven screen or theme components, chosen by $kind, from up to two captured
 * arguments. Each kind casts arg and arg2 to the types its component expects, so kind and argument
 * types must be paired when the lambda is built; a mismatch fails with ClassCastException on
 * invoke. The invoke's own second argument is ignored.
 */
package app.ui;

import fun.harshit.keelvault.ui.SettingsUiKt;
import fun.harshit.keelvault.ui.VaultKitKt;

import androidx.fragment.app.FragmentActivity;
import java.util.List;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int $kind;
    /**
     * First argument for the selected component: a snackbar host state, caption text, theme spec,
     * fragment activity, list, header string or section title, depending on kind.
     */
    public final Object arg;
    /**
     * Second argument: a Modifier, a Function2, a Function0 callback or a string, again depending
     * on kind.
     */
    public final Object arg2;
    public final int flags;

    /**
     * Parameter order is arg, flags, kind, arg2, unlike the field order.
     */
    public ComposeLambda(Object arg, int flags, int kind, Object arg2) {
        this.$kind = kind;
        this.arg = arg;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every kind reruns a component with flags | 1 passed through updateChangedFlags and returns
        // Unit.INSTANCE.
        switch(this.$kind) {
            case 0:
                AppThemeKt.DsSnackbarHost((SnackbarHostState) this.arg, (Modifier) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                AppThemeKt.DsCaption((String) this.arg, (Modifier) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 6 hand arg2 on to their component as a Function2.
                AppThemeKt.ProvideAppEnvironment((ThemeSpec) this.arg, (Function2) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                SettingsUiKt.SettingsScreen((FragmentActivity) this.arg, (Function0) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                SettingsUiKt.AuditContent((List) this.arg, (Function0) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                VaultKitKt.PromptHeader((String) this.arg, (String) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // A titled section: LabeledCard with the title as its header (modifier, footer and
            // padding left to their defaults).
            default:
                AppThemeKt.LabeledCard(null, (String) this.arg, null, 0f, (Function2) this.arg2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 13);
                return Unit.INSTANCE;
        }
    }
}
