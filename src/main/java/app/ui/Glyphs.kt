/*
 * Ties the design system's icon names to Material rounded icons and builds a centred card from
 * them. KitIcons hands out its vector through vector(), while Glyphs exposes its icon as a
 * property. CenteredCard reads that property and draws the glyph tinted in a 56 dp accent circle.
 * Below it come a title, a muted line and a full-width action button, inside a LabeledCard capped
 * at 480 dp wide.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Inbox
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The design system's named action icons. */
enum class KitIcons(private val icon: ImageVector) {
    Add(Icons.Rounded.Add),
    Lock(Icons.Rounded.Lock),
    Selected(Icons.Rounded.Check);

    /**
     * Returns the vector the constant was built with, so every call yields that same ImageVector.
     */
    fun vector(): ImageVector = icon
}

/** Larger glyphs that head a page or an empty card. */
enum class Glyphs(val icon: ImageVector) {
    empty(Icons.Rounded.Inbox),
    header(Icons.Rounded.Shield),
}

/** A card centred on the screen: glyph, title, a line below it and one action. */
@Composable
fun CenteredCard(title: String, sub: String, icon: Glyphs, action: String, onAction: () -> Unit) {
    // The theme is read once here and serves all the card's colours and text styles.
    val theme = ThemeParser.activeTheme()
    Box(Modifier.fillMaxSize().padding(SpacingTokens.largeSpacing().dp), contentAlignment = Alignment.Center) {
        LabeledCard(Modifier.widthIn(max = 480.dp)) {
            Column(
                Modifier.fillMaxWidth().padding(SpacingTokens.largeSpacing().dp),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The circle uses the accent at 16% alpha, and the icon on it uses the full
                // accent.
                Box(Modifier.size(56.dp).background(theme.accent.copy(alpha = 0.16f), CircleShape), contentAlignment = Alignment.Center) {
                    ThemeIcon(icon.icon, null, tint = theme.accent)
                }
                Text(title, color = theme.textPrimary, style = theme.typography.title, textAlign = TextAlign.Center)
                Text(sub, color = theme.textMuted, style = theme.typography.body, textAlign = TextAlign.Center)
                // The action button spans the card's full inner width.
                actionButton(action, onAction, Modifier.fillMaxWidth())
            }
        }
    }
}
