package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.chip

/** Row of tag filter chips; tapping the selected tag clears the filter. */
internal class ListContentTagChips(
    private val tags: List<String>,
    private val tag: String?,
    private val filter: ListFilter,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        for (tagName in tags) {
            // The same equality test drives the highlight and the tap: on a match filter.tag becomes
            // null, otherwise tagName.
            chip(
                label = tagName,
                selected = tag == tagName,
                onClick = { filter.tag = if (tag == tagName) null else tagName },
                modifier = Modifier, trailingIcon = null, tone = null, enabled = true, contentDescription = null,
            )
        }
    }
}
