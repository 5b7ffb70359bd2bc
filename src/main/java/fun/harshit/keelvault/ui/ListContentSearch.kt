/*
 * Search field for logins that displays the passed query but writes each edit only into filter.q.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.DsSearchField

/** Search field that filters the logins. */
internal class ListContentSearch(
    private val query: String,
    private val filter: ListFilter,
) {
    @Composable
    operator fun invoke() {
        DsSearchField(
            query = query,
            onQueryChange = { filter.q = it },
            modifier = Modifier.fillMaxWidth(),
            hint = "Search logins",
        )
    }
}
