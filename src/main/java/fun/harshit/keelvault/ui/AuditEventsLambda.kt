/*
 * Renders one labeled row per audit event, in list order, with a check or close chip chosen by
 * whether the event's outcome counts as approved. Time, account and detail go into each row's
 * description.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import app.ui.ChipIcon
import app.ui.KitIcons
import app.ui.LabeledItem
import app.ui.ThemeParser
import `fun`.harshit.keelvault.data.AuditEvent
import java.text.SimpleDateFormat
import java.util.Date

internal class AuditEventsLambda(
    private val events: List<AuditEvent>,
    private val format: SimpleDateFormat
) {
    @Composable
    fun invoke() {
        // An empty events list renders no rows at all.
        events.forEach { ev ->
                val good = ev.outcome.startsWith("approved") || ev.outcome.startsWith("allowed")
                LabeledItem(
                    label = "${
                        ev.outcome.replaceFirstChar { it.uppercase() }
                    }: ${ev.kind} ${ev.origin.removePrefix("https://")}",
                    desc = format.format(Date(ev.at)) +
                            (if (ev.account.isBlank()) "" else " as ${ev.account}") +
                            (if (ev.detail.isBlank()) "" else "\n${ev.detail}"),
                    icon = {
                        ChipIcon(
                            if (good) KitIcons.Selected.vector() else Icons.Rounded.Close,
                            containerColor = if (good) ThemeParser.activeTheme().success
                            else ThemeParser.activeTheme().textSecondary
                        )
                    }
                )
            }
    }
}
