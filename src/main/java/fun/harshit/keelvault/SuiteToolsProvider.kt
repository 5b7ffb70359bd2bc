package `fun`.harshit.keelvault

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import `fun`.harshit.keelvault.bridge.LoginLogic
import `fun`.harshit.keelvault.bridge.RateLimiter
import `fun`.harshit.keelvault.bridge.SessionLogic
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin

/**
 * The cross-app query surface for other apps.
 *
 * call(method, arg, extras) returns a Bundle:
 *   - run      : arg = tool name, extras args -> {text: result}
 *   - list     : {tools: [names]}
 *   - describe : {json: describe(ALL)}
 *   - cred_check: origin, username, password -> {status: lowercase login status, or "limited" | "invalid" | "unknown"}
 *   - session_status: origin -> {status: lowercase session status, or "limited" | "invalid" | "unknown"}
 * Both status checks share one rate limiter.
 */
class SuiteToolsProvider : ContentProvider() {

    override fun onCreate() = true
    override fun query(u: Uri, p: Array<out String>?, s: String?, s2: Array<out String>?, o: String?): Cursor? = null
    override fun getType(u: Uri): String? = null
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, s2: Array<out String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, s2: Array<out String>?) = 0

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val out = Bundle()
        when (method) {
            "list" -> out.putStringArray("tools", TOOLS.toTypedArray())
            "describe" -> out.putString("json", ToolKit.describe(VaultTools.ALL))
            "run" -> out.putString("text", ToolKit.dispatch(VaultTools.ALL, context!!, arg.orEmpty(), extras?.getString("args")))
            "cred_check" -> credCheck(extras, out)
            "session_status" -> sessionStatus(extras, out)
            else -> out.putString("text", "Unknown method $method. Use run, list or describe.")
        }
        return out
    }

    private fun credCheck(extras: Bundle?, out: Bundle) {
        val status = try {
            run {
                if (!checkLimiter.allow()) return@run "limited"
                val origin = Origin.parse(extras?.getString("origin").orEmpty())
                val user = extras?.getString("username").orEmpty()
                val pass = extras?.getString("password").orEmpty()
                if (origin == null || user.isEmpty() || pass.isEmpty() || user.length > LoginLogic.MAX_USER || pass.length > LoginLogic.MAX_PASS) return@run "invalid"
                val idx = Env.indexStore.load()
                // Entries are indexed but no logins are available to check against.
                if (idx.logins.isEmpty() && idx.total > 0) return@run "unknown"
                LoginLogic.status(idx.logins, origin, user, pass).name.lowercase()
            }
        } catch (e: Exception) {
            "unknown"
        }
        out.putString("status", status)
    }

    private fun sessionStatus(extras: Bundle?, out: Bundle) {
        val status = try {
            run {
                if (!checkLimiter.allow()) return@run "limited"
                val origin = Origin.parse(extras?.getString("origin").orEmpty()) ?: return@run "invalid"
                SessionLogic.status(Env.indexStore.load().sessions, origin).name.lowercase()
            }
        } catch (e: Exception) {
            "unknown"
        }
        out.putString("status", status)
    }

    companion object {
        private val checkLimiter = RateLimiter(20, 60_000)

        val TOOLS: List<String>
            get() = VaultTools.ALL.map { it.name }
    }
}
