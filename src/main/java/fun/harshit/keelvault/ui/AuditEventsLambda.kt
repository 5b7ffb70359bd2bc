package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.Composable
import app.ui.AppIcons
import app.ui.ChipIcon
import app.ui.LabeledItem
import app.ui.ThemeParser
import `fun`.harshit.keelvault.data.AuditEvent
import java.text.SimpleDateFormat
import java.util.Date

private class AuditEventsLambda(
    private val events: List<AuditEvent>,
    private val format: SimpleDateFormat
) {
    @Composable
    fun invoke() {
        events.forEach { ev ->
                val good = ev.outcome.startsWith("approved") || ev.outcome.startsWith("allowed")
                LabeledItem(
                    title = "${
                        ev.outcome.replaceFirstChar { it.uppercase() }
                    }: ${ev.kind} ${ev.origin.removePrefix("https://")}",
                    body = "${format.format(Date(ev.at))}" +
                            (if (ev.account.isBlank()) "" else " as ${ev.account}") +
                            (if (ev.detail.isBlank()) "" else "\n${ev.detail}"),
                    leading = {
                        ChipIcon(
                            if (good) AppIcons.Check.icon() else AppIcons.Close.icon(),
                            tint = if (good) ThemeParser.activeTheme().positive
                            else ThemeParser.activeTheme().secondary
                        )
                    }
                )
            }
    }
}
