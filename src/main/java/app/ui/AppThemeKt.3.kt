package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Progress bar that grows from empty to [progress] once it is first shown.
 */
@Composable
fun dsProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color,
    height: Dp = DsDimens.progressHeight,
) {
    // NaN becomes 0 and other values are clamped to 0..1, so 1.4 draws as a full bar and -0.2 as
    // an empty one.
    val clamped = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
    // Only the "clarity" style uses snap() under reduced motion; every other style animates with
    // dsSpring.
    val spec: AnimationSpec<Float> = if (dsTheme().style.name == "clarity") {
        if (reduceMotion()) snap() else spring(dampingRatio = 0.9f, stiffness = 305f)
    } else {
        dsSpring(0.85f, 200f)
    }
    // With reduced motion the bar starts at its target instead of growing from zero.
    var started by remember { mutableStateOf(reduceMotion()) }
    // Runs once after the first composition and switches the target from 0 to the real value,
    // which is what makes the bar grow on first display.
    LaunchedEffect(Unit) {
        started = true
    }
    // Later changes to progress animate from the current drawn fraction to the new one, not from
    // zero.
    val grow by animateFloatAsState(if (started) clamped else 0f, spec, label = "dsGrow")

    val compact = isCompactStyle()
    val trackColor = if (compact) dsTheme().surfaceHigh else dsTheme().surfaceVariant
    // The compact style caps the height at 4dp, so an 8dp bar becomes 4dp.
    Box(
        modifier
            .fillMaxWidth()
            .height(if (compact) height.coerceAtMost(4.dp) else height)
            .clip(dsShape())
            .drawBehind {
                // The track is painted first so the fill covers its left part.
                drawRect(trackColor)
                // The fill width is the animated fraction of the bar width: 200px wide at 0.25
                // gives 50px.
                drawRect(color, size = size.copy(width = size.width * grow))
            }
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(clamped, 0f..1f) }
    )
}

/**
 * Single-line search field; the compact style delegates to its own field.
 */
@Composable
fun showActionButton(
    text: String,
    onClick: (String) -> Unit,
    modifier: Modifier,
    contentDescription: String?,
    onLongClick: ((String) -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Returning here means the compact field is composed instead of, never alongside, dsTextField.
    if (isCompactStyle()) {
        compactSearchField(text, onClick, modifier, contentDescription, onLongClick, enabled)
        return
    }
    // The IME search action passes the current text to onLongClick, and does nothing when that
    // callback is null.
    dsTextField(
        text,
        onClick,
        modifier,
        placeholder = contentDescription,
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onLongClick?.invoke(text) }),
        enabled = enabled,
        shape = dsShape(),
    )
}

/**
 * Segmented selector with one segment per entry of [page].
 */
@Composable
fun showPageIndicator(
    page: java.util.ArrayList<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    val view = LocalView.current
    val size = page.size
    // A minimum of 1 keeps maxWidth / count finite when the list is empty.
    val count = if (size < 1) 1 else size
    val theme = dsTheme()
    val pillColor = theme.surfaceHigh
    // Container tone for surface level 2.
    val containerColor = if (theme.isDark) {
        val dark = theme.isDark
        val level = 2.coerceIn(0, 2)
        if (level != 0) {
            if (level != 1) {
                if (dark) lerp(theme.surfaceHigh, theme.onSurface, 0.065f) else theme.secondary
            } else {
                if (dark) theme.surfaceHigh else theme.surface
            }
        } else {
            theme.surface
        }
    } else {
        theme.surface
    }
    BoxWithConstraints(modifier.fillMaxWidth().heightIn(min = 40.dp)) {
        // 300dp across 3 entries gives 100dp per segment.
        val segmentWidth = maxWidth / count
        Box(
            Modifier
                .fillMaxSize()
                .background(containerColor)
        )
        // Drawn after the container so the pill sits on top of it. It is offset by whole segments,
        // so index 2 starts at 200dp in the example above.
        Box(
            Modifier
                .offset(x = segmentWidth * selectedIndex)
                .width(segmentWidth)
                .fillMaxHeight()
                .background(pillColor)
        )
        // The row is drawn last so labels and click targets sit above the pill. Equal weights give
        // each cell the same width as segmentWidth.
        Row(Modifier.fillMaxSize()) {
            page.forEachIndexed { index, title ->
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // The haptic tick fires before onSelect, so it still plays if the
                            // callback recomposes this selector.
                            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                            onSelect(index)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(title)
                }
            }
        }
    }
}

/**
 * Header row with a centered title and an optional trailing confirm action.
 */
@Composable
fun showConfirmationDialog(
    title: String,
    modifier: Modifier = Modifier,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)?,
    cancelLabel: String = "Cancel",
    confirmLabel: String = "Done",
    enabled: Boolean = true,
) {
    Box(
        modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .padding(horizontal = dsSpacing())
    ) {
        // The 88dp side padding keeps the centered title clear of the trailing confirm button.
        Text(
            title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 88.dp)
                .semantics { heading() },
            color = dsTheme().onSurface,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = dsTypography().title,
        )
        if (onConfirm != null) {
            dsTextButton(confirmLabel, onConfirm, Modifier.align(Alignment.CenterEnd), enabled, true)
        }
    }
}

/**
 * "Length" slider with its current value shown beside the label.
 */
@Composable
fun showLengthField(
    value: Float,
    onValueChange: (Float) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    Column(modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Length",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dsSpacing()),
                style = dsTheme().text.label,
            )
            Text(
                label,
                color = dsTheme().primary,
                style = dsTheme().text.value.merge(dsTheme().text.mono),
            )
        }
        // stateDescription is set to label, so accessibility services announce the label text
        // instead of the raw slider value.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { stateDescription = label },
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors(
                thumbColor = dsTheme().primary,
                activeTrackColor = dsTheme().primary,
                activeTickColor = dsTheme().secondary,
                inactiveTrackColor = dsTheme().surfaceVariant,
                inactiveTickColor = dsTheme().outline,
            ),
        )
    }
}

/**
 * Snackbar host for the given state.
 */
@Composable
fun showEmptyState(hostState: SnackbarHostState, modifier: Modifier) {
    SnackbarHost(hostState, modifier) { data ->
        Snackbar(data)
    }
}
