/*
 * Turns the plain arguments Java passes into the Compose types each call needs, then calls
 * straight through. A Long becomes a Color by reinterpreting its 64 bits with toULong. A Long
 * becomes an Offset, Size or CornerRadius by taking the first float from its high 32 bits and the
 * second from its low 32. Float lengths become dp or sp at the call. Int codes pick enum-like
 * values from small fixed tables, and a code outside a table lands on that table's else value.
 */
@file:JvmName("ComposeJava")

package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// The Java files of app.ui call Compose members whose JVM names Kotlin mangles because they take
// or return a value class (Color, Offset, Size, CornerRadius, Dp). javac can't name those, so each
// one is reached here under a plain name. Colors, offsets, sizes and corner radii travel as their
// packed Long; color(...) and offset(...) box one where a lambda hands it back as an object.

private fun offsetOf(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))

/**
 * The boxed Offset takes x from the high half and y from the low half, so packFloats(3f, 4f) comes
 * back as Offset(3, 4).
 */
fun offset(packed: Long): Any = offsetOf(packed)

/**
 * toULong keeps the bit pattern, so a Long with the sign bit set still maps to its Color, and
 * value(color(v)) returns v.
 */
fun color(value: Long): Any = Color(value.toULong())

/**
 * The cast throws for null or for any object that is not a Color.
 */
fun value(color: Any?): Long = (color as Color).value.toLong()

/**
 * Keeps the color's channels and color space and replaces only alpha: opaque black with alpha 0.5
 * comes back as half-transparent black, packed again.
 */
fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * Width goes in the high half and height in the low half, so a 200 by 100 pixel area reads back as
 * width 200 and height 100.
 */
fun size(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

fun width(size: Long): Float = unpackFloat1(size)

fun height(size: Long): Float = unpackFloat2(size)

/**
 * Fills the whole draw area, from (0, 0) to the scope's size, because no offset or size is given.
 */
fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

/**
 * The same full-area fill, painted with a brush instead of a single color.
 */
fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/**
 * Covers the whole draw area. The packed radius gives x from its high half and y from its low
 * half, so unequal halves make elliptical corners.
 */
fun drawRoundRect(scope: DrawScope, color: Long, cornerRadius: Long) =
    scope.drawRoundRect(Color(color.toULong()), cornerRadius = CornerRadius(unpackFloat1(cornerRadius), unpackFloat2(cornerRadius)))

/**
 * Starts at (0, 0) and uses the packed size instead of the scope's, so a size smaller than the
 * area leaves the rest undrawn.
 */
fun drawRoundRect(scope: DrawScope, color: Long, size: Long, cornerRadius: Long) =
    scope.drawRoundRect(Color(color.toULong()), size = Size(unpackFloat1(size), unpackFloat2(size)), cornerRadius = CornerRadius(unpackFloat1(cornerRadius), unpackFloat2(cornerRadius)))

/**
 * Both endpoints are packed offsets, and strokeWidth is in pixels because DrawScope measures in
 * pixels.
 */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), offsetOf(start), offsetOf(end), strokeWidth)

/**
 * startX and endX are pixel positions. The colors are spread evenly between them, and the end
 * colors continue past them.
 */
fun horizontalGradient(colors: List<Color>, startX: Float, endX: Float): Brush = Brush.horizontalGradient(colors, startX, endX)

/** Draws [brush] over [size] at [topLeft] with [BlendMode.DstIn], so it masks what is drawn below. */
fun drawRectDstIn(scope: DrawScope, brush: Brush, topLeft: Long, size: Long) =
    scope.drawRect(brush, offsetOf(topLeft), Size(unpackFloat1(size), unpackFloat2(size)), blendMode = BlendMode.DstIn)

/**
 * start and end are packed offsets that fix the gradient's line.
 */
fun linearGradient(colors: List<Color>, start: Long, end: Long): Brush = Brush.linearGradient(colors, offsetOf(start), offsetOf(end))

/**
 * center is a packed offset and radius is in pixels.
 */
fun radialGradient(colors: List<Color>, center: Long, radius: Float): Brush = Brush.radialGradient(colors, offsetOf(center), radius)

/** 0 is [LiveRegionMode.Polite], 1 [LiveRegionMode.Assertive]. */
fun setLiveRegion(receiver: SemanticsPropertyReceiver, mode: Int) {
    // Any mode other than 0, such as 2 or -1, gives Assertive.
    receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
}

/** 0 is [CompositingStrategy.Auto], 1 [CompositingStrategy.Offscreen], 2 [CompositingStrategy.ModulateAlpha]. */
fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    // Code 0, code 3 and every other unlisted value give Auto.
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

/**
 * Returns the dp amount as a bare Float, so the caller must read it as dp, not pixels.
 */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/**
 * Wraps one packed color in a Brush for calls such as border that take a brush.
 */
fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))

/**
 * width is read as dp, so 1f is one dp at any density.
 */
fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

@JvmName("clickable")
fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

/**
 * onLongClick may be null. onClick is passed by name, so every Compose parameter between
 * onLongClick and onClick keeps its default.
 */
@OptIn(ExperimentalFoundationApi::class)
@JvmName("combinedClickable")
fun combinedClickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onClick: () -> Unit,
): Modifier = modifier.combinedClickable(interactionSource, indication, enabled, onClickLabel, role, onLongClickLabel, onLongClick, onClick = onClick)

/**
 * all is in dp and is applied to all four sides.
 */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * The same all-sides dp padding, given as a PaddingValues for parameters that take one.
 */
fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

/**
 * horizontal pads start and end, and vertical pads top and bottom, both in dp.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * start and end follow the layout direction, so in right-to-left layouts start is the right side.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** Float.NaN stands for an unspecified bound. */
fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

/**
 * Paints the unpacked color in the given shape behind the content.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/**
 * All three colors arrive as packed Longs. The message and the action come from data.
 */
@Composable
fun snackbar(data: SnackbarData, modifier: Modifier, shape: Shape, containerColor: Long, contentColor: Long, actionColor: Long) =
    Snackbar(data, modifier, shape = shape, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), actionColor = Color(actionColor.toULong()))

/** textAlign 0 leaves the alignment unset; 1 to 6 are Left, Right, Center, Justify, Start, End. A null style is LocalTextStyle's. */
@Composable
fun text(text: String, modifier: Modifier, textAlign: Int, style: TextStyle?) {
    // Codes outside 1 to 6, such as 7 or -1, also give null.
    val align = when (textAlign) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
    // The null check runs on each composition, so a null style follows the LocalTextStyle in
    // effect where text is called.
    Text(text, modifier, textAlign = align, style = style ?: LocalTextStyle.current)
}

@JvmOverloads
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean = false) =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

/**
 * Sets only the fill. The fill type, stroke and other settings keep ImageVector.Builder's
 * defaults.
 */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder = builder.addPath(pathData, fill = fill)

/** fillType 1 is [PathFillType.EvenOdd]; caps 0 to 2 are Butt, Round, Square; joins 0 to 2 Miter, Round, Bevel. */
fun addPath(
    builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush?, stroke: Brush?,
    strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int,
): ImageVector.Builder = builder.addPath(
    pathData,
    pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
    fill = fill,
    stroke = stroke,
    strokeLineWidth = strokeLineWidth,
    strokeLineCap = when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    strokeLineJoin = when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
)

/** Sizes and spacing in sp; a null family is the default one. */
fun textStyle(fontSize: Float, fontWeight: FontWeight, fontFamily: FontFamily?, letterSpacing: Float, lineHeight: Float): TextStyle =
    TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing.sp, lineHeight = lineHeight.sp)

/** A system font by family name at [weight], with [variationSettings] applied. */
fun deviceFont(familyName: String, weight: FontWeight, variationSettings: FontVariation.Settings): Font =
    Font(DeviceFontFamilyName(familyName), weight, FontStyle.Normal, variationSettings)

/**
 * size is read as dp, so the corner keeps the same dp radius at any shape size.
 */
fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

/**
 * All four corners get the same dp radius.
 */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/**
 * The packed target becomes a Color before the call. Each new target starts an animation toward it
 * under animationSpec, and label names that animation.
 */
@Composable
fun animateColorAsState(targetValue: Long, animationSpec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(Color(targetValue.toULong()), animationSpec, label)
