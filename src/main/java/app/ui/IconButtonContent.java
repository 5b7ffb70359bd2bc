/*
 * Stores the arguments of one deferred composable call and replays it when the runtime invokes it
 * with a Composer and an Integer. The constructor used decides both the field layout and the kind,
 * and invoke casts the fields back according to kind, so pairing the right constructor with the
 * right kind is what keeps those casts valid.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Carries arguments for two composables. Kinds 0 and 1 call SurfaceChipsKt.Dialog, and any
 * other kind calls AppThemeKt.ChipContent. The fields are typed as Object or Function so one
 * class can hold either argument set.
 */
public final class IconButtonContent implements Function2 {
    /**
     * Fixed at 2 by the first constructor and copied from the caller by the second; invoke
     * switches on it.
     */
    public final int kind;
    public final String name;
    public final Object tint;
    public final Function0 onClick;
    public final String description;
    public final Function content;
    public final Object extra;
    public final boolean enabled;
    public final Function modifier;
    public final int flags;
    public final int flags2;

    /**
     * Sets kind to 2, so invoke takes its default branch; content gets the Function3 that
     * ChipContent receives in fifth position.
     */
    public IconButtonContent(
            String name,
            Modifier modifier,
            Function0 onClick,
            String description,
            Function3 content,
            Function2 extra,
            boolean enabled,
            ComposableLambda composableLambda,
            int flags,
            int flags2) {
        this.kind = 2;
        this.name = name;
        this.tint = modifier;
        this.onClick = onClick;
        this.description = description;
        this.content = content;
        this.extra = extra;
        this.enabled = enabled;
        this.modifier = composableLambda;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Kinds 0 and 1 reach the Dialog branches. Any other kind reaches the default branch, where
     * the String in tint is cast to Modifier and throws ClassCastException unless it is null.
     */
    public IconButtonContent(
            String name,
            Function0 onClick,
            String description,
            Function0 secondAction,
            String tint,
            String extra,
            boolean enabled,
            Function2 content,
            int flags,
            int flags2,
            int kind) {
        this.kind = kind;
        this.name = name;
        this.onClick = onClick;
        this.description = description;
        // secondAction is stored in the modifier field and cast back to Function0 by the dialog
        // branches.
        this.modifier = secondAction;
        this.tint = tint;
        this.extra = extra;
        this.enabled = enabled;
        // content holds a Function2 here, which the Dialog branches cast back to Function2.
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the Integer argument is only null-checked with getClass; its value is
        // not used.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The stored flags, with bit 0 set, go through updateChangedFlags before
                    // Dialog receives them as its last argument.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    String description = this.description;
                    Function2 content = (Function2) this.content;
                    int flags2 = this.flags2;
                    // These casts depend on the second constructor, which stores Strings in tint
                    // and extra and a Function0 in modifier. Null values pass the casts.
                    String tintText = (String) this.tint;
                    // Argument order: name, onClick, description, the second action from modifier,
                    // the two Strings from tint and extra, enabled, content, composer and flags.
                    SurfaceChipsKt.Dialog(
                            this.name,
                            this.onClick,
                            description,
                            (Function0) this.modifier,
                            tintText,
                            (String) this.extra,
                            this.enabled,
                            content,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            // Case 1 repeats case 0 line for line, so kinds 0 and 1 produce the same Dialog call.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    String description = this.description;
                    Function2 content = (Function2) this.content;
                    int flags2 = this.flags2;
                    String tintText = (String) this.tint;
                    SurfaceChipsKt.Dialog(
                            this.name,
                            this.onClick,
                            description,
                            (Function0) this.modifier,
                            tintText,
                            (String) this.extra,
                            this.enabled,
                            content,
                            composer,
                            changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Here flags gets bit 0 and updateChangedFlags, while flags2 is passed to
                    // ChipContent exactly as stored.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // These casts depend on the first constructor's field layout: a Modifier in
                    // tint, a ComposableLambda in modifier, and a Function2 in extra.
                    ComposableLambda composableLambda = (ComposableLambda) this.modifier;
                    int flags2 = this.flags2;
                    Modifier modifier = (Modifier) this.tint;
                    // ComposableLambda implements the Kotlin function interfaces of several
                    // arities, so casting it to Function3 succeeds; content is cast to Function3
                    // and extra to Function2 to match ChipContent's parameters.
                    AppThemeKt.ChipContent(
                            this.name,
                            modifier,
                            this.onClick,
                            this.description,
                            (Function3) this.content,
                            (Function2) this.extra,
                            this.enabled,
                            (Function3) composableLambda,
                            composer,
                            changedFlags,
                            flags2);
                    return Unit.INSTANCE;
                }
        }
    }
}
