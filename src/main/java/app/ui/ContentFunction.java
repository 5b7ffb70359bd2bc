package app.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Three-way content lambda chosen by kind. Kinds 0 and 1 cast captured to ComposableLambda and wrap it in a
 * provided local. Any other kind casts captured to the Shape of a focus border and returns
 * a modifier instead of Unit.
 */
public final class ContentFunction implements Function3 {
    public final int kind;
    public final Object captured;

    public ContentFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    BoxWithConstraintsScope innerScope = (BoxWithConstraintsScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = ((Number) p3).intValue();
                    ComposerImpl composerImpl;
                    // Bit 6 clear means the caller did not report innerScope, so changed(innerScope)
                    // supplies 4 or 2. The body is skipped only when the masked flags equal 18 and
                    // getSkipping() is true.
                    if ((((flags & 6) == 0 ? flags | (((ComposerImpl) composer).changed(innerScope) ? 4 : 2) : flags) & 0x13) == 18
                            && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ProvidableCompositionLocal widthLocal = ScreenSizeKt.LocalWindowWidthDp;
                        // With no bounded width maxWidth is infinite, and the int cast below turns
                        // it into Integer.MAX_VALUE, which rounds down to 2147483640. A bounded
                        // 413.7 becomes 413 and then 408.
                        float maxWidth = ComposeJava.maxWidth(innerScope);
                        // round down to a multiple of 8
                        CompositionLocalKt.CompositionLocalProvider(widthLocal.provides((int) maxWidth / 8 * 8),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1319271991, true, new ScaffoldContent(0, (ComposableLambda) captured, innerScope), composer, 54),
                                composer, 56);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope cardScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    ComposerImpl composerImpl;
                    if ((((Number) p3).intValue() & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        CompositionLocalKt.CompositionLocalProvider(AnimationDefaults.LocalGlassLevel.provides(1),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1971034982, true, new BoxContent((ComposableLambda) captured, 0), composer, 54), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The groups opened here are closed by the endReplaceGroup calls later in this
                    // branch. Keep them paired when adding steps.
                    composerImpl.startReplaceGroup(-74270857);
                    composerImpl.startReplaceGroup(520808966);
                    // The state starts as false and is stored with updateRememberedValue, so later passes read it
                    // back from rememberedValue() instead of resetting it.
                    Object focused = composerImpl.rememberedValue();
                    Composer.Companion.getClass();
                    Object empty = Composer.Companion.getEmpty();
                    if (focused == empty) {
                        focused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(focused);
                    }
                    MutableState focusedState = (MutableState) focused;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(520810845);
                    Object onFocusChanged = composerImpl.rememberedValue();
                    if (onFocusChanged == empty) {
                        onFocusChanged = new StateSetterLambda(focusedState, 1);
                        composerImpl.updateRememberedValue(onFocusChanged);
                    }
                    Function1 focusCallback = (Function1) onFocusChanged;
                    composerImpl.endReplaceGroup();
                    Modifier withFocus = FocusChangedModifierKt.onFocusChanged(modifier, focusCallback);
                    Modifier border;
                    // draws a border only while focused
                    if ((Boolean) focusedState.getValue()) {
                        Modifier.Companion companion = Modifier.Companion;
                        float borderWidth = BorderWidths.thickBorder;
                        long color = ThemeParser.activeTheme().getAccent();
                        Brush brush = ComposeJava.solidColor(color);
                        border = ComposeJava.border(companion, borderWidth, brush, (Shape) captured);
                        companion.then(border);
                    } else {
                        // Chaining the Companion lets the same then call below serve both focused and
                        // unfocused states.
                        border = Modifier.Companion;
                    }
                    Modifier result = withFocus.then(border);
                    composerImpl.endReplaceGroup();
                    return result;
                }
        }
    }
}
