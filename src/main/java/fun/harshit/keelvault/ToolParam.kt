package `fun`.harshit.keelvault

/**
 * A parameter of an agent tool: its name, type, description and whether it is required.
 */
class ToolParam(
    val name: String,
    val type: String,
    val desc: String,
    val required: Boolean = false,
)
