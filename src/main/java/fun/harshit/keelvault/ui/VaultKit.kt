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
import theme.Glyphs
import app.ui.IconSizeTokens
import theme.LabeledItem
import theme.SizedIcon
import app.ui.SpacingTokens
import theme.ThemeIcon
import app.ui.ThemeParser
import theme.pageHorizontalPadding
import theme.pressable
import theme.vaultShape
import theme.vaultTypography

@Composable
fun CategoryTile(
    icon: n0.g_2,
    count: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val countColor = if (selected) ThemeParser.activeTheme.accent else ThemeParser.activeTheme.textMuted
    // Unselected tiles take their surface tone from the level index and the dark flag
    val tileColor = if (selected) {
        // The selected tint is the accent at 16% alpha, so whatever lies under the tile shows
        // through. The header badge uses the same 0.16 alpha.
        ThemeParser.activeTheme.accent.copy(alpha = 0.16f)
    } else {
        // Branch 0 uses the plain surface in both modes. Only dark mode steps up for 1 and above.
        when (androidx.fragment.app.l_2.y(0, 0, 2)) {
            0 -> ThemeParser.activeTheme.surface
            1 -> if (ThemeParser.activeTheme.isDark) {
                ThemeParser.activeTheme.surfaceRaised
            } else {
                ThemeParser.activeTheme.surface
            }

            else -> if (ThemeParser.activeTheme.isDark) {
                // This blends 6.5% of the muted text colour into the raised surface per channel. A
                // channel at 0.10 moving toward 0.60 becomes 0.10 + 0.065 × 0.5 = 0.1325.
                lerp(ThemeParser.activeTheme.surfaceRaised, ThemeParser.activeTheme.textMuted, 0.065f)
            } else {
                ThemeParser.activeTheme.background
            }
        }
    }
    Column(
        modifier = modifier
            .pressable(onClick, false, vaultShape(), null, "Show $label", 0.985f)
            .background(tileColor, vaultShape())
            .semantics(mergeDescendants = true) {
                contentDescription = "$label, $count"
            }
            .padding(SpacingTokens.baseSpacing),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing),
        horizontalAlignment = a0.b_2.n
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = y.l_2.e,
            verticalAlignment = a0.b_2.l
        ) {
            SizedIcon(
                icon = icon,
                contentDescription = null,
                tint = if (selected) ThemeParser.activeTheme.accent else ThemeParser.activeTheme.textPrimary
            )
            // The count is held to one line with no ellipsis. It is muted unless the tile is
            // selected.
            Text(
                count.toString(),
                color = countColor,
                maxLines = 1,
                style = vaultTypography().numeral
            )
        }
        Text(
            text = label,
            color = if (selected) ThemeParser.activeTheme.accent else ThemeParser.activeTheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = vaultTypography().caption
        )
    }
}

@Composable
fun EntryTile(
    entry: VaultEntry
) {
    ThemeIcon(
        icon = if (entry.isSession) {
            VaultIcons.globe
        } else {
            VaultIcons.key
        },
        contentDescription = null,
        tint = if (entry.isSession) {
            ThemeParser.activeTheme.secondaryAccent
        } else {
            ThemeParser.activeTheme.accent
        }
    )
}

@Composable
fun FactRow(
    label: String,
    value: String,
    icon: n0.g_2? = null,
    tint: Color = ThemeParser.activeTheme.accent
) {
    LabeledItem(
        label = label,
        value = value,
        icon = icon?.let {
            { ThemeIcon(icon = it, contentDescription = null, tint = tint) }
        }
    )
}

@Composable
fun Footnote(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(horizontal = pageHorizontalPadding()),
        contentAlignment = a0.b_2.b
    ) {
        Text(
            text = text,
            modifier = Modifier.widthIn(max = 560.dp),
            color = ThemeParser.activeTheme.textPrimary,
            style = vaultTypography().caption
        )
    }
}

@Composable
fun PromptHeader(
    title: String,
    subtitle: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing),
        horizontalAlignment = a0.b_2.n
    ) {
        Box(
            modifier = Modifier
                .size(SpacingTokens.mediumSpacing + IconSizeTokens.badgeInset)
                .clip(vaultShape())
                .background(ThemeParser.activeTheme.accent.copy(alpha = 0.16f)),
            contentAlignment = a0.b_2.f
        ) {
            val shield = Glyphs.header.icon
            SizedIcon(
                icon = shield,
                contentDescription = null,
                tint = ThemeParser.activeTheme.accent,
                size = SpacingTokens.smallSpacing + IconSizeTokens.glyphInset
            )
        }
        // The top padding adds smallSpacing on top of the column's mediumSpacing gap between badge
        // and title.
        Text(
            text = title,
            modifier = Modifier.padding(top = SpacingTokens.smallSpacing),
            color = ThemeParser.activeTheme.textPrimary,
            style = vaultTypography().title
        )
        // The subtitle is clipped to two lines with an ellipsis.
        Text(
            text = subtitle,
            color = ThemeParser.activeTheme.textMuted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = vaultTypography().body
        )
    }
}

@Composable
fun PromptPage(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Horizontal padding wraps only the header column. content() gets none and must inset itself.
    val horizontalPadding = pageHorizontalPadding()
    // Light mode goes background, background, surface for 0, 1 and above. Dark mode goes
    // background, surface, surfaceRaised.
    val backdrop = when (androidx.fragment.app.l_2.y(0, 0, 2)) {
        0 -> ThemeParser.activeTheme.background
        1 -> if (ThemeParser.activeTheme.isDark) {
            ThemeParser.activeTheme.surface
        } else {
            ThemeParser.activeTheme.background
        }

        else -> if (ThemeParser.activeTheme.isDark) {
            ThemeParser.activeTheme.surfaceRaised
        } else {
            ThemeParser.activeTheme.surface
        }
    }
    // The backdrop is applied before scrolling, so it fills the screen and stays put while the
    // content moves.
    val backgroundModifier = modifier
        .fillMaxSize()
        .background(backdrop)
    // Vertical padding comes after verticalScroll, so it sits inside the scrolled content and
    // scrolls away with it.
    Column(
        modifier = y.e_2.f(y.e_2.g(backgroundModifier))
            .verticalScroll(rememberScrollState())
            .padding(vertical = SpacingTokens.largeSpacing),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.baseSpacing),
        horizontalAlignment = a0.b_2.n
    ) {
        Column(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing),
            horizontalAlignment = a0.b_2.n
        ) {
            Box(
                modifier = Modifier
                    .size(SpacingTokens.mediumSpacing + IconSizeTokens.badgeInset)
                    .clip(vaultShape())
                    .background(ThemeParser.activeTheme.accent.copy(alpha = 0.16f)),
                contentAlignment = a0.b_2.f
            ) {
                val shield = Glyphs.header.icon
                SizedIcon(
                    icon = shield,
                    contentDescription = null,
                    tint = ThemeParser.activeTheme.accent,
                    size = SpacingTokens.smallSpacing + IconSizeTokens.glyphInset
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(top = SpacingTokens.smallSpacing),
                color = ThemeParser.activeTheme.textPrimary,
                style = vaultTypography().title
            )
            Text(
                text = subtitle,
                color = ThemeParser.activeTheme.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = vaultTypography().body
            )
        }
        // The content sits in the outer column, baseSpacing below the header, with no horizontal
        // padding.
        content()
    }
}
