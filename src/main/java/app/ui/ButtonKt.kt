/*
 * Builds themed Compose controls: a pill toggle switch, list rows, a message banner, buttons,
 * chips, captions, a text field, a collapsing-title screen scaffold and an icon tile. Colors are
 * read from ThemeParser.activeTheme() and sizes from SpacingTokens and the row constants here on
 * each composition, so a new theme shows on the next recomposition. selectableRow passes one
 * interaction source to both its toggleable modifier and groupRow, with toggleSwitch in the
 * trailing slot. actionButton and chip check SegmentMenuUtils.isClarityTheme() first and hand off
 * to Chip or ActionChip when it holds. ChipContent shares remembered collapse and title-height
 * states between its content padding, title fades and toolbar divider.
 */
@file:JvmName("AppThemeKt")
@file:JvmMultifileClass

package app.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextAlign

/** Track of [toggleSwitch]: a pill. */
val TrackShape = RoundedCornerShape(50)
/**
 * Outline width of the toggle track; the stroke is drawn whether on or off, but its color is
 * transparent while on.
 */
val ToggleBorderWidth = 1.dp

/** Paddings and heights of [groupRow]. */
val RowPaddingHorizontal = 16.dp
/**
 * RowPaddingVertical is also the chevron's start padding in groupRow.
 */
val RowPaddingVertical = 10.dp
/**
 * LeadingIconSize does not size the leading slot; it only enters the text inset in groupRow, where
 * 16 + 28 + 12 gives 56dp from the row edge.
 */
val LeadingIconSize = 28.dp
val ItemSpacing = 12.dp
/**
 * ChevronBaseSize plus ItemSpacing gives the chevron size, 8 + 12 = 20dp.
 */
val ChevronBaseSize = 8.dp
/**
 * Minimum row heights: 44dp with only a label, 60dp once a subtitle is present; taller content
 * still grows the row.
 */
val SingleLineMinHeight = 44.dp
val TwoLineMinHeight = 60.dp

/**
 * Draws a 51 by 31 dp pill whose track color and thumb position animate from checked. It has no
 * click handling of its own, so a parent such as selectableRow supplies the toggle behaviour and
 * passes the new value back in. enabled only lightens the thumb to 60% alpha; the track keeps its
 * colors.
 */
@Composable
fun toggleSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val view = LocalView.current
    // The track animates between accent when on and surfaceRaised when off.
    val trackColor by animateColorAsState(
        targetValue = if (checked) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().surfaceRaised,
        animationSpec = AnimationDefaults.colorSpec(),
        label = "ds-toggle-track",
    )
    // 20dp is the full thumb travel: the 51dp track minus 2dp padding on each side leaves 47dp,
    // and 47 − 27 for the thumb gives 20, so at 20dp the thumb touches the right inner edge.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 20.dp else 0.dp,
        animationSpec = AnimationDefaults.offsetSpec(),
        label = "ds-toggle-thumb",
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The border disappears while the switch is on.
        val borderColor = if (checked) Color.Transparent else ThemeParser.activeTheme().outline
        // clip supplies the pill outline, so the fill can use RectangleShape; the border is drawn
        // after the fill so it sits on top, and padding comes last so it only insets the thumb.
        Box(
            modifier = Modifier
                .size(width = 51.dp, height = 31.dp)
                .clip(TrackShape)
                .background(trackColor, RectangleShape)
                .border(
                    width = ToggleBorderWidth,
                    color = borderColor,
                    shape = TrackShape,
                )
                .padding(2.dp),
        ) {
            // The thumb is moved by offset rather than by alignment, so animateDpAsState can slide
            // it across the track.
            Box(
                modifier = Modifier
                    .offset(x = thumbOffset)
                    .size(27.dp)
                    .shadow(2.dp, CircleShape)
                    .background(
                        if (enabled) Color.White else Color.White.copy(alpha = 0.6f),
                        CircleShape,
                    ),
            )
        }
    }
}

/**
 * Makes a whole groupRow toggleable with the Switch role: a tap anywhere on the row plays a
 * virtual-key haptic and then calls onSelected with the inverted value, while the trailing
 * toggleSwitch only mirrors selected.
 */
@Composable
fun selectableRow(
    label: String,
    selected: Boolean,
    onSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    val view = LocalView.current
    // The same source goes to toggleable and to groupRow, and indication is null, so the row's
    // animated background is the only press feedback and no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // value is null and showChevron false because the trailing slot holds the switch; groupRow
    // would pick trailingContent over a chevron in any case.
    groupRow(
        modifier = modifier.toggleable(
            value = selected,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onSelected(it)
            },
        ),
        interactionSource = interactionSource,
        showPressed = true,
        label = label,
        subtitle = subtitle,
        leadingContent = leadingContent,
        value = null,
        valueColor = ThemeParser.activeTheme().textSecondary,
        trailingContent = { toggleSwitch(checked = selected, enabled = enabled) },
        showChevron = false,
        enabled = enabled,
        highlighted = false,
    )
}

/**
 * Lays out one list row: an optional leading slot, a weighted label and subtitle column, an
 * optional value text, then a trailing slot or a chevron. Press state comes from the caller's
 * interaction source, so the row highlights only when that source also receives the presses, as
 * the toggleable in selectableRow does. maxLines limits label and subtitle; the value text has no
 * line limit.
 */
@JvmName("groupRow")
@Composable
fun groupRow(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    showPressed: Boolean,
    label: String,
    subtitle: String?,
    leadingContent: @Composable (() -> Unit)?,
    value: String?,
    valueColor: Color,
    trailingContent: @Composable (() -> Unit)?,
    showChevron: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    maxLines: Int = Int.MAX_VALUE,
) {
    // pressed is read as state, so each press and release recomposes the row and retargets the
    // background animation.
    val pressed by interactionSource.collectIsPressedAsState()
    val pressedColor = ThemeParser.activeTheme().surfaceRaised
    // The pressed highlight fades to a transparent copy of the same color.
    val backgroundTarget =
        if (!pressed || !enabled || !showPressed) pressedColor.copy(alpha = 0f) else pressedColor
    // Fading toward Color.Transparent, which is black at zero alpha, would darken the row midway;
    // keeping the RGB avoids that. Presses use slowTween and releases use colorSpec.
    val background by animateColorAsState(
        targetValue = backgroundTarget,
        animationSpec = if (pressed) AnimationDefaults.slowTween() else AnimationDefaults.colorSpec(),
        label = "ds-group-row",
    )
    // Priority is highlighted, then enabled, then disabled: a highlighted row keeps the accent
    // color even while disabled.
    val textColor = if (highlighted) {
        ThemeParser.activeTheme().accent
    } else if (enabled) {
        ThemeParser.activeTheme().textPrimary
    } else {
        ThemeParser.activeTheme().textSecondary
    }
    // Rows with leading content are inset by the width taken before the text.
    val contentInset = if (leadingContent != null) {
        // With the constants above this is 16 + 28 + 12 = 56dp, and null when there is no leading
        // slot; the value is used only by GroupRowElement.
        RowPaddingHorizontal + LeadingIconSize + ItemSpacing
    } else {
        null
    }
    // drawBehind comes after fillMaxWidth but before heightIn and padding, so the highlight fills
    // the whole row including its padding.
    Row(
        modifier = modifier
            .then(GroupRowElement(contentInset, true))
            .fillMaxWidth()
            .drawBehind { drawRect(background) }
            .heightIn(min = if (subtitle != null) TwoLineMinHeight else SingleLineMinHeight)
            .padding(horizontal = RowPaddingHorizontal, vertical = RowPaddingVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingContent != null) {
            Box(modifier = Modifier.padding(end = ItemSpacing)) {
                leadingContent()
            }
        }
        // weight(1f) gives the text column the width left after the leading, value and trailing
        // items, so long labels ellipsize instead of pushing the trailing items out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = currentTheme().body,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = ThemeParser.activeTheme().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = currentTheme().bodySmall,
                )
            }
        }
        // The value takes valueColor as given, without the disabled or highlighted handling
        // applied to the label.
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(start = ItemSpacing),
                color = valueColor,
                style = currentTheme().body,
            )
        }
        // trailingContent wins over showChevron; the chevron only appears when no trailing content
        // is passed.
        if (trailingContent != null) {
            Box(modifier = Modifier.padding(start = ItemSpacing)) {
                trailingContent()
            }
        } else if (showChevron) {
            // The Material chevron.
            val chevron = Icons.AutoMirrored.Rounded.KeyboardArrowRight
            // The chevron gets a 10dp start padding, textSecondary and a size of 12 + 8 = 20dp.
            ThemeIcon(
                chevron,
                null,
                Modifier.padding(start = RowPaddingVertical),
                ThemeParser.activeTheme().textSecondary,
                ItemSpacing + ChevronBaseSize,
            )
        }
    }
}

/**
 * Shows a tone-colored icon beside primary text on a shadowed, rounded card capped at 480dp wide;
 * the tone chooses both the icon and its tint.
 */
@Composable
fun messageBanner(
    text: String,
    modifier: Modifier,
    tone: BannerTone,
    subtext: String?,
    onClick: (() -> Unit)?
) {
    val icon: ImageVector
    val color: Color
    // Warning and Error share the Warning icon and differ only in tint, warning versus danger;
    // Success uses a check mark.
    when (tone) {
        BannerTone.Info -> {
            // The Material rounded Info icon; no Phosphor or registered custom icon is
            // looked up.
            icon = Icons.Rounded.Info
            color = ThemeParser.activeTheme().accent
        }
        BannerTone.Success -> {
            icon = Icons.Rounded.Check
            color = ThemeParser.activeTheme().success
        }
        BannerTone.Warning -> {
            icon = Icons.Rounded.Warning
            color = ThemeParser.activeTheme().warning
        }
        BannerTone.Error -> {
            icon = Icons.Rounded.Warning
            color = ThemeParser.activeTheme().danger
        }
    }
    val isDark: Boolean = ThemeParser.activeTheme().isDark
    // Background picked by surface level (clamped to 0..2); the banner uses level 1.
    val background: Color = when (1.coerceIn(0, 2)) {
        0 -> ThemeParser.activeTheme().surface
        // With level 1, dark themes get surfaceRaised and light themes get surface.
        1 -> if (isDark) ThemeParser.activeTheme().surfaceRaised else ThemeParser.activeTheme().surface
        else -> if (isDark) lerp(ThemeParser.activeTheme().surfaceRaised, ThemeParser.activeTheme().textPrimary, 0.065f) else ThemeParser.activeTheme().background
    }
    // dsShadow is applied before clip, so the clip does not restrict its drawing. mergeDescendants
    // lets accessibility services read the icon and text as one node.
    Row (
        modifier = modifier
            .widthIn(max = 480.dp)
            .dsShadow(ThemeBrushTokens.mediumShape())
            .clip(ThemeBrushTokens.mediumShape())
            .background(background)
            .heightIn(min = SpacingTokens.minTouchHeight.dp)
            .padding(horizontal = SpacingTokens.mediumSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThemeIcon(icon, null, tint = color)
        // fill = false lets the text take only the width it needs, so a short message keeps the
        // card narrow instead of stretching it to 480dp.
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = ThemeParser.activeTheme().textPrimary,
            style = currentTheme().body
        )
    }
}

/**
 * Draws a Material Button, or a TextButton for Ghost, with theme colors, a shrink to 0.97 while
 * pressed and a haptic for Primary; under a Clarity theme it delegates to Chip instead.
 */
@Composable
fun actionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ChipVariant = ChipVariant.Primary,
    contentDescription: String? = null,
    enabled: Boolean = true,
    hint: String? = null,
    icon: ImageVector? = null
) {
    // Clarity themes render through Chip, and none of the state or styling below runs.
    if (SegmentMenuUtils.isClarityTheme()) {
        // Chip receives text, onClick, modifier, variant and enabled, with null in the other three
        // places.
        Chip(text, onClick, modifier, variant, null, enabled, null, null)
        return
    }
    // The same source is handed to Button or TextButton, so pressed reflects that button's own
    // touches.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed: Boolean by interactionSource.collectIsPressedAsState()
    // Shrink slightly while pressed.
    val pressScale: Float by animateFloatAsState(
        targetValue = if (pressed && enabled) 0.97f else 1.0f,
        animationSpec = AnimationDefaults.fastSpring(),
        label = "dsBtn"
    )
    val view: android.view.View = LocalView.current
    // graphicsLayer scales only the drawing, so the shrinking button keeps its measured size and
    // does not move its neighbours; heightIn keeps it at least minTouchHeight tall.
    val baseModifier: Modifier = modifier
        .heightIn(min = SpacingTokens.minTouchHeight.dp)
        .graphicsLayer {
            scaleX = pressScale
            scaleY = pressScale
        }
    val disabledContainer: Color = ThemeParser.activeTheme().outline
    val disabledContent: Color = ThemeParser.activeTheme().textMuted
    // Only Primary plays a keyboard-tap haptic before onClick; other variants call onClick
    // directly.
    var handleClick: () -> Unit = onClick
    if (variant == ChipVariant.Primary) {
        handleClick = {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            onClick()
        }
    }
    // The label is plain Text, so its color comes from the content color the button provides from
    // the colors chosen below.
    val content: @Composable RowScope.() -> Unit = {
        Text(text = text)
    }
    when(variant) {
        // Ghost is a text button with medium horizontal padding, while filled variants use
        // large.
        ChipVariant.Ghost -> {
            TextButton(
                onClick = handleClick,
                modifier = baseModifier,
                enabled = enabled,
                shape = ThemeBrushTokens.mediumShape(),
                colors = ButtonDefaults.textButtonColors(contentColor = ThemeParser.activeTheme().accent, disabledContentColor = disabledContent),
                contentPadding = PaddingValues(horizontal = SpacingTokens.mediumSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp),
                interactionSource = interactionSource,
                content = content
            )
        }
        else -> {
            // Tonal tints the accent at 22% alpha. Every other non-Ghost variant uses error at
            // 20% alpha, with content 35% of the way from the error color toward the foreground.
            val colors = when(variant) {
                // Primary fills with accent and writes the label in the background color; all
                // filled variants share outline and textMuted as their disabled colors.
                ChipVariant.Primary -> ButtonDefaults.buttonColors(
                    containerColor = ThemeParser.activeTheme().accent,
                    contentColor = ThemeParser.activeTheme().background,
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
                // Tonal keeps textPrimary for the label over its translucent accent fill.
                ChipVariant.Tonal -> ButtonDefaults.buttonColors(
                    containerColor = ThemeParser.activeTheme().accent.copy(alpha = 0.22f),
                    contentColor = ThemeParser.activeTheme().textPrimary,
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
                else -> ButtonDefaults.buttonColors(
                    containerColor = ThemeParser.activeTheme().danger.copy(alpha = 0.2f),
                    contentColor = lerp(ThemeParser.activeTheme().danger, ThemeParser.activeTheme().textPrimary, 0.35f),
                    disabledContainerColor = disabledContainer,
                    disabledContentColor = disabledContent
                )
            }
            Button(
                onClick = handleClick,
                modifier = baseModifier,
                enabled = enabled,
                shape = ThemeBrushTokens.mediumShape(),
                colors = colors,
                contentPadding = PaddingValues(horizontal = SpacingTokens.largeSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp),
                interactionSource = interactionSource,
                content = content
            )
        }
    }
}

/**
 * Draws a selectable pill with an animated fill and outline, a check mark when selected and a
 * one-line label; under a Clarity theme it hands off to ActionChip and skips all of this.
 */
@JvmName("chip")
@Composable
fun chip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    trailingIcon: String?,
    tone: androidx.compose.ui.graphics.Color?,
    enabled: Boolean,
    contentDescription: String?
) {
    if (SegmentMenuUtils.isClarityTheme()) {
        // Clarity themes render through ActionChip and skip everything below.
        ActionChip(label, selected, onClick, modifier, null, tone, enabled, contentDescription)
        return
    }
    val view: android.view.View = LocalView.current
    val baseColor: Color
    val baseAlpha: Float
    // Selected chips fill with accent at 24% alpha and unselected ones with surface at 50%. The
    // alpha is applied before animating, so the fade covers hue and alpha together.
    if (selected) {
        baseColor = ThemeParser.activeTheme().accent
        baseAlpha = 0.24f
    } else {
        baseColor = ThemeParser.activeTheme().surface
        baseAlpha = 0.5f
    }
    // Fill and outline both animate with colorSpec, so a selection change fades instead of
    // snapping.
    val container: Color by animateColorAsState(
        targetValue = baseColor.copy(alpha = baseAlpha),
        animationSpec = AnimationDefaults.colorSpec(),
        label = "dsChipBg"
    )
    val edgeColor: Color by animateColorAsState(
        targetValue = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().outline,
        animationSpec = AnimationDefaults.colorSpec(),
        label = "dsChipEdge"
    )
    // The layout block measures the child with the incoming constraints, reports exactly its size
    // and places it at the origin. minimumInteractiveComponentSize then enlarges the touch area to
    // the Material minimum, and the visible chip is centered in that area.
    androidx.compose.foundation.layout.Box (
        modifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .minimumInteractiveComponentSize(),
        contentAlignment = Alignment.Center
    ) {
        Row (
            modifier = Modifier
                .heightIn(min = SpacingTokens.chipHeight.dp)
                .drawBehind {
                    // A corner radius of half the drawn height makes a full pill at any height,
                    // for example 16px corners on a 32px tall chip; the 1dp outline is stroked
                    // over the fill.
                    val corner = CornerRadius(size.height / 2f)
                    drawRoundRect(color = container, cornerRadius = corner)
                    drawRoundRect(color = edgeColor, cornerRadius = corner, style = Stroke(width = 1.dp.toPx()))
                }
                .pressable(
                    {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onClick()
                    },
                    enabled,
                    ThemeBrushTokens.mediumShape()
                )
                .semantics { this.selected = selected }
                .padding(horizontal = SpacingTokens.smallSpacing().dp, vertical = SpacingTokens.xsmallSpacing().dp),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.tinySpacing().dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check mark appears only when selected and is drawn tinySpacing smaller than
            // smallIconSize.
            if (selected) {
                // The check mark sits before the label, separated from it by tinySpacing from the
                // row arrangement.
                ThemeIcon(Icons.Rounded.Check, null, tint = ThemeParser.activeTheme().accent, size = SpacingTokens.smallIconSize.dp - SpacingTokens.tinySpacing().dp)
            }
            // The label stays on one line and switches from Medium to SemiBold when selected,
            // which can change the chip's width.
            androidx.compose.material3.Text(
                text = label,
                color = ThemeParser.activeTheme().textPrimary,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                maxLines = 1,
                style = ThemeParser.activeTheme().typography.label
            )
        }
    }
}

/**
 * Shows full-width caption text in textSecondary, inset by horizontalPadding on both sides and
 * xsmallSpacing on top.
 */
@Composable
fun DsCaption(text: String, modifier: Modifier = Modifier) {
    Text(text = text,
        modifier = modifier.fillMaxWidth().padding(start = SpacingTokens.horizontalPadding().dp, end = SpacingTokens.horizontalPadding().dp, top = SpacingTokens.xsmallSpacing().dp),
        color = ThemeParser.activeTheme().textSecondary,
        style = currentTheme().caption,
    )
}

/**
 * Full-width helper text with horizontal insets and bottom spacing. The polite live region makes
 * accessibility services announce changes to the text without interrupting speech already in
 * progress.
 */
@Composable
fun DsHelperText(text: String, modifier: Modifier = Modifier, isError: Boolean = false) {
    Text(text = text, modifier = modifier.fillMaxWidth().padding(start = SpacingTokens.horizontalPadding().dp, end = SpacingTokens.horizontalPadding().dp, bottom = SpacingTokens.xsmallSpacing().dp).semantics { liveRegion = LiveRegionMode.Polite }, color = ThemeParser.activeTheme().textSecondary, style = currentTheme().labelSmall)
}

/**
 * Wraps a Material TextField with theme colors, a border whose color animates with focus and
 * error, and a trailing slot holding a custom icon, a password visibility toggle or a clear
 * button. prefix is passed as the TextField's label and suffix as its placeholder, while label is
 * drawn as a caption under the field and becomes the error semantics when isError is true. The
 * text itself stays with the caller through value and onValueChange.
 */
@Composable
fun DsTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, prefix: String? = null, suffix: String? = null, helperText: String? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, singleLine: Boolean = false, minLines: Int = 1, maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, visualTransformation: VisualTransformation = VisualTransformation.None, enabled: Boolean = true, readOnly: Boolean = false, isError: Boolean = false, label: String? = null, isPassword: Boolean = false, isNumber: Boolean = false, showClear: Boolean = true, shape: Shape = ThemeParser.activeTheme().shapes.medium) {
    // The border reacts to real focus from this interaction source, not to the `isPassword` or
    // `isNumber` parameters. Those only choose the keyboard and the masking.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // passwordVisible is local UI state; it starts hidden each time the field enters composition
    // and is never reported to the caller.
    var passwordVisible by remember { mutableStateOf(false) }
    // A plain text keyboard is switched to the password or number keyboard for those fields.
    val fieldKeyboardOptions = if (isPassword && keyboardOptions.keyboardType == KeyboardType.Text) {
        // `isPassword` is checked before `isNumber`, so if both are true the keyboard becomes
        // Password and never Number. Only a Text keyboard type is replaced; any other type is
        // passed through unchanged.
        keyboardOptions.copy(keyboardType = KeyboardType.Password)
    } else if (isNumber && keyboardOptions.keyboardType == KeyboardType.Text) {
        keyboardOptions.copy(keyboardType = KeyboardType.Number)
    } else {
        keyboardOptions
    }
    // When `isPassword` is true, the text is masked until the lock button flips `passwordVisible`.
    // Otherwise `visualTransformation` is used.
    val fieldTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else visualTransformation
    // Error takes priority over focus, so a field in error keeps the error colour even while it is
    // isPassword.
    val edgeTarget = if (isError) {
        ThemeParser.activeTheme().danger
    } else if (isFocused) {
        ThemeParser.activeTheme().accent
    } else {
        ThemeParser.activeTheme().outline
    }
    val edgeColor by animateColorAsState(edgeTarget, AnimationDefaults.colorSpec(), label = "dsFieldEdge")
    // `isPassword` fields never show the clear button, so their trailing slot holds the lock toggle
    // instead.
    val showClearButton = showClear && enabled && !readOnly && !isPassword && value.isNotEmpty()
    // `isPassword` alone keeps the trailing slot open, so the lock toggle stays available on an empty
    // field.
    val showTrailing = trailingIcon != null || showClearButton || isPassword
    // Error semantics are set only when isError is true and a label exists, so accessibility
    // services read the label text as the error.
    val fieldModifier = modifier.semantics { if (isError && label != null) error(label) }
    // The Column holds the field and its caption, and carries the error semantics for both.
    Column(modifier = fieldModifier) {
        // Focus or error switches the border from thinBorder to thickBorder at once; only its
        // color animates.
        val borderWidth = if (isFocused || isError) BorderWidths.thickBorder.dp else BorderWidths.thinBorder.dp
        // Every Material indicator color below is transparent, so the border modifier here is the
        // field's only visible outline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = SpacingTokens.toolbarHeight.dp).border(borderWidth, edgeColor, shape),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = ThemeParser.activeTheme().typography.body,
            label = if (prefix != null) { { Text(prefix) } } else null,
            placeholder = if (suffix != null) { { Text(suffix) } } else null,
            leadingIcon = leadingIcon,
            trailingIcon = if (showTrailing) {
                {
                    // Slot priority is a caller's trailingIcon, then the lock toggle for
                    // passwords, then the clear button; a password field with its own trailingIcon
                    // gets no lock toggle.
                    if (trailingIcon != null) {
                        trailingIcon()
                    } else if (isPassword) {
                        // Flipping passwordVisible recomposes the field, which switches
                        // fieldTransformation between PasswordVisualTransformation and
                        // visualTransformation.
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(Icons.Default.Lock, contentDescription = null)
                        }
                    } else if (showClearButton) {
                        // Clearing sends an empty string through `onValueChange`, the same path as typed
                        // edits, so the caller's state stays the only source of the value.
                        IconButton(onClick = { onValueChange("") }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                }
            } else null,
            prefix = null,
            suffix = null,
            supportingText = if (helperText != null) { { Text(helperText) } } else null,
            isError = isError,
            visualTransformation = fieldTransformation,
            keyboardOptions = fieldKeyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = ThemeParser.activeTheme().textPrimary,
                unfocusedTextColor = ThemeParser.activeTheme().textPrimary,
                disabledTextColor = ThemeParser.activeTheme().textSecondary,
                errorTextColor = ThemeParser.activeTheme().textPrimary,
                focusedContainerColor = selectTint(0.75f),
                unfocusedContainerColor = selectTint(0.55f),
                disabledContainerColor = selectTint(0.3f),
                errorContainerColor = ThemeParser.activeTheme().danger.copy(alpha = 0.1f),
                cursorColor = ThemeParser.activeTheme().accent,
                errorCursorColor = ThemeParser.activeTheme().danger,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = ThemeParser.activeTheme().accent,
                unfocusedLabelColor = ThemeParser.activeTheme().textSecondary,
                disabledLabelColor = ThemeParser.activeTheme().textSecondary,
                errorLabelColor = ThemeParser.activeTheme().danger,
                focusedPlaceholderColor = ThemeParser.activeTheme().textSecondary,
                unfocusedPlaceholderColor = ThemeParser.activeTheme().textSecondary,
                errorPlaceholderColor = ThemeParser.activeTheme().textSecondary,
                focusedLeadingIconColor = ThemeParser.activeTheme().textSecondary,
                unfocusedLeadingIconColor = ThemeParser.activeTheme().textSecondary,
                errorLeadingIconColor = ThemeParser.activeTheme().danger,
                focusedTrailingIconColor = ThemeParser.activeTheme().textSecondary,
                unfocusedTrailingIconColor = ThemeParser.activeTheme().textSecondary,
                errorTrailingIconColor = ThemeParser.activeTheme().danger,
            ),
        )
        // The caption under the field turns danger while isError is true and is textSecondary
        // otherwise.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = SpacingTokens.horizontalPadding().dp, top = SpacingTokens.tinySpacing().dp),
                color = if (isError) ThemeParser.activeTheme().danger else ThemeParser.activeTheme().textSecondary,
                style = ThemeParser.activeTheme().typography.caption,
            )
        }
    }
}

/**
 * Builds a screen with a fixed toolbar and, at normal font scales, a large title that scrolls
 * away. OverscrollConnection writes the scroll into collapseOffset, which fades the large title
 * out and fades the toolbar title and bottom divider in. The content fills the whole box behind
 * the toolbar and learns its start from the PaddingValues it receives, so it can scroll under the
 * opaque bar. At fontScale 1.5 or more the large title is dropped and the toolbar title is always
 * visible.
 */
@Composable
fun ChipContent(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    backContentDescription: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    subtitle: (@Composable () -> Unit)? = null,
    applyStatusBarPadding: Boolean,
    content: @Composable (PaddingValues) -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val largeText = configuration.fontScale >= 1.5f
    // The toolbar height in pixels is the collapse distance: every fade reaches its end once
    // collapseOffset equals it.
    val toolbarHeightPx = with(density) { SpacingTokens.toolbarHeight.dp.toPx() }
    // How far the large title has been scrolled away, in pixels
    val collapseOffset = remember { mutableFloatStateOf(0f) }
    // Measured height of the large title block, in pixels
    val titleHeight = remember { mutableFloatStateOf(0f) }
    // Remembered together with collapseOffset, so the connection keeps writing into the same state
    // across recompositions.
    val scrollConnection = remember { OverscrollConnection(collapseOffset) }

    // The status bar inset is added only when applyStatusBarPadding is true; otherwise the toolbar
    // starts at the top of this composable.
    val statusBarTop = if (applyStatusBarPadding) {
        with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    } else {
        0.dp
    }

    val toolbarHeight = SpacingTokens.toolbarHeight.dp
    val contentHorizontalPadding = SpacingTokens.horizontalPadding().dp
    val barStyle = LocalBarStyle.current
    val isDark = ThemeParser.activeTheme().isDark
    // Flat uses surface; Tonal uses surfaceRaised on dark themes and surface on light ones; any
    // other style uses layers[2] on dark themes and surfaceRaised on light ones.
    val background = when (barStyle) {
        BarStyle.Flat -> ThemeParser.activeTheme().surface
        BarStyle.Tonal -> if (isDark) ThemeParser.activeTheme().surfaceRaised else ThemeParser.activeTheme().surface
        else -> if (isDark) ThemeParser.activeTheme().layers[2] else ThemeParser.activeTheme().surfaceRaised
    }

    // toolbarBottom is also where the large title block begins.
    val toolbarBottom = statusBarTop + toolbarHeight
    // With large text the big title block is not shown, so the content starts below the toolbar
    val extraPadding = if (largeText) 0.dp else with(density) { titleHeight.floatValue.toDp() }
    // titleHeight is known only after the first layout, so contentTop starts at the toolbar bottom
    // and grows by the title height once onSizeChanged writes it and the screen recomposes.
    val contentTop = toolbarBottom + extraPadding

    // Children draw in order, content, then large title, then toolbar, so the toolbar paints over
    // anything scrolled beneath it.
    Box(modifier = modifier.fillMaxSize().background(background)) {
        Box(modifier = Modifier.fillMaxSize().nestedScroll(scrollConnection)) {
            content(PaddingValues(top = contentTop))
        }

        // onSizeChanged sits after the top padding and before the inner paddings, so titleHeight
        // covers the title, subtitle and bottom spacing but not the offset to the toolbar.
        if (!largeText) {
            // Large title below the toolbar that fades out as the content scrolls
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = toolbarBottom)
                    .onSizeChanged { titleHeight.floatValue = it.height.toFloat() }
                    .graphicsLayer {
                        // With a 100px toolbar, an offset of 40px gives alpha 0.6 here and 0.4 for
                        // the toolbar title and divider; from 100px on, the large title is fully
                        // transparent.
                        alpha = 1f - (collapseOffset.floatValue / toolbarHeightPx).coerceIn(0f, 1f)
                        // The title moves up with the scroll but never by more than its own
                        // height, so it stops once it has left its slot.
                        translationY = -collapseOffset.floatValue.coerceAtMost(titleHeight.floatValue)
                    }
                    .padding(horizontal = contentHorizontalPadding)
                    .padding(bottom = SpacingTokens.smallSpacing().dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = ThemeParser.activeTheme().textPrimary,
                    style = currentTheme().largeTitle
                )
                if (subtitle != null) {
                    Box(modifier = Modifier.padding(top = SpacingTokens.smallSpacing().dp)) {
                        subtitle()
                    }
                }
            }
        }

        val outline = ThemeParser.activeTheme().outline
        Box(
            modifier = Modifier
                .fillMaxWidth()
                // Taps on the bar stop here, as its fill stops the content scrolled beneath it.
                .pointerInput(Unit) {}
                .drawBehind {
                    // The divider shares the toolbar title's fade, so the line appears as the
                    // large title leaves; with large text it is drawn at full alpha.
                    val fraction = if (largeText) 1f else (collapseOffset.floatValue / toolbarHeightPx).coerceIn(0f, 1f)
                    drawRect(background)
                    drawLine(
                        outline.copy(alpha = fraction),
                        Offset(0f, size.height),
                        Offset(size.width, size.height)
                    )
                }
                .padding(top = statusBarTop)
                .heightIn(min = toolbarHeight)
        ) {
            if (onBack != null) {
                // The back button appears only when onBack is given, at the start edge of the bar.
                BackButton(onBack, backContentDescription, Modifier.align(Alignment.CenterStart))
            }

            // Toolbar title; without large text it only shows once the large title is scrolled away
            // and is hidden from accessibility, since the large title already announces it
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 96.dp)
                    .graphicsLayer {
                        alpha = if (largeText) 1f else (collapseOffset.floatValue / toolbarHeightPx).coerceIn(0f, 1f)
                    }
                    .then(
                        if (largeText) {
                            Modifier.semantics { heading() }
                        } else {
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                color = ThemeParser.activeTheme().textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentTheme().title
            )

            // Actions sit at the end edge; the 96dp horizontal padding on the toolbar title leaves
            // room for them and for the back button.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = SpacingTokens.xsmallSpacing().dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}

/**
 * Draws an icon centered in a square tile of iconContainerSize, clipped to the theme's small shape
 * and filled with containerColor. The icon is sized largeSpacing minus smallSpacing and is given
 * Color.Unspecified as its tint instead of a theme color.
 */
@JvmName("ChipIcon")
@Composable
fun ChipIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    containerColor: Color
) {
    Box(
        modifier = modifier
            .size(SpacingTokens.iconContainerSize.dp)
            .clip(ThemeParser.activeTheme().shapes.small)
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        ThemeIcon(icon, null, tint = Color.Unspecified, size = SpacingTokens.largeSpacing().dp - SpacingTokens.smallSpacing().dp)
    }
}
