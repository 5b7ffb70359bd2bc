package `fun`.harshit.keelvault.bridge

/**
 * The inter-app contract (Keel Browser calls it): action strings and extra keys.
 */
object Bridge {
    /**
     * The caller uses these exact strings. Renaming one breaks the other app.
     */
    const val ACTION_FILL = "fun.example.keelvault.action.FILL"
    const val ACTION_SAVE = "fun.example.keelvault.action.SAVE"
    const val ACTION_SESSION_SAVE = "fun.example.keelvault.action.SESSION_SAVE"
    const val ACTION_SESSION_RESTORE = "fun.example.keelvault.action.SESSION_RESTORE"

    /**
     * Extra keys are part of the same contract and must match on both sides.
     */
    const val X_ORIGIN = "origin"
    const val X_USER = "username"
    const val X_PASS = "password"
    const val X_CONSENT = "consent"
    const val X_SESSION = "session"
    const val X_STATUS = "status"

    /** Only these caller packages may drive the bridge. */
    val CALLERS: Set<String> = setOf(
        "fun.example.keelbrowser",
        "fun.example.keelbrowser.debug",
    )

    /**
     * Exact match only. A null package is never allowed, and no prefix of a listed name is
     * accepted.
     */
    fun callerAllowed(pkg: String?): Boolean = pkg in CALLERS
}
