package `fun`.harshit.keelvault

import android.app.Application
import `fun`.harshit.keelvault.data.Env

/**
 * Process-wide setup: initialises the environment and creates the notification channels.
 */
class KeelVaultApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Env.init(this)
        Notifier.ensureChannels(this)
    }
}
