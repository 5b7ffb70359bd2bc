package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Chip and button looks; the ordinal picks the colours in [Chip]. */
enum class ChipVariant { Primary, Tonal, Ghost, Danger }

/** Banner tones of [messageBanner]. */
enum class BannerTone { Info, Success, Warning, Error }

/** Which vector of a Phosphor icon a name is served with. */
enum class IconVariant { Regular, Fill, Mirrored, Rotated180 }

/** Background style of the large-title bar in [ChipContent]. */
enum class BarStyle { Flat, Tonal, Raised }

@JvmField
val LocalBarStyle = staticCompositionLocalOf { BarStyle.Flat }

/** True where chips in a row share its width. */
@JvmField
val LocalChipFillWidth = staticCompositionLocalOf { false }

object TopBarBackdropTokens {
    /** Horizontal inset of the content under the top bar, in dp. */
    @JvmStatic
    fun contentHorizontalPadding(): Float = SpacingTokens.mediumSpacing()
}

/** Badge and padding sizes for [ContrastAwareText] and [BackButton]. */
object TextDefaults {
    val horizontalPadding = 8.dp
    val verticalPadding = 2.dp
    val labelSpacing = 4.dp

    /** A dark theme with the glass material. */
    fun isDarkGlass(): Boolean = ThemeParser.activeTheme().let { it.isDark && it.extras.material == "glass" }
}

/** One tab of [TabBarContent]. */
class TabItem(
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector,
    val contentDescription: String?,
    val count: Int,
)

/** What a row of a [LabeledCard] tells the card's measure policy about the divider below it. */
class DividerParentData(@JvmField val showDivider: Boolean, val inset: Dp?)

/** Sets the divider data of a row: its start inset and whether a divider follows it. */
class GroupRowElement(private val inset: Dp?, private val showDivider: Boolean) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = DividerParentData(showDivider, inset)
}

/**
 * The design system's raised look: under high contrast a thin outline in the outline colour,
 * otherwise a soft shadow whose colours are black at 10% and 14%.
 */
fun Modifier.dsShadow(shape: Shape): Modifier =
    if (ThemeParser.activeTheme().overrides.highContrast) {
        border(BorderStroke(BorderWidths.thinBorder.dp, ThemeParser.activeTheme().outline), shape)
    } else {
        shadow(8.dp, shape, false, Color.Black.copy(alpha = 0.1f), Color.Black.copy(alpha = 0.14f))
    }

/** The card of [Dialog]: title, body, the caller's content and the buttons, over a scrim. */
@Composable
fun DialogContent(
    scrimAlpha: Float,
    maxHeightDp: Float,
    dismissLabel: String?,
    confirmLabel: String,
    onConfirm: () -> Unit,
    confirmColor: Color,
    stackButtons: Boolean,
    onDismiss: () -> Unit,
    title: String,
    body: String?,
    content: (@Composable () -> Unit)?,
) {
    val theme = ThemeParser.activeTheme()
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = scrimAlpha)), contentAlignment = Alignment.Center) {
        Column(
            Modifier
                .padding(SpacingTokens.largeSpacing().dp)
                .widthIn(max = 420.dp)
                .heightIn(max = maxHeightDp.dp)
                .dsShadow(theme.shapes.large)
                .clip(theme.shapes.large)
                .background(theme.surfaceRaised)
                .padding(SpacingTokens.largeSpacing().dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
        ) {
            Text(title, Modifier.semantics { heading() }, color = theme.textPrimary, style = currentTheme().title)
            if (body != null) Text(body, color = theme.textSecondary, style = currentTheme().body)
            content?.invoke()
            val buttons: @Composable () -> Unit = {
                if (dismissLabel != null) Label(dismissLabel, onDismiss, false, theme.textSecondary, Modifier)
                Label(confirmLabel, onConfirm, true, confirmColor, Modifier)
            }
            if (stackButtons) {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) { buttons() }
            } else {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { buttons() }
            }
        }
    }
}
