/*
 * Draws the approval prompt for one pending request: a countdown, an account picker or a fixed
 * account row, an optional unverified reason, an optional warning note, and Allow and Deny
 * buttons. It keeps no state of its own. The selected account, countdown values and busy flag all
 * come from the caller, and user actions leave only through onPick, onAllow and onDeny.
 */
@file:JvmName("ApproveActivityKt")

package `fun`.harshit.keelvault

import app.ui.BannerTone
import app.ui.ChipIcon
import app.ui.ChipVariant
import app.ui.KitIcons
import app.ui.LabeledCard
import app.ui.LabeledItem
import app.ui.SpacingTokens
import app.ui.ThemeIcon
import app.ui.ThemeParser
import app.ui.actionButton
import app.ui.currentTheme
import app.ui.dsProgressBar
import app.ui.messageBanner
import androidx.compose.ui.unit.dp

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
    val pad = SpacingTokens.horizontalPadding().dp
    val fillWidth = Modifier.fillMaxWidth()
    PromptPage(title, subtitle) {
        Column(
            modifier = Modifier.padding(horizontal = pad),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.tinySpacing().dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar takes fraction and the text below takes secondsLeft separately, and nothing
            // here derives one from the other.
            dsProgressBar(fraction, fillWidth, ThemeParser.activeTheme().accent)
            Text(
                "Expires in ${secondsLeft}s. Only this one request is covered.",
                color = ThemeParser.activeTheme().textMuted,
                style = currentTheme().caption,
            )
        }
        // With two or more accounts, each one becomes a clickable row, and only the row whose name
        // equals selected gets the check icon. With a single account, a read-only row shows its
        // display text instead.
        if (accounts.size > 1) {
            LabeledCard(header = "Which account?") {
                accounts.forEach { (name, display) ->
                    val trailing: (@Composable () -> Unit)? = if (name == selected) {
                        { ThemeIcon(KitIcons.Selected.vector(), "Selected", tint = ThemeParser.activeTheme().accent) }
                    } else {
                        null
                    }
                    LabeledItem(
                        display,
                        icon = { ChipIcon(VaultIcons.Key, Modifier, ThemeParser.activeTheme().accent) },
                        trailing = trailing,
                        onClick = remember(onPick, name) { { onPick(name) } },
                        maxLines = 1,
                    )
                }
            }
        } else {
            // accounts.first() throws on an empty list, so this branch needs at least one account.
            LabeledCard(header = "Account") {
                FactRow(accounts.first().second, "Account", VaultIcons.Key)
            }
        }
        // A blank reason, including one made only of spaces, hides the whole card.
        if (reason.isNotBlank()) {
            LabeledCard(header = "Reason given by Jarvis (not verified)") {
                LabeledItem(reason, maxLines = 6)
            }
        }
        if (note != null) {
            Box(Modifier.padding(horizontal = pad), contentAlignment = Alignment.TopStart) {
                messageBanner(note, fillWidth, BannerTone.Warning, null, null)
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = pad),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // While busy, both buttons are disabled and Allow reads Checking, so neither action
            // can fire again during a check.
            actionButton(if (busy) "Checking" else "Allow", onAllow, fillWidth, enabled = !busy)
            actionButton("Deny", onDeny, fillWidth, variant = ChipVariant.Danger, enabled = !busy)
        }
    }
}
