/*
 * Builds the bottom tab bar as a composable that takes the caller's modifier and lays out a Row of
 * equal-width slots, one per item in list order. Each slot works out whether it is selected by
 * comparing its index with selectedIndex. It animates one tint that the icon and the label share,
 * and reports taps through onTabSelected with the tapped index. An out-of-range selectedIndex
 * leaves every tab unselected, and an empty list gives an empty row of toolbar height.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Bottom tab bar content: one selectable slot per [TabItem] with an icon,
 * an optional count badge and a single-line label.
 */
fun TabBarContent(
    items: List<TabItem>,
    selectedIndex: Int,
    view: View,
    onTabSelected: (Int) -> Unit,
): @Composable (Modifier) -> Unit = { modifier ->
    Row(
        modifier = modifier.heightIn(min = SpacingTokens.toolbarHeight.dp),
    ) {
        // The list index is both the selection key and the value passed to onTabSelected, so
        // reordering items changes which tab selectedIndex points at.
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // The selected tab eases to the primary tone, the others to the text tone.
            val tint by animateColorAsState(
                targetValue = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().textSecondary,
                animationSpec = AnimationDefaults.colorSpec(),
                label = "ds-tab",
            )
            // weight(1f) splits the row width evenly, so four items each get a quarter, and
            // fillMaxHeight stretches every slot to the row's height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .heightIn(min = SpacingTokens.toolbarHeight.dp)
                    .selectable(
                        selected = selected,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Tab,
                    ) {
                        // The haptic tick fires only when switching to a different tab; indication
                        // is null, so no ripple is drawn on press.
                        if (!selected) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        // The callback runs even for a tap on the tab that is already selected, so
                        // the caller sees repeat taps too.
                        onTabSelected(index)
                    }
                    .padding(horizontal = SpacingTokens.tinySpacing().dp, vertical = SpacingTokens.tinySpacing().dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box {
                    ThemeIcon(
                        imageVector = if (selected) item.selectedIcon else item.icon,
                        contentDescription = item.contentDescription,
                        tint = tint,
                    )
                    // A count of zero or below shows no badge; 42 shows "42" and 150 is capped to
                    // "99+".
                    val count = item.count
                    // Badge overlay anchored to the icon's top end corner.
                    if (count > 0) {
                        ContrastAwareText(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .graphicsLayer {
                                    // Centre the badge on the corner.
                                    translationX = size.width / 2f
                                    // size is the badge's own drawn size, so a 20 by 16 badge
                                    // moves 10 right and 8 up; the shift only affects drawing and
                                    // does not enlarge the Box.
                                    translationY = -size.height / 2f
                                },
                            text = if (count > 99) "99+" else count.toString(),
                            color = ThemeParser.activeTheme().danger,
                        )
                    }
                }
                // The label is held to one line with an ellipsis, so a long label is cut off
                // rather than wrapping onto a second line.
                Text(
                    text = item.label,
                    color = tint,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = currentTheme().labelSmall,
                )
            }
        }
    }
}
