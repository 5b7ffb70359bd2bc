/*
 * Shows a paused-access notice: a labelled item saying server requests are refused until resumed,
 * followed by a full-width tonal Resume button that calls onResume.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ChipVariant
import app.ui.LabeledItem
import app.ui.actionButton
import androidx.compose.ui.unit.dp
import app.ui.SpacingTokens.mediumSpacing

/** Banner shown when Jarvis access is paused, with a Resume button. */
internal class ListContentPausedBanner(
    private val onResume: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        LabeledItem(
            label = "Jarvis access is paused",
            desc = "Requests from the server are refused until you resume.",
            icon = PausedBannerIcon,
        )
        // The Box pads the button on every side by the medium spacing token, taken as dp, and the
        // button fills the remaining width.
        Box(Modifier.fillMaxWidth().padding(mediumSpacing().dp)) {
            actionButton(
                "Resume",
                onResume,
                Modifier.fillMaxWidth(),
                ChipVariant.Tonal,
            )
        }
    }
}
