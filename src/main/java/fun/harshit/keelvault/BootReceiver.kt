package `fun`.harshit.keelvault

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import `fun`.harshit.keelvault.data.Env

/** Starts the vault service on boot when listening is enabled in the settings. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Boot broadcasts do nothing while listening is off, so the service stays stopped.
        if (Env.settings.listen) VaultService.start(context)
    }
}
