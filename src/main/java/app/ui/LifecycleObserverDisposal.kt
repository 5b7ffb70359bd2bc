package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Disposal of the theme lifecycle effect: detaches the observer from the
 * owner's lifecycle and stops a running theme watch.
 */
class LifecycleObserverDisposal(
    private val owner: LifecycleOwner,
    private val observer: LifecycleDispatchObserver,
    private val watcherRef: Ref.ObjectRef<(() -> Unit)?>,
) : DisposableEffectResult {

    override fun dispose() {
        // The observer is removed first so no later lifecycle event can start a watch after this
        // one is stopped.
        owner.lifecycle.removeObserver(observer)
        val watcher = watcherRef.element
        watcher?.invoke()
        watcherRef.element = null
    }
}
