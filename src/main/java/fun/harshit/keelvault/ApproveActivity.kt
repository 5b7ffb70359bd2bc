package `fun`.harshit.keelvault

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import `fun`.harshit.keelvault.broker.BrokerRequest
import `fun`.harshit.keelvault.broker.Kind
import `fun`.harshit.keelvault.broker.Pending
import `fun`.harshit.keelvault.broker.PState
import `fun`.harshit.keelvault.broker.ServerResponse
import `fun`.harshit.keelvault.data.Env
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.systemBarsPadding
import app.ui.CenteredCard
import app.ui.Glyphs
import app.ui.ProvideAppEnvironment
import app.ui.ScreenSurface
import app.ui.ThemeParser

/**
 * The approval sheet for one pending broker request. From here you pick *which credential*
 * answers the request, then Allow or Deny. Allow asks [Gate] first; an approved answer closes
 * the sheet, Deny denies and closes it.
 */
class ApproveActivity : FragmentActivity() {

    /**
     * Held as Compose state so that reassigning it in onNewIntent recomposes Screen for the new
     * request.
     */
    private var rid by mutableStateOf("")

    /**
     * The notification is always cancelled. A response is sent only when the broker produced one.
     */
    private fun answer(r: ServerResponse?, id: String = rid) {
        Notifier.cancel(this, id)
        if (r != null) Env.scope.launch { Env.coordinator.send(r) }
    }

    @Suppress("LongMethod")
    @Composable
    fun Screen() {
        val pending by Env.broker.pending.collectAsState()
        // Null once the request has been answered, expired or swept, which leads to the "Nothing
        // to approve" card.
        val p = pending.firstOrNull { it.req.requestId == rid }

        var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
        val busyState = remember { mutableStateOf(false) }
        var busy by busyState
        // `remember(rid)` resets the choice when a different request takes over the screen.
        val selectedState = remember(rid) { mutableStateOf<String?>(null) }
        var selected by selectedState
        val noteState = remember { mutableStateOf<String?>(null) }
        var note by noteState

        // Tick every half second so "seconds left" counts down.
        LaunchedEffect(Unit) {
            while (true) { now = System.currentTimeMillis(); delay(500) }
        }
        // Once the deadline has passed, sweep the broker, send what it expired and drop the
        // notification.
        LaunchedEffect(p, now) {
            // Because `now` is a key, this re-checks every half second and acts only once the
            // deadline has passed.
            if (p != null && p.req.deadline <= now) {
                Env.broker.sweep().forEach { sent -> Env.coordinator.send(sent) }
                Notifier.cancel(this@ApproveActivity, rid)
            }
        }
        if (p == null || p.state != PState.PENDING) {
            val colors = ThemeParser.activeTheme()
            // Depth 0 of the app's surface scale.
            val depth = 0.coerceIn(0, 2)
            val backdrop = when (depth) {
                0 -> colors.background
                1 -> if (colors.isDark) colors.surface else colors.background
                else -> if (colors.isDark) colors.surfaceRaised else colors.surface
            }
            Box(Modifier.fillMaxSize().background(backdrop).systemBarsPadding()) {
                CenteredCard(
                    title = "Nothing to approve",
                    sub = note ?: "This request was answered or has expired.",
                    icon = Glyphs.empty,
                    action = "Close",
                ) { finish() }
            }
            return
        }

        val r = p.req
        // Integer division truncates, so 4,999 ms left shows 4 seconds. A past deadline shows 0.
        val remaining = ((r.deadline - now) / 1000).coerceAtLeast(0)
        val title = when (r.kind) {
            Kind.login -> "Jarvis wants to log in"
            Kind.session -> "Jarvis wants your signed-in session"
            else -> "Jarvis wants a one-time code"
        }
        // Fraction of a 120-second window: 60,000 ms left gives 0.5, and more than 120 s left
        // stays at 1.
        val frac = ((r.deadline - now) / 120_000f).coerceIn(0f, 1f)

        // Choose which credential. Default to the first.
        val options = p.candidates.map { c ->
            c.id to c.username.ifBlank { c.siteLabel }
        }
        // Assumes at least one candidate, since first() throws on an empty list.
        val chosen = selected ?: p.candidates.first().id

        ApprovePage(
            title = title,
            subtitle = r.origin.host,
            secondsLeft = remaining,
            fraction = frac,
            accounts = options,
            selected = chosen,
            reason = r.reason,
            note = note,
            busy = busy,
            onPick = { selected = it },
            onAllow = { allow(p, r, busyState, noteState, selectedState) },
            onDeny = { deny() },
        )
    }

    /**
     * Allow asks [Gate] first, then approves the chosen entry (the selected one, else the first
     * candidate) of [p] on Env.scope and answers. An answer that is not approved, or a refused
     * prompt, keeps the sheet open with the reason in the note and busy cleared.
     */
    fun allow(p: Pending, r: BrokerRequest, busyState: MutableState<Boolean>, noteState: MutableState<String?>, selectedState: MutableState<String?>) {
        var busy by busyState
        var note by noteState
        val selected by selectedState
        busy = true
        note = null
        val entryId = selected ?: p.candidates.first().id
        // Confirm with Gate before the chosen entry is released.
        Gate.prompt(this, "Allow Jarvis?", "${r.origin.host} (one request)", {
            // approve runs on Env.scope, so changes to the sheet's state are posted back
            // through runOnUiThread.
            Env.scope.launch {
                val response = try {
                    Env.broker.approve(
                        r.requestId,
                        entryId,
                        { id -> Env.vault.load().firstOrNull { it.id == id } },
                        { id, at -> Env.markUsed(id, at) },
                    )
                } catch (e: Exception) {
                    // Any exception from approve becomes a denial, so the request is still
                    // answered.
                    Env.broker.deny(r.requestId)
                }
                if (response != null) {
                    answer(response, r.requestId)
                    runOnUiThread {
                        // An answer that is not approved keeps the sheet open, shows the
                        // reason and re-enables the buttons.
                        if (response.approved) finish()
                        else { note = "Not released: ${response.reason}"; busy = false }
                    }
                }
            }
        }) { message ->
            busy = false
            // Gate's second callback sends nothing, so the request stays pending and the
            // message is shown.
            note = message
        }
    }

    /** Deny denies the request, answers and closes the sheet. */
    fun deny() { answer(Env.broker.deny(rid)); finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Gate.secure(this)
        // Over the lock screen, and on when it is asleep.
        LockScreenFlags.allowShowWhenLocked(this)
        LockScreenFlags.allowTurnScreenOn(this)

        // A missing extra gives an empty id, which matches no pending request.
        rid = intent.getStringExtra(Notifier.EXTRA_ID) ?: ""
        enableEdgeToEdge()
        setContent { ProvideAppEnvironment(null) { ScreenSurface(null, 0f) { Screen() } } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of `intent` see the new request.
        setIntent(intent)
        rid = intent.getStringExtra(Notifier.EXTRA_ID) ?: ""
    }
}
