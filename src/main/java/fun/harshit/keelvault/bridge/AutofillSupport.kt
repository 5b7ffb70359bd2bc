/*
 * Runs an autofill authentication round trip. The activity reads the domain and field ids from its
 * intent and checks the shared rate limit. It then shows a Gate prompt. On success it unlocks the
 * vault and returns one dataset per matching login as EXTRA_AUTHENTICATION_RESULT. Every other
 * path returns RESULT_CANCELED. end runs at most once, and it re-locks only if the vault was
 * locked when fill started.
 */
package `fun`.harshit.keelvault.bridge

import android.content.Intent
import android.os.Bundle
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import android.widget.RemoteViews
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import app.ui.ProvideAppEnvironment
import app.ui.ScreenSurface
import `fun`.harshit.keelvault.Gate
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultEntry

internal const val X_DOMAIN = "kv_domain"
internal const val X_USER_ID = "kv_user_id"
internal const val X_PASS_ID = "kv_pass_id"

/**
 * Autofill picker behind a biometric prompt. Offers up to ten entries matching
 * the origin, then re-locks if the vault was locked before.
 */
class AutofillAuthActivity : FragmentActivity() {
    /**
     * This guard lets several paths reach end while the result is still set and finish is still
     * called only once.
     */
    private var finished = false
    /**
     * It stays false on paths that end before fill, so those paths never lock the vault.
     */
    private var wasLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Gate.secure(this)
        enableEdgeToEdge()
        setContent { ProvideAppEnvironment(null) { ScreenSurface(null, 0f) { ComposableSingletonsAutofillSupport.unlockScreen() } } }

        val domain = intent.getStringExtra(X_DOMAIN)
        // The bare domain gets an https prefix so Origin.parse sees a full origin. If it fails to
        // parse, the result is null and the activity cancels.
        val origin = domain?.let { Origin.parse("https://$it") }
        val userId = intent.getParcelableExtra<AutofillId>(X_USER_ID)
        val passId = intent.getParcelableExtra<AutofillId>(X_PASS_ID)
        // At least one field id is required. Because of short-circuiting, allow is called only
        // when the other checks pass.
        if (origin != null && (userId != null || passId != null) && AutofillGate.limiter.allow()) {
            Gate.prompt(
                this,
                title = "Fill from Keel Vault",
                subtitle = origin.host,
                onOk = { fill(origin, userId, passId) },
                onFail = { end(null) },
            )
            return
        }
        end(null)
    }

    /**
     * After the gate: unlocks and answers with up to ten logins matching [origin] for the fields
     * [userId] and [passId]; an unlock failure or no match cancels.
     */
    fun fill(origin: Origin, userId: AutofillId?, passId: AutofillId?) {
        // A null Env.entries is taken to mean the vault was locked before this fill.
        wasLocked = Env.entries == null
        // Any exception from unlock cancels through end, which still re-locks if needed.
        val entries: List<VaultEntry> = try {
            Env.unlock()
            Env.entries.orEmpty()
        } catch (e: Exception) {
            end(null)
            return
        }
        val matches = LoginLogic.matching(entries, origin).take(10)
        if (matches.isEmpty()) {
            end(null)
            return
        }
        val response = FillResponse.Builder().apply {
            for (e in matches) {
                val presentation = RemoteViews(packageName, android.R.layout.simple_list_item_1)
                presentation.setTextViewText(
                    android.R.id.text1,
                    e.username.ifBlank { e.siteLabel },
                )
                val dataset = Dataset.Builder()
                // Each dataset fills only the fields whose ids arrived in the intent.
                if (userId != null) dataset.setValue(userId, AutofillValue.forText(e.username), presentation)
                if (passId != null) dataset.setValue(passId, AutofillValue.forText(e.password), presentation)
                addDataset(dataset.build())
            }
        }.build()
        end(response)
    }

    /** Re-locks only if the vault was locked before this fill. */
    private fun end(resp: FillResponse?) {
        if (finished) return
        finished = true
        // The vault is locked before the result is set, on both the success and the cancel paths.
        if (wasLocked) Env.lock()
        if (resp != null) {
            setResult(RESULT_OK, Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, resp))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
