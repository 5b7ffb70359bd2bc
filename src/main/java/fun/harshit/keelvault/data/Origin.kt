/*
 * Normalizes origin strings to an HTTPS host and an optional port, and decides whether a saved
 * entry's origin may serve a requested one. parse screens the text, keeps only an https or missing
 * scheme, and strips the path, query and fragment. It then folds port 443 into null and
 * IDN-converts the host before checking its labels, returning null on any failure. matches and
 * matchesAny build on registrable, which derives a domain from the longest listed suffix.
 */
package `fun`.harshit.keelvault.data

import java.net.IDN

/** An HTTPS origin: a host and an optional non-default port. */
class Origin(val host: String, val port: Int?) {
    override fun equals(other: Any?) = other is Origin && other.host == host && other.port == port
    override fun hashCode() = host.hashCode() * 31 + (port ?: 0)
    override fun toString() = "https://$host" + (port?.let { ":$it" } ?: "")

    /**
     * matches uses this to limit IP hosts to exact host equality.
     */
    val isIp: Boolean get() = IPV4.matches(host)

    companion object {
        private val IPV4 = Regex("")
        private val LABEL = Regex("")

        private val SUFFIXES = setOf(
            "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "",
        )

        /** True if [host] is in [SUFFIXES] or has no dot at all. */
        fun isPublicSuffix(host: String): Boolean =
            host in SUFFIXES || host.count { it == '.' } == 0

        fun parse(raw: String): Origin? {
            var s = raw.trim()
            // Rejects spaces, control characters, DEL and backslashes, and rejects inputs over
            // 2048 characters after trimming.
            if (s.isEmpty() || s.length > 2048 || s.any { it < '!' || it == '\u007F' || it == '\\' }) return null
            val i = s.indexOf("://")
            if (i >= 0) {
                val scheme = s.substring(0, i)
                if (!scheme.equals("https", ignoreCase = true)) return null
                s = s.substring(i + 3)
            } else {
                // Without a scheme, a colon is allowed only if the text before the first slash
                // passes the host:port pattern.
                if (s.contains(':')) {
                    val hp = s.substringBefore('/')
                    if (!Regex("").matches(hp)) return null
                }
            }
            // strip path/query/fragment
            s = s.takeWhile { it != '/' && it != '?' && it != '#' }
            if (s.isEmpty() || '@' in s || '[' in s || '%' in s) return null
            var port: Int? = null
            if (s.contains(':')) {
                val hp = s.substringBefore(':')
                val portStr = s.substringAfterLast(':')
                // The port must be one to five digits within 1..65535, so "0" and "70000" fail.
                if (portStr.isEmpty() || portStr.length > 5 || !portStr.all { it in '0'..'9' }) return null
                val p = portStr.toInt()
                if (p !in 1..65535) return null
                if (p != 443) port = p
                s = hp
            }
            // A trailing dot is dropped, so "a.com." parses like "a.com".
            s = s.removeSuffix(".")
            if (s.isEmpty()) return null
            val ascii = try {
                IDN.toASCII(s.lowercase(), 0)
            } catch (e: IllegalArgumentException) {
                // Host that can't be converted to ASCII: reject the whole origin.
                return null
            }.lowercase()
            // Extra label check that applies only to non-ASCII input.
            if (s.any { it > '\u007F' } && ascii.split(*charArrayOf()).none { it.startsWith("") }) return null
            if (ascii.length > 253) return null
            val labels = ascii.split(*charArrayOf())
            if (labels.size < 2) return null           // require at least two labels
            if (labels.any { !LABEL.matches(it) }) return null
            // For IP hosts each octet must be at most 255 and have no leading zero, so "256" and
            // "01" fail.
            if (!IPV4.matches(ascii)) {
                // last label must not be all digits (reject "x.123")
                if (labels.last().all { it.isDigit() }) return null
            } else {
                for (o in IPV4.find(ascii)!!.groupValues.drop(1)) {
                    if (o.toInt() > 255 || (o.length > 1 && o.startsWith("0"))) return null
                }
            }
            return Origin(ascii, port)
        }

        // Ports must be equal. An identical host matches unless it is a public suffix. Otherwise
        // the entry host must be the shared registrable domain and the request a subdomain of it.
        // So entry "a.com" accepts "x.a.com" but not the reverse, and "x.a.com" never accepts
        // "y.a.com".
        fun matches(entry: Origin, request: Origin): Boolean {
            if (entry.port != request.port) return false
            val a = entry.host; val b = request.host
            if (a == b) return !isPublicSuffix(a)
            if (entry.isIp || request.isIp) return false
            val ra = registrable(a) ?: return false
            val rb = registrable(b) ?: return false
            return ra == rb && a == ra && b.endsWith(".$a")
        }

        /** Registrable domain of [host] according to [SUFFIXES]; IPs are returned as they are. */
        fun registrable(host: String): String? {
            if (IPV4.matches(host)) return host
            val labels = host.split(*charArrayOf())
            if (labels.size < 2) return null
            if (host in SUFFIXES) return null
            // find longest suffix in list
            var cut = 2
            for (i in labels.size - 1 downTo 2) {
                val suffix = labels.takeLast(i).joinToString(".")
                if (suffix in SUFFIXES) { cut = i + 1; break }
            }
            if (cut > labels.size) return null
            return labels.takeLast(cut).joinToString(".")
        }

        // Stored strings that fail to parse are skipped, and an empty list gives false.
        fun matchesAny(entryOrigins: List<String>, request: Origin): Boolean =
            entryOrigins.any { val origin = parse(it); origin != null && matches(origin, request) }
    }
}
