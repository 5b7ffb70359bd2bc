/*
 * Answers Android autofill fill requests by walking the latest view structure and picking username
 * and password fields. It returns a response that makes the user unlock before anything is filled.
 * walk collects classified fields together with the web domain and scheme in effect at each node.
 * onFillRequest then applies the rate limiter, a scheme check that accepts only https, and
 * LoginLogic.mayHave against the stored index. Every rejection path calls onSuccess(null).
 */
package `fun`.harshit.keelvault.bridge

import android.app.PendingIntent
import android.app.assist.AssistStructure
import android.content.Intent
import android.os.Build
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.FillCallback
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.view.View
import android.view.autofill.AutofillId
import android.widget.RemoteViews
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin

class KeelAutofillService : AutofillService() {
    private val limiter = RateLimiter(30, 60000L)

    /**
     * walk only adds entries whose id is non-null; domain and scheme are inherited from the
     * nearest ancestor that set them.
     */
    internal class Found(val id: AutofillId?, val kind: FieldKind, val domain: String?, val scheme: String?)

    private fun walk(n: AssistStructure.ViewNode, domainIn: String?, schemeIn: String?, out: MutableList<Found>) {
        var domain = domainIn
        var scheme = schemeIn
        // A node's own webDomain overrides the inherited one; webScheme is read only on API 28+,
        // so the scheme stays null on older versions.
        n.webDomain?.let { domain = it }
        (if (Build.VERSION.SDK_INT >= 28) n.webScheme else null)?.let { scheme = it }
        val id = n.autofillId
        // Only nodes with an id and autofillType AUTOFILL_TYPE_TEXT are classified, but children are always walked.
        if (id != null && n.autofillType == View.AUTOFILL_TYPE_TEXT) {
            val attrs = n.htmlInfo?.attributes?.associate { it.first to it.second } ?: emptyMap()
            val hints = n.autofillHints?.toList() ?: emptyList()
            val kind = FieldClassifier.classify(hints, n.inputType, attrs["type"], attrs["name"], n.idEntry)
            if (kind != null) out += Found(id, kind, domain, scheme)
        }
        // Children get this node's domain and scheme, so sibling subtrees do not affect each
        // other.
        for (i in 0 until n.childCount) walk(n.getChildAt(i), domain, scheme, out)
    }

    override fun onFillRequest(request: FillRequest, cancellationSignal: CancellationSignal, callback: FillCallback) {
        // Only the last fill context is used, for both the structure and the focused id.
        val structure = request.fillContexts.lastOrNull()?.structure
        if (structure == null || !limiter.allow()) {
            callback.onSuccess(null)
            return
        }
        val found = mutableListOf<Found>()
        val focusedId = request.fillContexts.lastOrNull()?.focusedId
        for (w in 0 until structure.windowNodeCount) walk(structure.getWindowNodeAt(w).rootViewNode, null, null, found)

        // The target is the focused field if it was classified, else the first password field,
        // else the first field found.
        val target = found.find { it.id == focusedId } ?: found.find { it.kind == FieldKind.PASSWORD } ?: found.firstOrNull()
        if (target == null) {
            callback.onSuccess(null); return
        }
        val domain = target.domain
        // A null scheme passes this check; a scheme such as "http" is rejected because it does not
        // start with "https".
        if (domain.isNullOrBlank() || (target.scheme != null && !target.scheme.startsWith("https"))) {
            callback.onSuccess(null); return
        }

        // The origin is always built with https, whatever scheme the node reported.
        val origin = Origin.parse("https://$domain") ?: run { callback.onSuccess(null); return }
        val idx = Env.indexStore.load()
        if (!LoginLogic.mayHave(idx.logins, idx.total, origin)) {
            callback.onSuccess(null); return
        }

        // Only fields on the target's domain are used; the first username and the first password
        // among them are chosen.
        val domainGroup = found.filter { it.domain == domain }
        val userId = domainGroup.find { it.kind == FieldKind.USERNAME }?.id
        val passId = domainGroup.find { it.kind == FieldKind.PASSWORD }?.id
        if (userId == null && passId == null) {
            callback.onSuccess(null); return
        }

        val authIntent = Intent(this, AutofillAuthActivity::class.java)
            .putExtra(X_DOMAIN, domain).putExtra(X_USER_ID, userId).putExtra(X_PASS_ID, passId)
        // FLAG_CANCEL_CURRENT, plus FLAG_MUTABLE on API 31+
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        // The request code is the low 16 bits of nanoTime, 0 to 65535.
        val sender = PendingIntent.getActivity(this, (System.nanoTime() and 65535).toInt(), authIntent, flags).intentSender
        val pres = RemoteViews(packageName, android.R.layout.simple_list_item_1).apply { setTextViewText(android.R.id.text1, "Unlock Keel Vault") }
        // Only the non-null ids are bound to authentication; tapping the row launches
        // AutofillAuthActivity with the domain and field ids as extras.
        val response = FillResponse.Builder().setAuthentication(listOfNotNull(userId, passId).toTypedArray(), sender, pres).build()
        callback.onSuccess(response)
    }

    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        // Reports success for every save request without reading it.
        callback.onSuccess()
    }
}
