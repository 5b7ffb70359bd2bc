/*
 * Keeps a single polling loop alive in a foreground service while the listen setting is on. Each
 * start posts the ongoing notification first, then either stops at once or makes sure one loop
 * runs on Env.scope. The loop ends, and stops the service, when listen turns off. onDestroy
 * cancels it.
 */
package `fun`.harshit.keelvault

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import `fun`.harshit.keelvault.data.Env
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Foreground service that, while listening is on, polls the automation server for requests
 * through [Env.coordinator] on [Env.scope].
 */
class VaultService : Service() {
    private var loop: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Notifier.ensureChannels(this)
        // Called before the listen check, so a start that only stops again still enters the
        // foreground, as startForegroundService requires.
        startForeground(
            ID,
            NotificationCompat.Builder(this, Notifier.CH_LISTEN)
                .setSmallIcon(R.drawable.ic_stat_vault)
                .setContentTitle(getString(R.string.svc_title))
                .setOngoing(true)
                .build(),
        )
        if (!Env.settings.listen) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A repeated start while the loop is active launches no second loop.
        if (loop?.isActive != true) loop = Env.scope.launch {
            while (isActive && Env.settings.listen) {
                // The delay is a full MIN_CYCLE_MS, not the remainder: a 2 s poll is followed by 5
                // s, making a 7 s cycle, while a 6 s poll goes straight on.
                val started = System.currentTimeMillis()
                try {
                    Env.coordinator.pollOnce()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the job ends the loop instead of being treated
                    // as a failed poll.
                    throw e
                } catch (e: Exception) {
                    // Server unreachable: try again after the pause below.
                }
                // A poll that ended early (no long-poll, or an error) waits before the next one.
                if (System.currentTimeMillis() - started < MIN_CYCLE_MS) delay(MIN_CYCLE_MS)
            }
            stopSelf()
        }
        // START_STICKY lets the system restart the service; each restart checks listen again.
        return START_STICKY
    }

    override fun onDestroy() {
        // The loop runs on Env.scope rather than a service scope, so it is cancelled here
        // explicitly.
        loop?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val ID = 1
        private const val MIN_CYCLE_MS = 5_000L

        fun start(c: Context) {
            c.startForegroundService(Intent(c, VaultService::class.java))
        }

        fun stop(c: Context) {
            c.stopService(Intent(c, VaultService::class.java))
        }
    }
}
