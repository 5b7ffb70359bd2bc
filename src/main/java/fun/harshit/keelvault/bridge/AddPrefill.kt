package `fun`.harshit.keelvault.bridge

import `fun`.harshit.keelvault.data.Origin

/** Prefill for adding one login. */
class AddPrefill(val origin: Origin, val username: String, val automation: Boolean)
