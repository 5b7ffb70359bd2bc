package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import h0.B_2
import h0.k0_2
import L.M_2
import L.W1_2

@Composable
fun LabeledItem(
    label: String,
    modifier: Modifier = Modifier,
    desc: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    trailingDesc: String? = null,
    accent: Color = ThemeTokens.current().accent,
    icon: (@Composable () -> Unit)? = null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    destructive: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Remembered so the source survives recomposition; a new instance each pass would drop an
    // in-progress press.
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = if (onClick != null) {
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        )
    } else {
        // Without onClick the modifier is passed through unchanged and the row gets no click
        // handling or button role.
        modifier
    }
    GroupRow(
        clickableModifier,
        interactionSource,
        onClick != null,
        label,
        desc,
        trailing,
        trailingDesc,
        accent,
        icon,
        selected && onClick != null,
        enabled,
        destructive,
        maxLines,
    )
}

@Composable
fun ThemeIcon(
    painter: n0.g_2,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = ThemeTokens.current().iconSecondary,
    size: Float = Dimens.iconSize,
) {
    M_2.a(painter, contentDescription, androidx.compose.foundation.layout.c_2.f(modifier, size), tint)
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color,
    isDefault: Boolean = false,
    text: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: n0.g_2?,
) {
    // When disabled, the given color is ignored and the label is derived from the accent token
    // with 0.7f.
    val secondaryLabelColor = if (enabled) color else B_2.b(ThemeTokens.current().accent, 0.7f)
    Box(
        modifier = applyBackClickable(
            androidx.compose.foundation.layout.c_2.f(modifier, Dimens.buttonSize).then(
                if (isDefault) Modifier.background(B_2.b(ThemeTokens.current().highlight, 0.22f), B.e_2.a) else Modifier
            ),
            onClick,
            enabled,
            B.e_2.a,
        ).semantics(mergeDescendants = false) { this.contentDescription = contentDescription },
        contentAlignment = a0.b_2.f,
    ) {
        // The outer box carries the description; the inner content is hidden from accessibility
        Box(modifier = Modifier.clearAndSetSemantics { }) {
            // Icon takes priority over text, and text over content, so content is never shown when
            // either is set.
            if (icon != null) {
                ThemeIcon(painter = icon, contentDescription = null, tint = secondaryLabelColor)
            } else if (text != null) {
                W1_2.b(text = text, color = secondaryLabelColor, style = ThemeTokens.current().textStyles.subheadline)
            } else {
                content?.invoke()
            }
        }
    }
}

@Composable
fun LabeledCard(modifier: Modifier = Modifier, header: String? = null, footer: String? = null, horizontalPadding: Float = TopBarBackdropTokens.floatStageTopPadding(), content: @Composable () -> Unit) {
    val glassStrength = AnimationDefaults.defaultBrush.current.toInt()
    val glassEnabled = ThemeTokens.current().glassEnabled
    // Card fill depends on the clamped glass level and whether glass is enabled
    val fillColor = when (androidx.fragment.app.l_2.y(glassStrength, 0, 2)) {
        0 -> ThemeTokens.current().backgroundPrimary
        1 -> if (glassEnabled) ThemeTokens.current().fillPrimary else ThemeTokens.current().backgroundPrimary
        else -> if (glassEnabled) {
            k0_2.p(ThemeTokens.current().fillPrimary, ThemeTokens.current().iconSecondary, 0.065f)
        } else {
            ThemeTokens.current().fillQuaternary
        }
    }
    val strokeColor = ThemeTokens.current().outlineVariant
    val bodyFocusRequester = remember { PointsHolder() }
    val spacing = CardLayoutDefaults.spacing()
    val fillModifier = androidx.compose.foundation.layout.c_2.a
    val columnModifier = androidx.compose.foundation.layout.a_2.h(modifier.then(fillModifier), horizontalPadding)
    Column(modifier = columnModifier) {
        if (header != null) {
            DsHelperText(header, null, false)
        }
        // Any corner style other than "continuous" falls back to the rounded card shape.
        val cardShape = if (ThemeTokens.current().shapeStyle.cornerStyle == "continuous") {
            ContinuousCornerShape(14, ThemeTokens.current().radii.card)
        } else {
            CardShapes.rounded()
        }
        val cardModifier = androidx.fragment.app.l_2.t(fillModifier, cardShape)
            .background(fillColor, k0_2.a)
        // The drawer and the measure policy must share this one holder, so it is remembered once
        // and passed to both.
        val drawer = remember(bodyFocusRequester, strokeColor) { DividerDrawer(bodyFocusRequester, strokeColor) }
        val measurePolicy = remember(spacing, bodyFocusRequester) { DividedColumnMeasurePolicy(bodyFocusRequester, spacing) }
        Layout(
            content = content,
            modifier = androidx.compose.ui.draw.a_2.a(cardModifier, drawer),
            measurePolicy = measurePolicy,
        )
        if (footer != null) {
            DsCaption(footer, null)
        }
    }
}
