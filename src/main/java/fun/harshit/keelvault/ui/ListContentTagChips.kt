package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.chip
import k2.A0

/** Row of tag filter chips; tapping the selected tag clears the filter. */
internal class ListContentTagChips(
    private val tags: List<String>,
    private val tag: String,
    private val filter: ListFilter,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        for (t1 in tags) {
            // The same A0 test drives the highlight and the tap: on a match filter.tag becomes
            // null, otherwise t1.
            chip(
                label = t1,
                selected = tag.A0(t1),
                onClick = { filter.tag = if (tag.A0(t1)) null else t1 },
            )
        }
    }
}
