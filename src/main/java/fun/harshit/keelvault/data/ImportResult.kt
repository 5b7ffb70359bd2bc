/*
 * Bundles imported vault entries with a skipped count and an optional error message.
 */
package `fun`.harshit.keelvault.data

class ImportResult(
    val entries: List<VaultEntry>,
    val skipped: Int,
    val error: String? = null,
)
