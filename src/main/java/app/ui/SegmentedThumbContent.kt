/*
 * Draws a segmented control inside a BoxWithConstraintsScope: a rounded track, a shadowed thumb
 * that slides to the selected segment, and a row of equally weighted tab labels on top. The
 * segment width comes from the scope's maximum width and the segment count, and both the thumb
 * offset and the thumb width use it. Each label gets a remembered click action keyed on its
 * selection state, view, callback and position. Each label also carries Tab role plus selected
 * semantics for accessibility.
 */
package app.ui

import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class SegmentedThumbContent(
    val segmentCount: Int,
    val selectedIndex: Int,
    val trackColor: Long,
    val thumbColor: Long,
    val labels: ArrayList<String>,
    val view: View,
    val onSelect: (Int) -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            // With no change information for scope, the composer is asked: 4 marks it changed, 2
            // unchanged.
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The group is skipped only when scope is unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { Content(scope) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    @Composable
    private fun Content(scope: BoxWithConstraintsScope) {
            val padding = 2f
            val constraints = scope.constraints
            val maxWidth: Float
            if (constraints.hasBoundedWidth) {
                maxWidth = scope.maxWidth.value
            } else {
                maxWidth = Float.POSITIVE_INFINITY
            }
            // Inset is 4, the 2 dp padding on both sides: a 300 dp width with 3 segments gives
            // (300 - 4) / 3 ≈ 98.67 dp per segment.
            val inset = padding * padding
            val count = segmentCount
            // segmentCount must be at least 1; with 0, coerceIn(0, -1) below throws.
            val segmentWidth = (maxWidth - inset) / count
            val index = selectedIndex
            // Thumb offset of the selected segment, clamped to the valid range
            val thumbOffset = index.coerceIn(0, count - 1) * segmentWidth
            // Continuing the example, index 5 clamps to 2 and the thumb animates to 197.33 dp with
            // the offset spec.
            val animatedOffset by animateDpAsState(thumbOffset.dp, AnimationDefaults.offsetSpec(), "ds-seg-thumb")
            // The thumb is 28 dp tall with 2 dp above and below, filling the 32 dp track.
            val height = 32f
            val trackShape = ThemeBrushTokens.mediumShape()
            with(scope) {
            // The colors arrive as packed Long values and are rebuilt into Color through toULong.
            Box(Modifier.align(Alignment.Center).fillMaxWidth().height(height.dp).background(Color(trackColor.toULong()), trackShape)) {
                val thumbModifier =
                    Modifier
                        .offset(x = animatedOffset + padding.dp)
                        .padding(vertical = padding.dp)
                        .width(segmentWidth.dp)
                        .height((height - inset).dp)
                        .shadow(padding.dp, ThemeBrushTokens.mediumShape())
                val thumbShape = ThemeBrushTokens.mediumShape()
                Box(thumbModifier.background(Color(thumbColor.toULong()), thumbShape))
            }
            // Placed after the track, so labels draw above the thumb.
            Row(Modifier.fillMaxWidth().padding(horizontal = padding.dp).align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                labels.forEachIndexed { itemIndex, label ->
                    val selected = itemIndex == index
                    val interactionSource = remember { MutableInteractionSource() }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remember(selected, view, onSelect, itemIndex) {
                        ClickAction(selected, view, onSelect, itemIndex, 1) as () -> Unit
                    }
                    Box(
                        Modifier
                            .weight(1.0f)
                            .heightIn(min = 40.dp)
                            .clickable(interactionSource, null, true, null, Role.Tab, onClick)
                            .semantics { this.selected = selected },
                        contentAlignment = Alignment.Center,
                    ) {
                        val textStyle = currentTheme().label
                        // Unselected labels keep the style's own weight.
                        val fontWeight = if (selected) FontWeight.SemiBold else null
                        val textColor = if (selected) ThemeParser.activeTheme().textPrimary else ThemeParser.activeTheme().textSecondary
                        Text(label, color = textColor, fontWeight = fontWeight, textAlign = TextAlign.Center, maxLines = 1, style = textStyle)
                    }
                }
            }
            }
    }
}
