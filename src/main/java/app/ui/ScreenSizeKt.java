package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/** Provides the current window width (in dp) for responsive layout decisions. */
public abstract class ScreenSizeKt {

    /**
     * The default comes from IconVectorFactory(0). A non-positive value makes
     * rememberWindowSizeClass use the configuration width.
     */
    public static final ProvidableCompositionLocal LocalWindowWidthDp;

    static {
        IconVectorFactory provider = new IconVectorFactory(0);
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        LocalWindowWidthDp = CompositionLocalKt.compositionLocalOf(policy, provider);
    }

    public static final void ScreenScaffold(Modifier modifier, ComposableLambda content, Composer composer, int flags) {
        int changed;
        ComposerImpl cc = (ComposerImpl) composer;
        cc.startRestartGroup(-799518669);

        // Bits 6 belong to modifier and bits 48 to content. A clear pair is filled from changed or changedInstance,
        // giving 4 or 32 when the value changed and 2 or 16 when it did not.
        changed = (flags & 6) == 0 ? flags | (cc.changed(modifier) ? 4 : 2) : flags;
        changed |= (flags & 48) == 0 ? (cc.changedInstance(content) ? 32 : 16) : 0;

        if ((changed & 19) != 18 || !cc.getSkipping()) {
            // Only modifier's bits (14) are forwarded, with 3072 added for the content lambda.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1047888631, true, new ContentFunction(content, 0), cc, 54), cc, (changed & 14) | 3072, 6);
        } else {
            cc.skipToGroupEnd();
        }
        ScopeUpdateScope scope = cc.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatefulContentCallback(modifier, content, flags, 0));
        }
    }

    public static final ScreenSizeClass rememberWindowSizeClass(Composer composer) {
        ComposerImpl cc = (ComposerImpl) composer;
        cc.startReplaceGroup(-2133419828);
        Configuration config = (Configuration) cc.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        int providedWidth = ((Number) cc.consume(LocalWindowWidthDp)).intValue();
        // a non-positive provided width falls back to the configuration's screen width
        int w = providedWidth > 0 ? providedWidth : config.screenWidthDp;
        int h = config.screenHeightDp;
        // A change in h also rebuilds the object, although only w is passed. Both startReplaceGroup calls are
        // closed by the two endReplaceGroup calls below.
        cc.startReplaceGroup(-322499617);
        boolean widthChanged = cc.changed(w);
        boolean sizeChanged = cc.changed(h) | widthChanged;
        Object result = cc.rememberedValue();
        Composer.Companion.getClass();
        if (sizeChanged || result == Composer.Companion.getEmpty()) {
            result = new ScreenSizeClass(w);
            cc.updateRememberedValue(result);
        }
        ScreenSizeClass size = (ScreenSizeClass) result;
        cc.endReplaceGroup();
        cc.endReplaceGroup();
        return size;
    }
}
