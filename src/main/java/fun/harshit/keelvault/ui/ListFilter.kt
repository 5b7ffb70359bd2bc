package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Live filter state: search query, category and tag. */
class ListFilter {
    /**
     * Compose state, so composables reading these fields recompose whenever one changes.
     */
    var q by mutableStateOf("")
    var cat by mutableStateOf(Cat.All)
    var tag by mutableStateOf<String?>(null)
}
