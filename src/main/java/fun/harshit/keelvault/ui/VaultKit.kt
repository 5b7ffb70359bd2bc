/*
 * Composable pieces for vault screens: a selectable category tile with a count, an entry-type
 * icon, a label and value row, a width-capped footnote, a badge-and-title header, and a scrolling
 * page that carries that header above caller content. Colours are read from
 * ThemeParser.activeTheme() at each use, and text styles come from currentTheme(). PromptPage
 * repeats PromptHeader's badge, title and subtitle layout inline rather than calling it, so a
 * change to the header's look has to be made in both places.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import `fun`.harshit.keelvault.data.VaultEntry
import app.ui.Glyphs
import app.ui.IconSizeTokens
import app.ui.groupRow
import app.ui.SpacingTokens
import app.ui.ThemeIcon
import app.ui.ThemeParser
import app.ui.pressable
import app.ui.currentTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.safeDrawingPadding

@Composable
fun CategoryTile(
    icon: ImageVector,
    count: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The count turns accent when selected and muted otherwise, while the icon and label below
    // switch between accent and textPrimary.
    val countColor = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().textMuted
    // Unselected tiles take their surface tone from the level index and the dark flag
    val tileColor = if (selected) {
        // The selected fill is accent at 16% alpha, the same tint the header badges use.
        ThemeParser.activeTheme().accent.copy(alpha = 0.16f)
    } else {
        // coerceIn keeps the level within 0..2, so the else branch stands for level 2. With the
        // level at 0, the first branch is taken and an unselected tile is painted with surface.
        when (0.coerceIn(0, 2)) {
            0 -> ThemeParser.activeTheme().surface
            1 -> if (ThemeParser.activeTheme().isDark) {
                ThemeParser.activeTheme().surfaceRaised
            } else {
                ThemeParser.activeTheme().surface
            }

            else -> if (ThemeParser.activeTheme().isDark) {
                // Moves the raised surface 6.5% of the way toward textMuted, giving a slightly
                // lighter or greyer tone than surfaceRaised alone.
                lerp(ThemeParser.activeTheme().surfaceRaised, ThemeParser.activeTheme().textMuted, 0.065f)
            } else {
                ThemeParser.activeTheme().background
            }
        }
    }
    Column(
        modifier = modifier
            .pressable(onClick, true, ThemeParser.activeTheme().shapes.medium, null, "Show $label", 0.985f)
            .background(tileColor, ThemeParser.activeTheme().shapes.medium)
            .semantics(mergeDescendants = true) {
                contentDescription = "$label, $count"
            }
            .padding(SpacingTokens.baseSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ThemeIcon(
                imageVector = icon,
                contentDescription = null,
                tint = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().textPrimary
            )
            Text(
                count.toString(),
                color = countColor,
                maxLines = 1,
                style = currentTheme().headline
            )
        }
        // The label is cut with an ellipsis at one line, while the count above is limited to one
        // line with no ellipsis.
        Text(
            text = label,
            color = if (selected) ThemeParser.activeTheme().accent else ThemeParser.activeTheme().textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = currentTheme().caption
        )
    }
}

/**
 * Draws only the entry's type icon. Session entries get the globe in accentDeep, and every other
 * entry gets the key in accent.
 */
@Composable
fun EntryTile(
    entry: VaultEntry
) {
    ThemeIcon(
        imageVector = if (entry.isSession) {
            VaultIcons.Globe
        } else {
            VaultIcons.Key
        },
        contentDescription = null,
        tint = if (entry.isSession) {
            ThemeParser.activeTheme().accentDeep
        } else {
            ThemeParser.activeTheme().accent
        }
    )
}

/**
 * The default tint is evaluated at the call site from the theme active during that composition.
 * When icon is null, leadingContent is null, so the row has no leading slot.
 */
@Composable
fun FactRow(
    label: String,
    value: String,
    icon: ImageVector? = null,
    tint: Color = ThemeParser.activeTheme().accent
) {
    groupRow(
        Modifier, remember { MutableInteractionSource() }, false,
        label = label,
        subtitle = null,
        leadingContent = icon?.let {
            { ThemeIcon(imageVector = it, contentDescription = null, tint = tint) }
        },
        value = value, valueColor = ThemeParser.activeTheme().textSecondary,
        trailingContent = null, showChevron = false, enabled = true, highlighted = false,
    )
}

/**
 * Wraps caption text in horizontal page padding.
 */
@Composable
fun Footnote(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(horizontal = SpacingTokens.horizontalPadding().dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = text,
            modifier = Modifier.widthIn(max = 560.dp),
            color = ThemeParser.activeTheme().textPrimary,
            style = currentTheme().caption
        )
    }
}

/**
 * Stacks a tinted icon badge, a title and a two-line subtitle with mediumSpacing gaps. The badge
 * size is mediumSpacing plus badgeInset, and its icon is smallSpacing plus glyphInset.
 */
@Composable
fun PromptHeader(
    title: String,
    subtitle: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .size((SpacingTokens.mediumSpacing() + IconSizeTokens.badgeInset).dp)
                .clip(ThemeParser.activeTheme().shapes.medium)
                .background(ThemeParser.activeTheme().accent.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center
        ) {
            val shield = Glyphs.header.icon
            ThemeIcon(
                imageVector = shield,
                contentDescription = null,
                tint = ThemeParser.activeTheme().accent,
                size = (SpacingTokens.smallSpacing() + IconSizeTokens.glyphInset).dp
            )
        }
        // The top padding adds to the spacedBy gap, so the title sits further from the badge than
        // the subtitle sits from the title.
        Text(
            text = title,
            modifier = Modifier.padding(top = SpacingTokens.smallSpacing().dp),
            color = ThemeParser.activeTheme().textPrimary,
            style = currentTheme().title
        )
        Text(
            text = subtitle,
            color = ThemeParser.activeTheme().textMuted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = currentTheme().body
        )
    }
}

/**
 * Full-screen scrolling layout: the header block comes first, then the caller's content, in one
 * Column spaced by baseSpacing.
 */
@Composable
fun PromptPage(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val horizontalPadding = SpacingTokens.horizontalPadding().dp
    // The same clamped-level choice as the tiles. With the level at 0, the backdrop is the theme
    // background.
    val backdrop = when (0.coerceIn(0, 2)) {
        0 -> ThemeParser.activeTheme().background
        1 -> if (ThemeParser.activeTheme().isDark) {
            ThemeParser.activeTheme().surface
        } else {
            ThemeParser.activeTheme().background
        }

        else -> if (ThemeParser.activeTheme().isDark) {
            ThemeParser.activeTheme().surfaceRaised
        } else {
            ThemeParser.activeTheme().surface
        }
    }
    // The background is applied before safeDrawingPadding, so the backdrop colour extends under
    // the system bars while the content is inset from them.
    val backgroundModifier = modifier
        .fillMaxSize()
        .background(backdrop)
    Column(
        modifier = backgroundModifier.safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(vertical = SpacingTokens.largeSpacing().dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.baseSpacing.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only this header block gets the horizontal padding.
        Column(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .size((SpacingTokens.mediumSpacing() + IconSizeTokens.badgeInset).dp)
                    .clip(ThemeParser.activeTheme().shapes.medium)
                    .background(ThemeParser.activeTheme().accent.copy(alpha = 0.16f)),
                contentAlignment = Alignment.Center
            ) {
                val shield = Glyphs.header.icon
                ThemeIcon(
                    imageVector = shield,
                    contentDescription = null,
                    tint = ThemeParser.activeTheme().accent,
                    size = (SpacingTokens.smallSpacing() + IconSizeTokens.glyphInset).dp
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(top = SpacingTokens.smallSpacing().dp),
                color = ThemeParser.activeTheme().textPrimary,
                style = currentTheme().title
            )
            Text(
                text = subtitle,
                color = ThemeParser.activeTheme().textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = currentTheme().body
            )
        }
        // Content runs in the outer ColumnScope without horizontal padding, so it spans the full
        // width and must add its own side insets if it needs them.
        content()
    }
}
