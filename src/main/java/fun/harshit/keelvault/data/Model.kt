/*
 * Holds one shared Json setup that skips unknown keys, writes default values and reads lenient
 * input.
 */
package `fun`.harshit.keelvault.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val vaultJson = Json { configureVaultJson(this) }

fun configureVaultJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.encodeDefaults = true
    builder.isLenient = true
}
