package app.ui

import android.content.Context
import android.os.Handler

/**
 * Stops a theme watch: drops the pending debounced refresh and, if the
 * observer was registered, unregisters it from the resolver.
 */
class ObserverDisposable(
    private val handler: Handler,
    private val dispatchTask: Runnable,
    private val subscribed: Boolean,
    private val context: Context,
    private val observer: DebouncedObserver,
) : () -> Unit {
    override fun invoke() {
        // Cancelling the queued refresh keeps it from running after disposal; unregistration is
        // attempted only after a successful registration, and its errors are ignored.
        handler.removeCallbacks(dispatchTask)
        if (subscribed) runCatching { context.contentResolver.unregisterContentObserver(observer) }
    }
}
