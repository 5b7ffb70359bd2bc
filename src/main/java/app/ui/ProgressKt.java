/*
 * Hosts ProgressIndicator, a composable that remembers a SnackbarHostState and a
 * composition-scoped coroutine scope. It builds an AsyncRequestLauncher from the two and provides
 * the launcher through LocalToaster to a SegmentRowContent lambda, which receives the modifier,
 * content, snackbar state and progress. The body runs inside a restart group, and its changed bits
 * decide whether it can be skipped. When the group ends, the scope it returns is given an
 * ElevatedSurfaceContent that repeats the call.
 */
package app.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public abstract class ProgressKt {

    /**
     * The toaster (a StringPairCallback): each ProgressIndicator call provides its own
     * AsyncRequestLauncher through this local. The default, IconVectorFactory(37), shows a Toast.
     */
    public static final ProvidableCompositionLocal LocalToaster;

    static {
        IconVectorFactory provider = new IconVectorFactory(37);
        // Created with staticCompositionLocalOf, so providing a different value recomposes the
        // whole subtree under the provider rather than only the readers.
        LocalToaster = CompositionLocalKt.staticCompositionLocalOf(provider);
    }

    public static final void ProgressIndicator(Modifier modifier, float progress, ComposableLambda content, Composer composer, int flags) {
        ComposerImpl cc = (ComposerImpl) composer;
        // Must be balanced by the endRestartGroup call at the bottom on both the skip path and the
        // compose path.
        cc.startRestartGroup(-763823595);

        // Each parameter whose bit pair (0x06, 0x30, 0x180) the caller left empty is checked here.
        int changed = flags | ((flags & 0x06) == 0 ? (cc.changed(modifier) ? 4 : 2) : 0);
        changed |= (flags & 0x30) == 0 ? (cc.changed(progress) ? 32 : 16) : 0;
        // content is compared by instance, giving 256 or 128. Mask 0x93 keeps bit 0 and the
        // "unchanged" bit of each pair. The result equals 146 only when all three parameters
        // report unchanged and bit 0 is clear. For example, flags 0 with nothing changed gives
        // 2|16|128 = 146.
        if ((((flags & 0x180) == 0 ? changed | (cc.changedInstance(content) ? 256 : 128) : changed) & 0x93) == 146 && cc.getSkipping()) {
            cc.skipToGroupEnd();
        } else {
            cc.startReplaceGroup(1654284217);
            Object result = cc.rememberedValue();
            Composer.Companion.getClass();
            Object b = Composer.Companion.getEmpty();
            // The SnackbarHostState is created once and reused while rememberedValue returns it.
            if (result == b) {
                result = new SnackbarHostState();
                cc.updateRememberedValue(result);
            }
            SnackbarHostState wrapperState = (SnackbarHostState) result;
            cc.endReplaceGroup();
            // Second remembered slot, outside any replace group. It stores the
            // CompositionScopedCoroutineScopeCanceller itself, and the coroutine scope is read
            // back from it on every pass.
            Object density = cc.rememberedValue();
            if (density == b) {
                CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, cc);
                CompositionScopedCoroutineScopeCanceller centerBox = new CompositionScopedCoroutineScopeCanceller(scope);
                cc.updateRememberedValue(centerBox);
                density = centerBox;
            }
            CoroutineScope capturedDensity = ((CompositionScopedCoroutineScopeCanceller) density).getCoroutineScope();
            cc.startReplaceGroup(1654287115);
            // The launcher is rebuilt only when changed reports a different scope or the slot is
            // empty.
            boolean uiState = cc.changed(capturedDensity);
            Object outerBox = cc.rememberedValue();
            if (uiState || outerBox == b) {
                outerBox = new AsyncRequestLauncher(wrapperState, capturedDensity);
                cc.updateRememberedValue(outerBox);
            }
            AsyncRequestLauncher styleObj = (AsyncRequestLauncher) outerBox;
            cc.endReplaceGroup();
            // rememberComposableLambda with key 531152213 keeps one lambda instance across passes
            // and updates its SegmentRowContent block each time.
            CompositionLocalKt.CompositionLocalProvider(LocalToaster.provides(styleObj),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(531152213, true, new SegmentRowContent(modifier, content, wrapperState, progress), cc, 54), cc, 56);
        }
        // A scope is returned only when this group can be restarted. The null check skips
        // registering the replay otherwise.
        ScopeUpdateScope scope = cc.endRestartGroup();
        if (scope != null) {
            // The raw flags are passed, not changed, so the replay recomputes the parameter
            // comparisons itself.
            scope.updateScope(new ElevatedSurfaceContent(modifier, progress, content, flags));
        }
    }
}
