package app.ui;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every DsTextField argument so the call can be repeated unchanged. The fields mirror the
 * constructor order, and invoke passes them in that same order.
 */
public final class ListItemContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final VisualTransformation visualTransformation;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final String errorText;
    public final boolean autoFocus;
    public final boolean clearable;
    public final boolean outlined;
    public final Shape shape;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public ListItemContent(String value, Function1 onValueChange, Modifier modifier, String label, String placeholder,
                           String supportingText, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine,
                           int maxLines, int minLines, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
                           VisualTransformation visualTransformation, boolean enabled, boolean readOnly, boolean isError,
                           String errorText, boolean autoFocus, boolean clearable, boolean outlined,
                           Shape shape, int changed, int changed1, int changed2, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.errorText = errorText;
        this.autoFocus = autoFocus;
        this.clearable = clearable;
        this.outlined = outlined;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Only the first word gets bit 1 forced on. changed1 and changed2 go through updateChangedFlags unchanged,
        // and defaults is passed as stored. Keep the three words in this order, because swapping
        // them would pair flags with the wrong arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        Shape shape = this.shape;
        int defaults = this.defaults;
        // The argument order must match DsTextField's parameters exactly. Many neighbours share a
        // type (several Strings, booleans and Function2 lambdas), so a swap would still compile but
        // pass values to the wrong parameter.
        AppThemeKt.DsTextField(
            value,
            onValueChange,
            modifier,
            label,
            placeholder,
            supportingText,
            this.leadingIcon,
            trailingIcon,
            singleLine,
            maxLines,
            minLines,
            keyboardOptions,
            keyboardActions,
            visualTransformation,
            enabled,
            readOnly,
            isError,
            errorText,
            autoFocus,
            clearable,
            outlined,
            shape,
            composer,
            flags, flags1, flags2, defaults);

        return Unit.INSTANCE;
    }
}
