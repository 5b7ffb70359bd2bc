package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings

/**
 * Exposes the system animator duration scale and the power-save mode as observable state, kept
 * current by observers registered once in init.
 */
object AnimatorDurationSettings {
    /**
     * Declared before the states because their initializers read it.
     */
    @JvmField
    val appContext: Context? = UiKit.appContext

    @JvmField
    val durationScaleState =
        O.d_2.G(
            readAnimatorDurationScale(),
        )

    @JvmField
    val powerSaveState =
        O.d_2.J(
            isPowerSaveMode(),
            O.b0_2.h,
        )

    init {
        // With no context, nothing is registered and the states keep their first reads.
        if (appContext != null) {
            // Registration failures are swallowed; the states then stop updating.
            runCatching {
                val contentResolver = appContext.contentResolver
                val uriFor = Settings.Global.getUriFor("animator_duration_scale")
                val handler = Handler(Looper.getMainLooper())
                contentResolver.registerContentObserver(uriFor, false, DurationScaleObserver(handler))
                val powerSaveReceiver = PowerSaveReceiver()
                val intentFilter = IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED")
                if (Build.VERSION.SDK_INT >= 33) {
                    a1.e_2.a(appContext, powerSaveReceiver, intentFilter, null, null, 4)
                } else {
                    a1.c_2.a(appContext, powerSaveReceiver, intentFilter, null, null, 4)
                }
            }
        }
    }

    @JvmStatic
    fun isAnimationDisabled(): Boolean = durationScaleState.h() == 0.0f

    @JvmStatic
    fun isPowerSaveMode(): Boolean =
        runCatching {
            val ctx = appContext
            ctx!!.getSystemService(PowerManager::class.java)!!.isPowerSaveMode
        }.getOrDefault(false)

    @JvmStatic
    fun readAnimatorDurationScale(): Float =
        runCatching {
            val ctx = appContext
            Settings.Global.getFloat(ctx!!.contentResolver, "animator_duration_scale", 1.0f)
        }.getOrDefault(1.0f)
}
