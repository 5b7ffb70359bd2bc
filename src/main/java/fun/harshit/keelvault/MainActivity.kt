package `fun`.harshit.keelvault

import app.ui.ProvideAppEnvironment
import app.ui.ScreenSurface
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import `fun`.harshit.keelvault.bridge.AddLink
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.ui.VaultRoot

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Gate.secure(this)
        enableEdgeToEdge()
        if (Env.settings.listen) VaultService.start(this)
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        handleLink(intent)
        setContent {
            ProvideAppEnvironment(null) {
                ScreenSurface(null, 0f) { VaultRoot(this@MainActivity) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLink(intent)
    }

    private fun handleLink(i: Intent?) {
        val u = i?.data ?: return
        if (u.scheme != "keelvault") return
        // Clear the link so the same intent isn't handled twice.
        i.data = null
        when (u.host) {
            "approve" -> {
                // Use the id from the link when it is short enough; otherwise fall back
                // to a pending request.
                var rid = u.getQueryParameter("id")?.takeIf { it.length < 100 }
                if (rid == null) rid = Env.broker.pending.value.firstOrNull()?.req?.requestId ?: ""
                startActivity(
                    Intent(this, ApproveActivity::class.java).putExtra(Notifier.EXTRA_ID, rid),
                )
            }
            "add" -> {
                // Lock the vault and keep the proposed entry as pending.
                val pending = AddLink.from(
                    u.getQueryParameter("origin"),
                    u.getQueryParameter("username"),
                    u.getQueryParameter("automation"),
                )
                if (pending != null) {
                    Env.lock()
                    Env.pendingAdd = pending
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val now = System.currentTimeMillis()
        if (Env.leftAt != 0L && now - Env.leftAt > Env.settings.autoLockSec * 1000L) lockNow()
    }

    override fun onStop() {
        super.onStop()
        // A configuration change (rotation) is no leaving: the new activity's onStart then sees 0.
        Env.leftAt = if (isChangingConfigurations) 0L else System.currentTimeMillis()
        // timeout 0 = lock as soon as the app leaves the foreground
        if (Env.settings.autoLockSec == 0 && !isChangingConfigurations) lockNow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Env.touch()
        return super.dispatchTouchEvent(ev)
    }

    private fun lockNow() = Env.lock()
}
