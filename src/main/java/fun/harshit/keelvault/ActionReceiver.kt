/*
 * Reacts to the request notification's Deny action by denying that request through the broker,
 * then sending any result to the coordinator. Whatever happens, the notification is cleared
 * afterward.
 */
package `fun`.harshit.keelvault

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import `fun`.harshit.keelvault.data.Env

import kotlinx.coroutines.launch

/**
 * Handles the Deny action from the request notification.
 */
class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Notifier.ACTION_DENY) return
        val requestId = intent.getStringExtra(Notifier.EXTRA_ID) ?: return
        // goAsync keeps the broadcast alive until finish runs in the finally block, even if deny
        // or send throws.
        val pending = goAsync()
        Env.scope.launch {
            try {
                Env.broker.deny(requestId)?.let { Env.coordinator.send(it) }
            } finally {
                Notifier.cancel(context, requestId)
                pending.finish()
            }
        }
    }
}
