package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun DsCaption(text: String, modifier: Modifier = Modifier) {
    Text(text = text,
        modifier = modifier.fillMaxWidth().padding(start = Spacing.horizontal(), end = Spacing.horizontal(), top = Spacing.vertical()),
        color = ThemeTokens.activeTheme().textColor,
        style = currentTheme().caption1Style,
    )
}

@Composable
fun DsHelperText(text: String, modifier: Modifier = Modifier, isError: Boolean = false) {
    // A polite live region makes accessibility services announce changes to this text without
    // interrupting current speech.
    Text(text = text, modifier = modifier.fillMaxWidth().padding(start = Spacing.horizontal(), end = Spacing.horizontal(), bottom = Spacing.vertical()).semantics { liveRegion = LiveRegionMode.Polite }, color = ThemeTokens.activeTheme().textColor, style = currentTheme().caption2Style)
}

@Composable
fun DsTextField(value: String, onClick: (String) -> Unit, modifier: Modifier, prefix: String? = null, suffix: String? = null, helperText: String? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, singleLine: Boolean = false, minLines: Int = 1, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, visualTransformation: KeyboardOptions = KeyboardOptions.Default, keyboardOptions: KeyboardActions = KeyboardActions.Default, placeholder: VisualTransformation = VisualTransformation.None, enabled: Boolean = true, readOnly: Boolean = false, isError: Boolean = false, label: String? = null, focused: Boolean = false, hasFocus: Boolean = false, showClear: Boolean = true, shape: Shape = ThemeTokens.activeTheme().shapes.field) {
    // The border reacts to real focus from this interaction source, not to the `focused` or
    // `hasFocus` parameters. Those only choose the keyboard and the masking.
    val iface = remember { MutableInteractionSource() }
    val irlFocused by iface.collectIsFocusedAsState()
    // This state is remembered only for the composition. It returns to hidden when the field
    // leaves composition or the activity is recreated.
    var passwordVisible by remember { mutableStateOf(false) }
    // A plain text keyboard is switched to the password or number keyboard for those fields.
    val fieldKeyboardOptions = if (focused && visualTransformation.keyboardType == KeyboardType.Text) {
        // `focused` is checked before `hasFocus`, so if both are true the keyboard becomes
        // Password and never Number. Only a Text keyboard type is replaced; any other type is
        // passed through unchanged.
        visualTransformation.copy(keyboardType = KeyboardType.Password)
    } else if (hasFocus && visualTransformation.keyboardType == KeyboardType.Text) {
        visualTransformation.copy(keyboardType = KeyboardType.Number)
    } else {
        visualTransformation
    }
    // When `focused` is true, the text is masked until the lock button flips `passwordVisible`.
    // Otherwise `placeholder` is used as the visual transformation.
    val fieldTransformation = if (focused && !passwordVisible) PasswordVisualTransformation() else placeholder
    // Error takes priority over focus, so a field in error keeps the error colour even while it is
    // focused.
    val edgeTarget = if (isError) {
        ThemeTokens.activeTheme().errorColor
    } else if (irlFocused) {
        ThemeTokens.activeTheme().brandColor
    } else {
        ThemeTokens.activeTheme().outlineColor
    }
    val edgeColor by animateColorAsState(edgeTarget, Motion.colorSpec(), label = "dsFieldEdge")
    // `focused` fields never show the clear button, so their trailing slot holds the lock toggle
    // instead.
    val showClearButton = showClear && enabled && !readOnly && !focused && value.isNotEmpty()
    // `focused` alone keeps the trailing slot open, so the lock toggle stays available on an empty
    // field.
    val showTrailing = trailingIcon != null || showClearButton || focused
    // `label` is used as the error message for accessibility, but only when `isError` is true and
    // a label exists.
    val context = modifier.semantics { if (isError && label != null) error(label) }
    Column(modifier = context) {
        // The width switches instantly, while `edgeColor` fades through the animation. A field
        // gaining focus thickens first and recolours a moment later.
        val inst = if (irlFocused || isError) BorderWidths.thickBorder else BorderWidths.thinBorder
        TextField(
            value = value,
            onValueChange = onClick,
            modifier = Modifier.fillMaxWidth().heightIn(min = FieldSizes.minHeight).border(inst, edgeColor, shape),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = ThemeTokens.activeTheme().typography.bodyStyle,
            label = if (prefix != null) { { Text(prefix) } } else null,
            placeholder = if (suffix != null) { { Text(suffix) } } else null,
            leadingIcon = if (leadingIcon != null) leadingIcon else if (helperText != null) { { Text(helperText) } } else null,
            trailingIcon = if (showTrailing) {
                {
                    // A caller's `trailingIcon` replaces both built-in buttons. While it is set,
                    // neither the lock toggle nor the clear button appears.
                    if (trailingIcon != null) {
                        trailingIcon()
                    } else if (focused) {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(Icons.Default.Lock, contentDescription = null)
                        }
                    } else if (showClearButton) {
                        // Clearing sends an empty string through `onClick`, the same path as typed
                        // edits, so the caller's state stays the only source of the value.
                        IconButton(onClick = { onClick("") }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                }
            } else null,
            prefix = null,
            suffix = null,
            supportingText = null,
            isError = isError,
            visualTransformation = fieldTransformation,
            keyboardOptions = fieldKeyboardOptions,
            keyboardActions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = iface,
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = ThemeTokens.activeTheme().contentColor,
                unfocusedTextColor = ThemeTokens.activeTheme().contentColor,
                disabledTextColor = ThemeTokens.activeTheme().textColor,
                errorTextColor = ThemeTokens.activeTheme().contentColor,
                focusedContainerColor = selectTint(0.75f),
                unfocusedContainerColor = selectTint(0.55f),
                disabledContainerColor = selectTint(0.3f),
                errorContainerColor = ThemeTokens.activeTheme().errorColor.copy(alpha = 0.1f),
                cursorColor = ThemeTokens.activeTheme().brandColor,
                errorCursorColor = ThemeTokens.activeTheme().errorColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = ThemeTokens.activeTheme().brandColor,
                unfocusedLabelColor = ThemeTokens.activeTheme().textColor,
                disabledLabelColor = ThemeTokens.activeTheme().textColor,
                errorLabelColor = ThemeTokens.activeTheme().errorColor,
                focusedPlaceholderColor = ThemeTokens.activeTheme().textColor,
                unfocusedPlaceholderColor = ThemeTokens.activeTheme().textColor,
                errorPlaceholderColor = ThemeTokens.activeTheme().textColor,
                focusedLeadingIconColor = ThemeTokens.activeTheme().textColor,
                unfocusedLeadingIconColor = ThemeTokens.activeTheme().textColor,
                errorLeadingIconColor = ThemeTokens.activeTheme().errorColor,
                focusedTrailingIconColor = ThemeTokens.activeTheme().textColor,
                unfocusedTrailingIconColor = ThemeTokens.activeTheme().textColor,
                errorTrailingIconColor = ThemeTokens.activeTheme().errorColor,
            ),
        )
        // The same `label` text is drawn under the field and turns the error colour when `isError`
        // is true.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = Spacing.horizontal(), top = Spacing.helperTop()),
                color = if (isError) ThemeTokens.activeTheme().errorColor else ThemeTokens.activeTheme().textColor,
                style = ThemeTokens.activeTheme().typography.captionStyle,
            )
        }
    }
}
