package app.ui

import android.app.Activity
import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer shared by three hosts; [kind] selects the body:
 *
 *  * 0 -> theme host: ON_START starts watching the theme content Uri (once),
 *    ON_RESUME pushes the theme, ON_STOP disposes the watcher.
 *  * 1 -> back host: on ON_CREATE hands the activity's back invoker to the dispatcher.
 *  * else -> on ON_DESTROY removes [argument] from the registry in [subject].
 */
class LifecycleDispatchObserver(
    private val kind: Int,
    private val subject: Any,
    private val argument: Any,
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val watcherRef = subject as Ref.ObjectRef<(() -> Unit)?>
                val context = argument as Context
                when (event) {
                    // The null check means a repeated ON_START without ON_STOP never registers a
                    // second content observer.
                    Lifecycle.Event.ON_START -> if (watcherRef.element == null) {
                        val stateUri = Uri.parse("content://${
                            ThemeSync.INSTANCE.getSyncer(context).authority}/theme")
                        watcherRef.element = if (stateUri == null) {
                            // No-op disposer when the theme-state Uri is unresolvable.
                            {}
                        } else {
                            // The application context's resolver is used for both registration and
                            // the later unregistration in ObserverDisposable.
                            val appContext = context.applicationContext
                            val handler = Handler(Looper.getMainLooper())
                            // The same task instance goes to the observer and the disposer, so
                            // removeCallbacks can cancel a pending debounced refresh.
                            val watchDispatchTask =
                                Runnable { ThemeSync.INSTANCE.startSync(appContext) }
                            val observer = DebouncedObserver(
                                handler,
                                watchDispatchTask,
                                60L,
                            )
                            // Subscribe with notify-for-descendants = true,
                            // so a change at any descendant of the state Uri
                            // matches.
                            val subscribed =
                                runCatching {
                                    // A failed registration only leaves subscribed false; the
                                    // watcher is still stored, so no retry happens until ON_STOP
                                    // clears it.
                                    appContext.contentResolver.registerContentObserver(
                                        stateUri, /* notifyForDescendants = */ true, observer)
                                }.isSuccess
                            ObserverDisposable(
                                handler = handler,
                                dispatchTask = watchDispatchTask,
                                subscribed = subscribed,
                                context = appContext,
                                observer = observer,
                            )
                        }
                    }

                    // Runs on every resume, whether or not the watch was set up.
                    Lifecycle.Event.ON_RESUME -> ThemeSync.INSTANCE.startSync(context)

                    // Safe when nothing was started; clearing the ref lets the next ON_START
                    // register afresh.
                    Lifecycle.Event.ON_STOP -> {
                        val watcher = watcherRef.element
                        watcher?.invoke()
                        watcherRef.element = null
                    }

                    else -> Unit
                }
            }

            1 -> {
                val registrationRef = subject as OnBackPressedDispatcher
                val rawOwner = argument
                // Only ON_CREATE acts; the dispatcher then hands back events to the activity's
                // invoker.
                if (event == Lifecycle.Event.ON_CREATE) {
                    registrationRef.setOnBackInvokedDispatcher((rawOwner as Activity).onBackInvokedDispatcher)
                }
            }

            else -> if (event == Lifecycle.Event.ON_DESTROY) {
                (subject as MenuHostHelper).removeMenuProvider(argument as MenuProvider)
            }
        }
    }
}
