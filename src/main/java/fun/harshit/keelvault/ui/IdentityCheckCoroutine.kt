package `fun`.harshit.keelvault.ui

import `fun`.harshit.keelvault.data.Env

/**
 * The Boolean from Env.identity.hasToken(true) is returned unchanged.
 */
internal suspend fun identityCheck(): Boolean = Env.identity.hasToken(true)
