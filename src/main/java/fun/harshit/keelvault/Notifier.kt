/*
 * Shows and removes the alarm-style notification for a pending request, and creates both
 * notification channels. show builds two PendingIntents that carry the request id: one opens
 * ApproveActivity, the other sends the deny broadcast. Both use the id's hashCode as their request
 * code, and the notification itself is posted under that same hashCode. Because of this, cancel
 * with the same request id removes the notification that show posted. question builds the text
 * that the unlocked notification shows.
 */
package `fun`.harshit.keelvault

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import `fun`.harshit.keelvault.broker.Kind
import `fun`.harshit.keelvault.broker.Pending
import `fun`.harshit.keelvault.broker.REQUEST_TTL_MS

/**
 * System notifications for pending requests. The request channel keeps the
 * content private on the lock screen, where only a generic public version
 * shows; the notification offers a deny action and times out near the
 * request's deadline (between 1 s and 2 min).
 */
object Notifier {
    const val CH_REQ = "requests"
    const val CH_LISTEN = "listen"
    const val ACTION_DENY = "fun.example.keelvault.action.DENY"
    const val EXTRA_ID = "requestId"

    /**
     * Creating a channel that already exists changes nothing except its name, so calling this
     * again before each show is harmless.
     */
    fun ensureChannels(c: Context) {
        val nm = c.getSystemService(NotificationManager::class.java)!!
        nm.createNotificationChannel(
            NotificationChannel(CH_REQ, "Jarvis requests", NotificationManager.IMPORTANCE_HIGH).apply {
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            },
        )
        nm.createNotificationChannel(
            NotificationChannel(CH_LISTEN, "Listening", NotificationManager.IMPORTANCE_MIN),
        )
    }

    private fun pendingIntent(c: Context, code: Int, i: Intent) =
        PendingIntent.getActivity(
            c, code, i, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    fun question(p: Pending): String {
        // Picks the account name: the first candidate's username if it is not blank, then the
        // request's hint. For example, with no candidates and a blank hint it becomes "one of your
        // accounts".
        val account = p.candidates.firstOrNull()?.username?.ifBlank { null }
            ?: p.req.accountHint.ifBlank { "one of your accounts" }
        // Any kind other than login is phrased as a one-time-code request.
        return if (p.req.kind == Kind.login) "Jarvis wants to log in to ${p.req.origin.host} as $account. Allow?"
        else "Jarvis wants a one-time code for ${p.req.origin.host} ($account). Allow?"
    }

    fun show(c: Context, p: Pending) {
        ensureChannels(c)
        val id = p.req.requestId
        // FLAG_UPDATE_CURRENT replaces the extras when the same request code comes again. The
        // activity and broadcast intents share a code but are different PendingIntent types, so
        // they don't replace each other.
        val open = pendingIntent(
            c, id.hashCode(),
            Intent(c, ApproveActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
        )
        val deny = PendingIntent.getBroadcast(
            c, id.hashCode(),
            Intent(c, ActionReceiver::class.java).setAction(ACTION_DENY).putExtra(EXTRA_ID, id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // The lock screen shows the public version; the real question reveals
        // only after an unlock.
        val public = NotificationCompat.Builder(c, CH_REQ)
            .setSmallIcon(R.drawable.ic_stat_vault)
            .setContentTitle("Keel Vault request")
            .setContentText("Unlock to see it")
            .build()
        // Timeout example: a deadline 30 000 ms away gives 30 000. A deadline that has already
        // passed gives a negative value, which is raised to 1000.
        val n = NotificationCompat.Builder(c, CH_REQ)
            .setSmallIcon(R.drawable.ic_stat_vault)
            .setContentTitle("Jarvis request")
            .setContentText(question(p))
            .setStyle(NotificationCompat.BigTextStyle().bigText(question(p)))
            .setPublicVersion(public)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setContentIntent(open)
            .setFullScreenIntent(open, true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setTimeoutAfter((p.req.deadline - System.currentTimeMillis()).coerceIn(1000L, REQUEST_TTL_MS))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .addAction(0, "Deny", deny)
            .build()
        // Any exception from notify is dropped, so show never throws to its caller.
        runCatching {
            c.getSystemService(NotificationManager::class.java)?.notify(id.hashCode(), n)
        }
    }

    fun cancel(c: Context, requestId: String) {
        runCatching {
            c.getSystemService(NotificationManager::class.java)?.cancel(requestId.hashCode())
        }
    }
}
