package `fun`.harshit.keelvault

import android.content.Context
import `fun`.harshit.keelvault.data.vaultJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Describes tools as JSON and runs one by name with JSON arguments. */
object ToolKit {
    fun describe(tools: List<Tool>): String = buildJsonArray {
        for (t in tools) addJsonObject {
            put("name", t.name)
            put("description", t.description)
            put("requires", t.requires)
            putJsonArray("params") {
                for (p in t.params) addJsonObject {
                    put("name", p.name); put("type", p.type); put("description", p.desc); put("required", p.required)
                }
            }
        }
    }.toString()

    /** Runs the tool called [name] with [argsJson] (a JSON object, or nothing) and returns its text. */
    fun dispatch(tools: List<Tool>, ctx: Context, name: String, argsJson: String?): String {
        val tool = tools.firstOrNull { it.name == name }
            ?: return "Unknown tool $name. Tools: ${tools.joinToString { it.name }}."
        val args = if (argsJson.isNullOrBlank()) JsonObject(emptyMap()) else
            runCatching { vaultJsonObject(argsJson) }.getOrNull() ?: return "Arguments must be a JSON object."
        return try {
            tool.handler(ctx, args)
        } catch (e: Exception) {
            "${tool.name} failed."
        }
    }

    private fun vaultJsonObject(text: String): JsonObject =
        vaultJson.parseToJsonElement(text).jsonObject

    /** An integer argument, given as a number or a numeric string; null when absent or not a number. */
    fun int(args: JsonObject, key: String): Int? = (args[key] as? JsonPrimitive)?.intOrNull

    /** One line per item, at most [max], with a note of how many more were left out. */
    fun <T> capList(items: List<T>, max: Int, line: (T) -> String): String {
        val shown = items.take(max).joinToString("\n", transform = line)
        return if (items.size > max) "$shown\n(${items.size - max} more)" else shown
    }
}
