package `fun`.harshit.keelvault

import kit.BannerLevel
import kit.ChipIcon
import kit.ChipVariant
import kit.KitIcons
import kit.LabeledCard
import kit.LabeledItem
import kit.ThemeIcon
import kit.actionButton
import kit.currentTheme
import kit.currentTypography
import kit.drawProgressBar
import kit.messageBanner
import kit.pageMargin
import kit.smallSpacing
import kit.tinySpacing

import `fun`.harshit.keelvault.ui.FactRow
import `fun`.harshit.keelvault.ui.PromptPage
import `fun`.harshit.keelvault.ui.VaultIcons

import androidx.compose.material3.Text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

// Approval prompt for a single request: countdown, account choice, optional reason
// and note, and the Allow/Deny buttons.
@Composable
fun ApprovePage(
    title: String,
    subtitle: String,
    secondsLeft: Long,
    fraction: Float,
    accounts: List<Pair<String, String>>,
    selected: String,
    reason: String,
    note: String?,
    busy: Boolean,
    onPick: (String) -> Unit,
    onAllow: () -> Unit,
    onDeny: () -> Unit,
) {
    val pad = pageMargin()
    val fillWidth = Modifier.fillMaxWidth()
    PromptPage(title, subtitle) {
        Column(
            modifier = Modifier.padding(horizontal = pad),
            verticalArrangement = Arrangement.spacedBy(tinySpacing()),
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar is drawn from fraction alone and is not computed from secondsLeft.
            drawProgressBar(fraction, fillWidth, currentTheme().accent)
            Text(
                "Expires in ${secondsLeft}s. Only this one request is covered.",
                color = currentTheme().mutedText,
                style = currentTypography().caption,
            )
        }
        // The picker appears only for more than one account; otherwise the first entry is shown as
        // a fact, so accounts must not be empty.
        if (accounts.size > 1) {
            LabeledCard("Which account?") {
                // Each pair is (name, display): name is compared with selected and passed to
                // onPick, and display is what the row shows.
                accounts.forEach { (name, display) ->
                    val trailing: (@Composable () -> Unit)? = if (name == selected) {
                        { ThemeIcon(KitIcons.Selected, "Selected", color = currentTheme().iconTint) }
                    } else {
                        null
                    }
                    LabeledItem(
                        display,
                        leadingIcon = { ChipIcon(VaultIcons.Key, null, currentTheme().iconTint) },
                        trailingIcon = trailing,
                        onClick = remember(onPick, name) { { onPick(name) } },
                        maxLines = 1,
                    )
                }
            }
        } else {
            LabeledCard("Account") {
                FactRow(accounts.first().second, "Account", VaultIcons.Key)
            }
        }
        // Whitespace-only reasons count as blank and hide the card.
        if (reason.isNotBlank()) {
            LabeledCard("Reason given by Jarvis (not verified)") {
                LabeledItem(reason, maxLines = 6)
            }
        }
        // A null note hides the warning banner entirely.
        if (note != null) {
            Box(Modifier.padding(horizontal = pad), contentAlignment = Alignment.TopStart) {
                messageBanner(note, fillWidth, BannerLevel.Warning)
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = pad),
            verticalArrangement = Arrangement.spacedBy(smallSpacing()),
            horizontalAlignment = Alignment.Start,
        ) {
            // While busy, both buttons are disabled, so neither action can fire during a check.
            actionButton(if (busy) "Checking" else "Allow", onAllow, fillWidth, enabled = !busy)
            actionButton("Deny", onDeny, fillWidth, variant = ChipVariant.Danger, enabled = !busy)
        }
    }
}
