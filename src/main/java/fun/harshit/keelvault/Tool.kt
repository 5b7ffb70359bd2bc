package `fun`.harshit.keelvault

import android.content.Context
import kotlinx.serialization.json.JsonObject

/**
 * An agent tool: its [name], what it does, the access it [requires] (read, write or sensitive), its
 * [params], and the [handler] that answers with text.
 */
class Tool(
    val name: String,
    val description: String,
    val requires: String,
    val params: List<ToolParam> = emptyList(),
    val handler: (Context, JsonObject) -> String,
)
