/*
 * Keeps the system animator duration scale and battery saver mode as Compose state, each read once
 * as the object initializes. Its init block then registers two listeners: a content observer on
 * the global animator duration setting, backed by a main-looper Handler, and a non-exported
 * receiver for power save broadcasts. A failure there is swallowed and the initial values stay.
 * Both readers return defaults when no context exists or the system call throws.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.core.content.ContextCompat

object AnimatorDurationSettings {
    @JvmField
    val appContext: Context? = app.ui.appContext

    /**
     * appContext is declared first, so it is already set when this initializer and the next one
     * read it.
     */
    @JvmField
    val durationScaleState =
        mutableFloatStateOf(
            readAnimatorDurationScale(),
        )

    @JvmField
    val powerSaveState =
        mutableStateOf(
            isPowerSaveMode(),
            structuralEqualityPolicy(),
        )

    init {
        val appContext = appContext
        if (appContext != null) {
            runCatching {
                val contentResolver = appContext.contentResolver
                val scaleUri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
                val handler = Handler(Looper.getMainLooper())
                contentResolver.registerContentObserver(scaleUri, false, SettingsChangeObserver(handler))
                val powerSaveReceiver = PowerSaveReceiver()
                val intentFilter = IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                ContextCompat.registerReceiver(appContext, powerSaveReceiver, intentFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    /**
     * A scale of 0 (animations turned off in system settings) gives true; 0.5 or 1.0 give false.
     */
    @JvmStatic
    fun isAnimationDisabled(): Boolean = durationScaleState.floatValue == 0.0f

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
