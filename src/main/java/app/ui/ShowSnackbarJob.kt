package app.ui

import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AsyncRequestLauncher's job: shows [message] in the launcher's snackbar host with [actionLabel],
 * and runs [onAction] when the action is tapped. The continuation given at construction is unused.
 */
class ShowSnackbarJob(
    private val actionLabel: String?,
    private val launcher: AsyncRequestLauncher,
    private val message: String,
    private val onAction: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend (CoroutineScope) -> Unit = {
        if (launcher.hostState.showSnackbar(message, actionLabel) == SnackbarResult.ActionPerformed) onAction?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (block as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, completion)
}
