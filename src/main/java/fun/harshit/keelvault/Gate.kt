/*
 * Puts actions behind biometric or screen-lock authentication and keeps an activity's window out
 * of screenshots. available asks BiometricManager whether the AUTH set can be used right now.
 * prompt checks available first and, when nothing is enrolled, reports a message through onFail
 * instead of showing a prompt. Otherwise it shows a BiometricPrompt that calls onOk on success or
 * onFail with the system's error text, with callbacks run on the main thread. secure sets
 * FLAG_SECURE on the window.
 */
package `fun`.harshit.keelvault

import android.os.Build
import android.os.Handler
import android.view.WindowManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

object Gate {
    /** Strong biometrics or the device credential; below API 30 weak biometrics are accepted too. */
    private val AUTH =
        if (Build.VERSION.SDK_INT >= 30) BIOMETRIC_STRONG or DEVICE_CREDENTIAL
        else BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL

    fun available(act: FragmentActivity): Boolean {
        val bm = BiometricManager.from(act)
        return bm.canAuthenticate(AUTH) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun prompt(
        act: FragmentActivity,
        title: String,
        subtitle: String?,
        onOk: () -> Unit,
        onFail: (String) -> Unit = {},
    ) {
        if (!available(act)) {
            // Nothing to authenticate with: report it instead of showing a prompt.
            onFail("Set a screen lock or fingerprint on this phone first.")
            return
        }
        // Below API 28 there is no main executor, so a Handler on the main looper posts each
        // callback to the main thread.
        val exec =
            if (Build.VERSION.SDK_INT >= 28) ContextCompat.getMainExecutor(act)
            else Executor { Handler(act.mainLooper).post(it) }
        val p = BiometricPrompt(
            act,
            exec,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(r: BiometricPrompt.AuthenticationResult) = onOk()
                // onAuthenticationFailed is not overridden, so a rejected finger keeps the prompt
                // open and calls neither callback.
                override fun onAuthenticationError(code: Int, msg: CharSequence) { onFail(msg.toString()) }
            },
        )
        // No negative button is set, because the builder rejects one when DEVICE_CREDENTIAL is
        // allowed.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .apply { subtitle?.let { setSubtitle(it) } }
            .setAllowedAuthenticators(AUTH)
            .build()
        p.authenticate(info)
    }

    fun secure(act: FragmentActivity) = act.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE,
    )
}
