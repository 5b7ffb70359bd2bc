/*
 * Runs the identity token check on the IO dispatcher and writes its Boolean result into token.
 */
package `fun`.harshit.keelvault.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkIdentityToken(token: MutableState<Boolean?>) { token.value = withContext(Dispatchers.IO) { identityCheck() } }
