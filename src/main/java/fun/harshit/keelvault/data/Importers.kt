/*
 * Turns exported password data, either an unencrypted Bitwarden JSON file or a CSV file with a
 * header row, into a list of VaultEntry values plus a count of skipped records and a message when
 * the import fails. auto picks the path by looking at the first non-blank character, and both
 * paths build entries through one shared builder. That builder sets the id, falls back from a
 * blank label to the host, adds the origin and the "imported" tag, and gives every entry the same
 * `now`. parseCsv supplies the rows for csv, and callers can run dedupe as a separate step to drop
 * entries already in the vault.
 */
package `fun`.harshit.keelvault.data

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object Importers {

    /**
     * Leading whitespace is ignored, so "  {" goes to bitwarden; any other input, including empty
     * text, goes to csv, which reports that the file has no rows.
     */
    fun auto(text: String, now: Long = System.currentTimeMillis()): ImportResult =
        if (text.trimStart().startsWith("{")) bitwarden(text, now) else csv(text, now)

    // Bitwarden unencrypted JSON: { "encrypted": false, "items": [...] }.
    fun bitwarden(text: String, now: Long = System.currentTimeMillis()): ImportResult {
        // A JSON syntax error, or a top-level value that is not an object (jsonObject throws),
        // gives the error result instead of an exception.
        val root = try {
            vaultJson.parseToJsonElement(text).jsonObject
        } catch (e: Exception) {
            return ImportResult(emptyList(), 0, "Not a Bitwarden JSON file.")
        }
        // The flag is compared as string content, so both true and "true" stop the import; a
        // missing or false flag lets it go on.
        if ((root["encrypted"] as? JsonPrimitive)?.contentOrNull == "true")
            return ImportResult(emptyList(), 0,
                "That export is encrypted. Export it unencrypted (.json) from Bitwarden.")
        val items = root["items"] as? JsonArray ?: return ImportResult(emptyList(), 0, "No items found.")
        val out = mutableListOf<VaultEntry>()
        var skipped = 0
        // skipped counts items that are not JSON objects and items whose type is not 1, such as a
        // type of "2", or that have no login object.
        for (raw in items) {
            val item = raw as? JsonObject
            if (item == null) { skipped++; continue }
            val login = item["login"] as? JsonObject
            // A missing type counts as a login item.
            if (login == null || ((item["type"] as? JsonPrimitive)?.contentOrNull ?: "1") != "1") {
                skipped++; continue
            }
            val uris = login["uris"] as? JsonArray
            // Takes the first non-blank uri, or an empty string when there is none.
            val url = uris?.firstNotNullOfOrNull { (it as? JsonObject)?.str("uri")?.takeIf { u -> u.isNotBlank() } }
                .orEmpty()
            val entry = entry(
                label = item.str("name"),
                url = url,
                user = login.str("username"),
                pass = login.str("password"),
                totp = login.str("totp").takeIf { it.isNotBlank() },
                notes = item.str("notes"),
                now = now
            )
            // Bitwarden holds several URIs per login; when there is more than one,
            // the entry gets the origins of all URIs that parse.
            out += if ((uris?.size ?: 0) > 1) {
                // URIs that Origin.parse rejects are dropped and repeated origins collapse, so two
                // URIs on the same site give a single origin, and an all-unparseable list leaves
                // origins empty.
                val allOrigins = uris.orEmpty().mapNotNull { el ->
                    (el as? JsonObject)?.str("uri")?.let { Origin.parse(it)?.toString() }
                }.distinct()
                entry.copy(origins = allOrigins)
            } else entry
        }
        return ImportResult(out, skipped)
    }

    // CSV import: a header row of column names, then data. Match columns by
    // recognisable names.
    fun csv(text: String, now: Long = System.currentTimeMillis()): ImportResult {
        val rows = parseCsv(text)
        // A header-only file also gives this error, because at least one data row is needed.
        if (rows.size < 2) return ImportResult(emptyList(), 0, "The file has no rows.")
        // Names are trimmed and lowercased, so " Password" matches "password"; if a name repeats,
        // toMap keeps the later column.
        val header = rows[0].mapIndexed { i, h -> h.trim().lowercase() to i }.toMap()
        if ("password" !in header && "login_password" !in header)
            return ImportResult(emptyList(), 0, "No password column found.")

        // Tries the names in order and returns the first one whose column exists and whose cell in
        // this row is non-empty. For example, an empty "password" cell falls through to
        // "login_password". Short rows yield an empty string instead of failing.
        fun cell(row: List<String>, vararg names: String): String =
            names.firstNotNullOfOrNull { header[it]?.let { i -> row.getOrNull(i) }?.takeIf(String::isNotEmpty) }.orEmpty()

        val out = mutableListOf<VaultEntry>()
        var skipped = 0
        for (row in rows.drop(1)) {
            val pass = cell(row, "password", "login_password")
            val user = cell(row, "username", "login_username", "user", "login", "email")
            // A row such as ",," has every cell empty and is counted here.
            if (pass.isEmpty() && user.isEmpty()) { skipped++; continue }
            out += entry(
                label = cell(row, "name", "title"),
                url = cell(row, "url", "login_uri", "website", "web site", "origin", "uri"),
                user = user,
                pass = pass,
                totp = cell(row, "totp", "login_totp", "otpauth", "otp").takeIf { it.isNotBlank() },
                notes = cell(row, "note", "notes", "extra"),
                now = now
            )
        }
        return ImportResult(out, skipped)
    }

    private fun entry(
        label: String, url: String, user: String, pass: String, totp: String?, notes: String, now: Long
    ) = VaultEntry(
        id = UUID.randomUUID().toString(),
        siteLabel = label.ifBlank { host(url) }.ifBlank { "Imported" },
        origins = origins(url),
        username = user,
        password = pass,
        totpSecret = totp,
        notes = notes,
        tags = listOf("imported"),
        createdAt = now
    )

    private fun JsonObject.str(key: String): String =
        (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun host(url: String): String =
        (Origin.parse(url)?.host ?: url.removePrefix("https://").removePrefix("http://")
            .substringBefore('/').take(80))

    /**
     * The result is one origin string, or an empty list when the URL does not parse.
     */
    private fun origins(url: String): List<String> = Origin.parse(url)?.toString()?.let(::listOf).orEmpty()

    // Keeps only incoming entries whose origin + username key is not already in
    // `existing` (nor repeated within `incoming`); returns them with the number dropped.
    fun dedupe(existing: List<VaultEntry>, incoming: List<VaultEntry>): Pair<List<VaultEntry>, Int> {
        // The key uses the first origin, or the lowercased label when there are no origins, joined
        // with the lowercased username.
        fun key(e: VaultEntry) =
            "${e.origins.firstOrNull() ?: e.siteLabel.lowercase()}|${e.username.lowercase()}"
        val seen = existing.map(::key).toMutableSet()
        // Set.add returns false for a key it already holds, so the first of several equal incoming
        // entries is kept. Example: 3 incoming, 1 matching existing and 2 equal to each other,
        // gives 1 kept and 2 dropped.
        val fresh = incoming.filter { seen.add(key(it)) }
        return fresh to (incoming.size - fresh.size)
    }

    // RFC-4180-ish parser: handles quoted fields with embedded commas, quotes,
    // and newlines, plus CRLF / LF line endings. A leading BOM is dropped.
    fun parseCsv(text: String): List<List<String>> {
        val rows = mutableListOf<List<String>>()
        var row = mutableListOf<String>()
        val cell = StringBuilder()
        var inQuotes = false
        var i = 0
        val input = text.removePrefix("\uFEFF")
        // Records whether the row saw a quote, comma or character, so a line of "" or a single
        // comma still forms a row while an empty line is dropped.
        var rowHasData = false
        while (i < input.length) {
            val c = input[i]
            when {
                inQuotes -> when {
                    // Inside quotes, "" becomes one literal quote, and the extra i++ skips the
                    // second quote.
                    c == '"' && i + 1 < input.length && input[i + 1] == '"' -> { cell.append('"'); i++ }
                    c == '"' -> inQuotes = false
                    else -> cell.append(c)
                }
                c == '"' -> { inQuotes = true; rowHasData = true }
                c == ',' -> { row += cell.toString(); cell.setLength(0); rowHasData = true }
                // Only a CR outside quotes is dropped; inside quotes the first branch keeps it as
                // part of the cell.
                c == '\r' -> { /* swallowed; \n closes the row */ }
                c == '\n' -> {
                    // For example, "a,b\n" adds the row [a, b], while "\n\n" adds nothing.
                    if (rowHasData || cell.isNotEmpty()) { row += cell.toString(); rows += row }
                    row = mutableListOf(); cell.setLength(0); rowHasData = false
                }
                else -> { cell.append(c); rowHasData = true }
            }
            i++
        }
        // Flushes a last row that has no trailing newline, including one left open by an unclosed
        // quote.
        if (rowHasData || cell.isNotEmpty()) { row += cell.toString(); rows += row }
        return rows
    }
}
