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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

@Composable
fun toggleSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val view = LocalView.current
    val trackColor by animateColorAsState(
        targetValue = if (checked) appColors().accent else appColors().surfaceVariant,
        animationSpec = colorSpec(),
        label = "ds-toggle-track",
    )
    // Travel is the track's inner width less the thumb: 51 minus 2 dp padding on each side leaves
    // 47, and 47 minus 27 gives 20.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 20.dp else 0.dp,
        animationSpec = thumbSpec(),
        label = "ds-toggle-thumb",
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The border disappears while the switch is on.
        val borderColor = if (checked) Color.Transparent else appColors().outline
        Box(
            modifier = modifier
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

@Composable
fun selectableRow(
    label: String,
    selected: Boolean,
    onSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    selectedHint: String? = null,
    selectedContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    val view = LocalView.current
    // The same source goes to groupRow, which reads its pressed state to draw the highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // The row and the switch are one control: only the row's toggleable reacts to taps, and
    // toggleSwitch just draws the current state.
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
        selectedHint = selectedHint,
        selectedContent = selectedContent,
        value = null,
        valueColor = appColors().textSecondary,
        trailingContent = { toggleSwitch(checked = selected, enabled = enabled) },
        showChevron = false,
        enabled = enabled,
        highlighted = false,
    )
}

@Composable
fun groupRow(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    showPressed: Boolean,
    label: String,
    selectedHint: String?,
    selectedContent: @Composable (() -> Unit)?,
    value: String?,
    valueColor: Color,
    trailingContent: @Composable (() -> Unit)?,
    showChevron: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    maxLines: Int = Int.MAX_VALUE,
) {
    val pressed by interactionSource.collectIsPressedAsState()
    val pressedColor = appColors().surfaceVariant
    // The pressed highlight fades to a transparent copy of the same color.
    val backgroundTarget =
        if (!pressed || !enabled || !showPressed) pressedColor.copy(alpha = 0f) else pressedColor
    // Fading toward Color.Transparent, which is black at zero alpha, would darken the row midway;
    // keeping the RGB avoids that. Presses use pressedColorSpec and releases use colorSpec.
    val background by animateColorAsState(
        targetValue = backgroundTarget,
        animationSpec = if (pressed) pressedColorSpec() else colorSpec(),
        label = "ds-group-row",
    )
    // Highlighted wins over disabled, so a disabled highlighted row keeps the highlight color.
    val textColor = if (highlighted) {
        appColors().textHighlight
    } else if (enabled) {
        appColors().textPrimary
    } else {
        appColors().textSecondary
    }
    // Rows with leading content are inset by the width taken before the text.
    val contentInset = if (selectedContent != null) {
        RowPaddingHorizontal + LeadingIconSize + ItemSpacing
    } else {
        null
    }
    Row(
        modifier = modifier
            .then(GroupRowElement(contentInset, true))
            .fillMaxWidth()
            .drawBehind { drawRect(background) }
            .heightIn(min = if (selectedHint != null) TwoLineMinHeight else SingleLineMinHeight)
            .padding(horizontal = RowPaddingHorizontal, vertical = RowPaddingVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (selectedContent != null) {
            Box(modifier = Modifier.padding(end = ItemSpacing)) {
                selectedContent()
            }
        }
        // The weight lets the label take the remaining width and ellipsize, so the value and
        // trailing content keep their size.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = currentTheme().body,
            )
            if (selectedHint != null) {
                Text(
                    text = selectedHint,
                    color = appColors().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = currentTheme().bodySmall,
                )
            }
        }
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(start = ItemSpacing),
                color = valueColor,
                style = currentTheme().body,
            )
        }
        // Trailing content replaces the chevron; showChevron matters only when it is null.
        if (trailingContent != null) {
            Box(modifier = Modifier.padding(start = ItemSpacing)) {
                trailingContent()
            }
        } else if (showChevron) {
            // Named icon first, then the Material chevron as fallback.
            val chevron = if (isPhosphorTheme()) {
                AlternateIcons.chevronRight
            } else {
                iconByName("ChevronRight") ?: Icons.AutoMirrored.Rounded.KeyboardArrowRight
            }
            ThemeIcon(
                chevron,
                null,
                Modifier.padding(start = RowPaddingVertical),
                appColors().textSecondary,
                ItemSpacing + ChevronBaseSize,
            )
        }
    }
}
