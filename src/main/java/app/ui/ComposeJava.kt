@file:JvmName("ComposeJava")

package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// The Java files of app.ui call Compose members whose JVM names Kotlin mangles because they take
// or return a value class (Color, Offset, Size, CornerRadius, Dp). javac can't name those, so each
// one is reached here under a plain name. Colors, offsets, sizes and corner radii travel as their
// packed Long; color(...) and offset(...) box one where a lambda hands it back as an object.

private fun offsetOf(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))

fun offset(packed: Long): Any = offsetOf(packed)

fun color(value: Long): Any = Color(value.toULong())

fun value(color: Any?): Long = (color as Color).value.toLong()

fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun size(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

fun width(size: Long): Float = unpackFloat1(size)

fun height(size: Long): Float = unpackFloat2(size)

fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

fun drawRoundRect(scope: DrawScope, color: Long, cornerRadius: Long) =
    scope.drawRoundRect(Color(color.toULong()), cornerRadius = CornerRadius(unpackFloat1(cornerRadius), unpackFloat2(cornerRadius)))

fun drawRoundRect(scope: DrawScope, color: Long, size: Long, cornerRadius: Long) =
    scope.drawRoundRect(Color(color.toULong()), size = Size(unpackFloat1(size), unpackFloat2(size)), cornerRadius = CornerRadius(unpackFloat1(cornerRadius), unpackFloat2(cornerRadius)))

fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), offsetOf(start), offsetOf(end), strokeWidth)

fun linearGradient(colors: List<Color>, start: Long, end: Long): Brush = Brush.linearGradient(colors, offsetOf(start), offsetOf(end))

fun radialGradient(colors: List<Color>, center: Long, radius: Float): Brush = Brush.radialGradient(colors, offsetOf(center), radius)

/** 0 is [LiveRegionMode.Polite], 1 [LiveRegionMode.Assertive]. */
fun setLiveRegion(receiver: SemanticsPropertyReceiver, mode: Int) {
    receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
}

/** 0 is [CompositingStrategy.Auto], 1 [CompositingStrategy.Offscreen], 2 [CompositingStrategy.ModulateAlpha]. */
fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

@JvmName("clickable")
fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

@OptIn(ExperimentalFoundationApi::class)
@JvmName("combinedClickable")
fun combinedClickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit,
): Modifier = modifier.combinedClickable(interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onClick = onClick)
