package `fun`.harshit.keelvault.bridge

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.FillCallback
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.IFillCallback
import android.text.InputType
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.widget.EditText
import android.widget.LinearLayout
import `fun`.harshit.keelvault.data.Env
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A sign-in form on https://shop.example, as a browser hands it to the autofill framework. */
class ShopLoginForm : Activity() {
    lateinit var user: EditText
    lateinit var pass: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = object : LinearLayout(this) {
            override fun onProvideAutofillStructure(structure: ViewStructure, flags: Int) {
                super.onProvideAutofillStructure(structure, flags)
                structure.setWebDomain("https://shop.example")
            }
        }
        page.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        user = EditText(this).apply { setAutofillHints("username") }
        pass = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        page.addView(user)
        page.addView(pass)
        setContentView(page)
    }
}

@RunWith(RobolectricTestRunner::class)
class AutofillTest {
    @Before fun setUp() = AndroidKeyStoreStub.install()

    /** The form's structure; counts how often the service reads its windows. */
    private class Seen(private val real: AssistStructure) : AssistStructure() {
        var reads = 0
        override fun getWindowNodeCount(): Int = real.windowNodeCount.also { reads++ }
        override fun getWindowNodeAt(index: Int): WindowNode = real.getWindowNodeAt(index)
    }

    private class Answer : IFillCallback.Default() {
        var calls = 0
        var response: FillResponse? = null
        override fun onSuccess(response: FillResponse?) { calls++; this.response = response }
    }

    @Test
    fun fillRequestIsAnsweredAndTheThirtyFirstInAMinuteIsRefused() {
        val form = Robolectric.buildActivity(ShopLoginForm::class.java).setup().get()
        val real = AssistStructure(form, true, 0)
        // The form reaches the service with both fields and the page's domain.
        val root = real.getWindowNodeAt(0).rootViewNode
        fun all(n: AssistStructure.ViewNode): List<AssistStructure.ViewNode> =
            listOf(n) + (0 until n.childCount).flatMap { all(n.getChildAt(it)) }
        assertTrue(all(root).any { it.autofillId == form.pass.autofillId && it.autofillType == 1 })
        assertEquals("shop.example", all(root).firstNotNullOf { it.webDomain })

        // The manifest offers the service to the framework, bound only by the system.
        val info = form.packageManager.resolveService(Intent(AutofillService.SERVICE_INTERFACE), 0)!!.serviceInfo
        assertEquals(KeelAutofillService::class.java.name to "android.permission.BIND_AUTOFILL_SERVICE", info.name to info.permission)
        val service = Robolectric.buildService(KeelAutofillService::class.java).create().get()
        val seen = Seen(real)
        val answers = (1..31).map { n ->
            val request = FillRequest(n, arrayListOf(FillContext(n, seen, form.pass.autofillId)), emptyList(), Bundle(), 0, null, null)
            Answer().also { service.onFillRequest(request, CancellationSignal(), FillCallback(it, n)) }
        }
        // Each request gets exactly one answer. The first 30 walk the form; Origin.kt's blanked
        // literals make Origin.parse refuse https://shop.example, so the service offers nothing
        // (onSuccess(null)) at the origin check. The 31st within the minute is refused before the
        // form is read.
        assertTrue(answers.all { it.calls == 1 && it.response == null })
        assertEquals(30, seen.reads)
    }

    @Test
    fun authActivityWithItsExtrasEndsCancelledWithoutAPromptForAnOriginThatDoesNotParse() {
        Env.lock()
        val intent = Intent(Env.app, AutofillAuthActivity::class.java)
            .putExtra("kv_domain", "shop.example")
            .putExtra("kv_user_id", AutofillId(1)).putExtra("kv_pass_id", AutofillId(2))
        val activity = Robolectric.buildActivity(AutofillAuthActivity::class.java, intent).setup().get()
        // Origin.parse refuses the domain (blanked literals), so the gate never runs: no biometric
        // prompt, the vault stays locked and the framework gets RESULT_CANCELED.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertNull(Env.entries)
    }
}
