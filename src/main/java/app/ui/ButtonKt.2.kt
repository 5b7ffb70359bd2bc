package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun messageBanner(
    text: String,
    modifier: Modifier,
    tone: ButtonTone,
    subtext: kotlin.String?,
    onClick: (() -> kotlin.Unit)?
) {
    val icon: ImageVector
    val color: androidx.compose.ui.graphics.Color
    when (tone) {
        ButtonTone.Info -> {
            // Tries Phosphor first, then a registered custom "Info" icon, then the Material
            // rounded Info icon.
            icon = if (isPhosphorTheme()) PhosphorIcons.info() else (CustomIcons.find("Info") ?: Icons.Rounded.Info)
            color = currentTheme().accent
        }
        ButtonTone.Success -> {
            icon = if (isPhosphorTheme()) PhosphorIcons.check() else DsIcons.check()
            color = currentTheme().successColor
        }
        ButtonTone.Warning -> {
            icon = if (isPhosphorTheme()) PhosphorIcons.warning() else DsIcons.warning()
            color = currentTheme().warningColor
        }
        ButtonTone.Error -> {
            // Error shares the warning glyph and differs from Warning only by color.
            icon = if (isPhosphorTheme()) PhosphorIcons.warning() else DsIcons.warning()
            color = currentTheme().errorColor
        }
    }
    val isDark: Boolean = currentTheme().isDark
    // Background picked by surface level (clamped to 0..2); the banner uses level 1.
    val background: androidx.compose.ui.graphics.Color = when (1.coerceIn(0, 2)) {
        0 -> currentTheme().surface
        // Only level 1 is reachable, so dark themes get surfaceVariant and light themes get
        // surface.
        1 -> if (isDark) currentTheme().surfaceVariant else currentTheme().surface
        else -> if (isDark) lerp(currentTheme().surfaceVariant, currentTheme().foreground, 0.065f) else currentTheme().onAccent
    }
    // Shadow comes before clip so the clip does not cut it off, and clip comes before background
    // so the fill follows the rounded shape. Padding comes after the background so the fill covers
    // it. Merging descendants makes the icon and text one accessibility node.
    Row (
        modifier = modifier
            .widthIn(max = 480.dp)
            .dsShadow(DsShapes.rounded())
            .clip(DsShapes.rounded())
            .background(background)
            .heightIn(min = DsSize.control)
            .padding(horizontal = DsSpacing.large(), vertical = DsSpacing.small())
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(DsSpacing.medium()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no description, so the merged row is announced by its text alone.
        ThemeIcon(icon, null, tint = color)
        // With fill = false the text can take the remaining width but is not stretched to fill it,
        // and long text wraps beside the icon.
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = currentTheme().foreground,
            style = themeTypography().body
        )
    }
}

@Composable
fun actionButton(
    text: String,
    onClick: () -> kotlin.Unit,
    modifier: Modifier = Modifier,
    variant: ChipVariant = ChipVariant.Primary,
    contentDescription: kotlin.String? = null,
    enabled: kotlin.Boolean = true,
    hint: kotlin.String? = null,
    icon: ImageVector? = null
) {
    // Clarity themes render through clarityButton, and none of the state or styling below runs.
    if (isClarityTheme()) {
        clarityButton(text, onClick, modifier, variant, null, enabled, null, null)
        return
    }
    // The same source is handed to Button and TextButton, so presses on them drive the scale
    // animation.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed: Boolean by interactionSource.collectIsPressedAsState()
    // Shrink slightly while pressed.
    val pressScale: Float by animateFloatAsState(
        targetValue = if (pressed && enabled) 0.97f else 1.0f,
        animationSpec = DsMotion.pressSpec(),
        label = "dsBtn"
    )
    val context: android.view.View = LocalView.current
    // The scale is applied in graphicsLayer, so only drawing shrinks and the measured size stays
    // put. Disabled buttons never shrink, because the target stays 1.0.
    val baseModifier: androidx.compose.ui.Modifier = modifier
        .heightIn(min = DsSize.control)
        .graphicsLayer {
            scaleX = pressScale
            scaleY = pressScale
        }
    val disabledContainer: androidx.compose.ui.graphics.Color = currentTheme().border
    val disabledContent: androidx.compose.ui.graphics.Color = currentTheme().mutedForeground
    // By default the caller's onClick is used unchanged.
    var triggerBackClick: () -> kotlin.Unit = onClick
    // Only Primary adds a keyboard-tap haptic, which fires before onClick.
    if (variant == ChipVariant.Primary) {
        triggerBackClick = {
            context.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            onClick()
        }
    }
    val content: @Composable RowScope.() -> kotlin.Unit = {
        androidx.compose.material3.Text(text = text)
    }
    when(variant) {
        // Ghost is a text button with large horizontal padding, while filled variants use
        // extraLarge.
        ChipVariant.Ghost -> {
            TextButton(
                onClick = triggerBackClick,
                modifier = baseModifier,
                enabled = enabled,
                shape = DsShapes.rounded(),
                colors = ButtonDefaults.textButtonColors(contentColor = currentTheme().accent, disabledContentColor = disabledContent),
                contentPadding = PaddingValues(horizontal = DsSpacing.large(), vertical = DsSpacing.small()),
                interactionSource = interactionSource,
                content = content
            )
        }
        else -> {
            // Secondary tints the accent at 22% alpha. Every other non-Ghost variant uses error at
            // 20% alpha, with content 35% of the way from the error color toward the foreground.
            val colors = when(variant) {
                ChipVariant.Primary -> ButtonDefaults.buttonColors(
                    containerColor = currentTheme().accent,
                    contentColor = currentTheme().onAccent,
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
                ChipVariant.Secondary -> ButtonDefaults.buttonColors(
                    containerColor = currentTheme().accent.copy(alpha = 0.22f),
                    contentColor = currentTheme().foreground,
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
                else -> ButtonDefaults.buttonColors(
                    containerColor = currentTheme().errorColor.copy(alpha = 0.2f),
                    contentColor = lerp(currentTheme().errorColor, currentTheme().foreground, 0.35f),
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
            }
            Button(
                onClick = triggerBackClick,
                modifier = baseModifier,
                enabled = enabled,
                shape = DsShapes.rounded(),
                colors = colors,
                contentPadding = PaddingValues(horizontal = DsSpacing.extraLarge(), vertical = DsSpacing.small()),
                interactionSource = interactionSource,
                content = content
            )
        }
    }
}

@Composable
fun chip(
    label: String,
    selected: kotlin.Boolean,
    onClick: () -> kotlin.Unit,
    modifier: Modifier,
    trailingIcon: kotlin.String?,
    tone: androidx.compose.ui.graphics.Color?,
    enabled: kotlin.Boolean,
    contentDescription: kotlin.String?
) {
    if (isClarityTheme()) {
        // Clarity themes render through actionChip and skip everything below.
        actionChip(label, selected, onClick, Modifier, null, null, true, null)
        return
    }
    val ctx: android.view.View = LocalView.current
    val baseColor: androidx.compose.ui.graphics.Color
    val baseAlpha: Float
    // Selected uses the accent at 24% alpha and unselected uses the surface at 50% alpha. Both
    // colors animate with colorSpec.
    if (selected) {
        baseColor = currentTheme().accent
        baseAlpha = 0.24f
    } else {
        baseColor = currentTheme().surface
        baseAlpha = 0.5f
    }
    val container: androidx.compose.ui.graphics.Color by animateColorAsState(
        targetValue = baseColor.copy(alpha = baseAlpha),
        animationSpec = DsMotion.colorSpec(),
        label = "dsChipBg"
    )
    val accent: androidx.compose.ui.graphics.Color by animateColorAsState(
        targetValue = if (selected) currentTheme().accent else currentTheme().border,
        animationSpec = DsMotion.colorSpec(),
        label = "dsChipEdge"
    )
    androidx.compose.foundation.layout.Box (
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Reports exactly the child's measured size and places it at the origin.
                // minimumInteractiveComponentSize then enlarges the touch target, and the chip is
                // centered within it.
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .minimumInteractiveComponentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row (
            modifier = Modifier
                .heightIn(min = DsSize.chip)
                .drawBehind {
                    // Half the height as radius gives a pill shape, so a 32px-tall chip gets a
                    // 16px radius.
                    val corner = CornerRadius(size.height / 2f)
                    drawRoundRect(color = container, cornerRadius = corner)
                    // The stroke is drawn after the fill so the edge sits on top. 1.dp is
                    // converted to pixels at the current density.
                    drawRoundRect(color = accent, cornerRadius = corner, style = Stroke(width = 1.dp.toPx()))
                }
                .applyBackClickable(
                    {
                        ctx.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onClick()
                    },
                    true,
                    DsShapes.rounded()
                )
                .semantics { this.selected = selected }
                .padding(horizontal = DsSpacing.medium(), vertical = DsSpacing.small()),
            horizontalArrangement = Arrangement.spacedBy(DsSpacing.extraSmall()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check mark appears only when selected and is drawn extraSmall smaller than
            // chipIcon.
            if (selected) {
                ThemeIcon(DsIcons.check(), null, tint = currentTheme().accent, size = DsSize.chipIcon - DsSpacing.extraSmall())
            }
            androidx.compose.material3.Text(
                text = label,
                color = currentTheme().foreground,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                maxLines = 1,
                style = currentTheme().typography.label
            )
        }
    }
}
