package common

import `fun`.harshit.keelvault.data.Origin

/** [raw] in the form the vault stores an origin: Origin's own text when it parses, else as given. */
fun storedOrigin(raw: String): String = Origin.parse(raw)?.toString() ?: raw
