/*
 * Runs one bridge request per activity instance. onCreate checks the caller package and signature,
 * then the shared rate limiter, then sends session actions to startSession and parses login
 * actions with LoginLogic.parse. Both paths wait on Gate.prompt, whose success callback (grant or
 * resolveSession) unlocks Env and sets the Compose-backed stage, which Content turns into the
 * matching prompt. The prompt's buttons end in finishWith or cancel; saveLogin and storeSession
 * first go through saveWithAuth. The done and wasLocked fields are shared by every path, and
 * finishWith is the only place that sets the result and finishes.
 */
package `fun`.harshit.keelvault.bridge

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import `fun`.harshit.keelvault.Gate
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.SessionData
import `fun`.harshit.keelvault.data.VaultEntry
import `fun`.harshit.keelvault.ui.FactRow
import `fun`.harshit.keelvault.ui.PromptHeader
import `fun`.harshit.keelvault.ui.VaultIcons
import `fun`.harshit.keelvault.ui.saveWithAuth
import common.storedOrigin
import app.ui.actionButton
import app.ui.ChipVariant
import app.ui.ProvideAppEnvironment
import app.ui.LabeledItem
import app.ui.messageBanner
import app.ui.BannerTone
import app.ui.LabeledCard
import app.ui.ScreenSurface
import app.ui.ThemeParser
import app.ui.SpacingTokens
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.unit.dp
import app.ui.currentTheme
import java.util.UUID

/**
 * Handles login and session requests from Keel Browser. Each request passes
 * the caller check, the rate limit and the [Gate] prompt before the vault is
 * read.
 */
class BridgeActivity : FragmentActivity() {

  /**
   * Each variant is one screen Content can draw. Wait is a singleton, so onStop can compare it by
   * identity. The others carry the parsed request and what the post-gate step found in the vault.
   */
  sealed interface Stage {
    data object Wait : Stage
    /**
     * The decision is computed once in grant, and saveLogin reuses it instead of checking the
     * vault again.
     */
    class Save(val req: BridgeReq.Save, val decision: SaveDecision) : Stage
    class Fill(val req: BridgeReq.Fill, val matches: List<VaultEntry>) : Stage
    /**
     * The message is shown in the danger colour, and its only button cancels with reason "none".
     */
    class Fail(val msg: String) : Stage
    /**
     * consent is the raw consent extra. refresh is true when the vault already held a session for
     * this origin, and it only changes the header text.
     */
    class SessionSave(
      val origin: Origin,
      val data: SessionData,
      val consent: String?,
      val refresh: Boolean
    ) : Stage
    /**
     * The matches are already filtered to sessions that SessionLogic.usable accepted at the time
     * of the gate.
     */
    class SessionRestore(val origin: Origin, val matches: List<VaultEntry>) : Stage
  }

  /**
   * Because it is Compose state, assigning a new stage recomposes Content. It stays Wait until a
   * gate callback replaces it.
   */
  private var stage by mutableStateOf<Stage>(Stage.Wait)

  // Guards the one-shot result in case the flow is somehow re-entered.
  private var done = false
  /**
   * Written only after the gate grants, so a request cancelled before that point leaves it false
   * and finishWith does not lock.
   */
  private var wasLocked = false

  /**
   * Delivers the result once. If the vault was locked before this request,
   * it is locked again before finishing.
   */
  fun finishWith(code: Int, data: Intent) {
    // A later call, such as a cancel arriving after a button already finished, returns here
    // without overwriting the first result.
    if (done) return
    done = true
    if (wasLocked) Env.lock()
    setResult(code, data)
    finish()
  }

  /**
   * Every refusal path ends here, with why sent in the "reason" extra. For example, a failed rate
   * check returns RESULT_CANCELED with reason "rate".
   */
  fun cancel(why: String) {
    finishWith(RESULT_CANCELED, Intent().putExtra("reason", why))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before setContent and before any request data is read.
    Gate.secure(this)
    enableEdgeToEdge()
    // The UI is set before the checks run, so while the gate prompt is open the Wait text is what
    // sits behind it.
    setContent {
      ProvideAppEnvironment(null) {
        ScreenSurface(null, 0f) { Content() }
      }
    }
    // A recreated activity cancels instead of resuming the request.
    if (savedInstanceState != null) {
      cancel("restart")
      return
    }
    // 1. caller: only allowed packages signed with our own certificate.
    val caller = callingActivity?.packageName
    // Short-circuit order means sameSignature runs only for a package that Bridge.callerAllowed
    // accepted.
    if (!Bridge.callerAllowed(caller) || !sameSignature(caller!!)) {
      cancel("caller")
      return
    }
    // 2. rate limit second: a hostile loop dies before touching the vault.
    if (!limiter.allow()) {
      cancel("rate")
      return
    }
    val intent = getIntent()
    // 3. session actions take their own flow.
    if (intent.action == Bridge.ACTION_SESSION_SAVE ||
      intent.action == Bridge.ACTION_SESSION_RESTORE
    ) {
      startSession(intent)
      return
    }
    // 4. login requests are parsed; invalid ones are cancelled with their reason.
    val parsed = LoginLogic.parse(
      intent.action,
      intent.getStringExtra(Bridge.X_ORIGIN),
      intent.getStringExtra(Bridge.X_USER),
      intent.getStringExtra(Bridge.X_PASS)
    )
    // Do not leave the caller's password sitting in our intent extras.
    intent.removeExtra(Bridge.X_PASS)
    intent.removeExtra(Bridge.X_USER)
    // Both extras are removed before this check, so they are cleared on rejected requests too. Bad
    // carries its own reason, which is passed to the caller unchanged.
    if (parsed is BridgeReq.Bad) {
      cancel(parsed.why)
      return
    }
    // 5. the vault is unlocked only after the gate grants the request.
    val title = if (parsed is BridgeReq.Save) "Save a login" else "Fill a login"
    // The host shown in the prompt comes from the parsed origin, not from the raw extra.
    val host = if (parsed is BridgeReq.Save) parsed.origin.host else (parsed as BridgeReq.Fill).origin.host
    // Nothing before this call touches the vault. grant runs only from the success callback, and
    // the failure callback cancels with "auth".
    Gate.prompt(
      this,
      title,
      host,
      { grant(parsed) },
      { cancel("auth") }
    )
  }

  /** After the gate: unlocks, then shows the save or fill stage for [parsed]. */
  fun grant(parsed: BridgeReq) {
    // Sampled before Env.unlock, so it records the state this request found.
    wasLocked = Env.entries == null
    // Any exception from unlocking or reading cancels with "locked". Null entries after unlocking
    // count as an empty vault.
    val entries = try {
      Env.unlock()
      Env.entries ?: emptyList()
    } catch (e: Exception) {
      cancel("locked")
      return
    }
    // For example, a Fill for an origin with no matching entry becomes Stage.Fail naming the host,
    // instead of an empty picker.
    stage = when (parsed) {
      is BridgeReq.Save -> Stage.Save(
        parsed,
        LoginLogic.decide(entries, parsed.origin, parsed.username, parsed.password)
      )
      is BridgeReq.Fill -> {
        val matches = LoginLogic.matching(entries, parsed.origin)
        if (matches.isEmpty()) {
          Stage.Fail("Nothing saved for ${parsed.origin.host}.")
        } else {
          Stage.Fill(parsed, matches)
        }
      }
      else -> Stage.Fail("Unsupported")
    }
  }

  /**
   * Saves or restores a browser session for one origin, behind the same gate
   * as logins.
   */
  private fun startSession(intent: Intent) {
    val save = intent.action == Bridge.ACTION_SESSION_SAVE
    val origin = intent.getStringExtra(Bridge.X_ORIGIN)?.let { raw ->
      if (raw.removePrefix("https://").let { it.contains('/') || it.contains('?') }) {
        null
      } else Origin.parse(raw)
    }
    val session = intent.getStringExtra(Bridge.X_SESSION)
    // The consent extra is read but, unlike the payload, left in the intent.
    val consent = intent.getStringExtra(Bridge.X_CONSENT)
    // The session payload does not stay in the intent.
    intent.removeExtra(Bridge.X_SESSION)
    // The payload was removed above, before this check, so it is cleared even when the request is
    // cancelled with "origin".
    if (origin == null) {
      cancel("origin")
      return
    }
    // Only save requests parse the payload, and they do it before the gate: an unparseable payload
    // cancels with "session" without any prompt. Restore passes null.
    val parsed = if (save) {
      SessionLogic.parse(session, origin, System.currentTimeMillis())
        ?: run {
          cancel("session")
          return
        }
    } else null
    Gate.prompt(
      this,
      if (save) "Sync this sign-in" else "Restore a session",
      origin.host,
      { resolveSession(save, origin, consent, parsed) },
      { cancel("auth") }
    )
  }

  /** After the gate: unlocks, then stores the session or offers the stored ones. */
  private fun resolveSession(save: Boolean, origin: Origin, consent: String?, parsed: SessionData?) {
        // Same unlock steps as grant, including the wasLocked sample and the "locked" cancel.
        wasLocked = Env.entries == null
        val list = try {
          Env.unlock()
          Env.entries ?: emptyList()
        } catch (e: Exception) {
          cancel("locked")
          return
        }
        if (save) {
          val existing = SessionLogic.sessionFor(list, origin)
          // needsConfirm weighs the stored session against the consent extra. Without a confirm,
          // the session is stored at once, with always true only when consent equals "always".
          if (SessionLogic.needsConfirm(existing, consent)) {
            // parsed is non-null on this branch, because startSession returns early on save
            // requests whose payload failed to parse.
            stage = Stage.SessionSave(origin, parsed!!, consent, refresh = existing != null)
          } else {
            storeSession(origin, parsed!!, consent == "always")
          }
        } else {
          // Expiry is checked against the time the gate granted, not when the user taps a row.
          val matches = SessionLogic.matching(list, origin).filter {
            SessionLogic.usable(it.session!!, System.currentTimeMillis())
          }
          stage = if (matches.isEmpty()) {
            Stage.Fail("No saved session for ${origin.host}, or it has expired.")
          } else {
            Stage.SessionRestore(origin, matches)
          }
        }
  }

  override fun onStop() {
    super.onStop()
    // Backgrounding mid-prompt ends the request.
    if (!isChangingConfigurations && !done && stage !== Stage.Wait) {
      cancel("left")
    }
  }

  // ── UI ────────────────────────────────────────────────────────────────────

  @Composable
  fun Content() {
    // Kept as a MutableState object, not only a delegated var, so saveLogin can write the error
    // from its failure callback and this screen recomposes to show it.
    val saveErrorState = remember { mutableStateOf<String?>(null) }
    var saveError by saveErrorState
    val palette = ThemeParser.activeTheme()
    // Picks the backdrop colour from the palette by surface level.
    val level = 0.coerceIn(0, 2)
    val background = when (level) {
      0 -> palette.background
      1 -> if (palette.isDark) palette.surface else palette.background
      else -> if (palette.isDark) palette.surfaceRaised else palette.surface
    }
    // Edge-to-edge is enabled in onCreate, so safeDrawingPadding is what keeps content clear of
    // system bars while the background still fills the window.
    val framed = Modifier.fillMaxSize().background(background).safeDrawingPadding()
    Column(
      modifier = framed
        .verticalScroll(rememberScrollState())
        .padding(SpacingTokens.horizontalPadding().dp),
      verticalArrangement = Arrangement.spacedBy(SpacingTokens.largeSpacing().dp)
    ) {
      // Reading stage once into s gives smart casts a stable value instead of the delegated
      // property.
      when (val s = stage) {
        Stage.Wait -> Text(
          "Unlock Keel Vault to continue",
          color = palette.textMuted,
          style = currentTheme().body
        )

        is Stage.Fail -> {
          Text(s.msg, color = palette.danger, style = currentTheme().emphasis)
          // Closing a failure screen reports a cancellation, not RESULT_OK.
          actionButton(
            "Close",
            { cancel("none") },
            Modifier.fillMaxWidth()
          )
        }

        is Stage.Save -> {
          val req = s.req
          val decision = s.decision
          val title = when (decision) {
            SaveDecision.New -> "Save this login?"
            is SaveDecision.Update -> "Update password?"
            SaveDecision.Unchanged -> "Already saved"
          }
          PromptHeader(title, req.origin.host)
          LabeledCard {
            // Only the username is shown; the password in req is never rendered.
            FactRow(req.username, "Username", VaultIcons.Key)
          }
          Text(
            "Sent by Keel Browser. The password stays hidden and is only stored " +
              "in this encrypted vault.",
            color = palette.textMuted,
            style = currentTheme().bodySmall
          )
          // The banner appears only after a failed save and stays on this screen, so the user can
          // retry.
          saveError?.let {
            messageBanner(it, Modifier.fillMaxWidth(), BannerTone.Error, null, null)
          }
          // An unchanged login finishes with RESULT_OK and status "unchanged" without writing the
          // vault.
          if (decision == SaveDecision.Unchanged) {
            actionButton(
              "Done",
              { finishWith(RESULT_OK, Intent().putExtra(Bridge.X_STATUS, "unchanged")) },
              Modifier.fillMaxWidth()
            )
          } else {
            actionButton(
              if (decision is SaveDecision.Update) "Update password" else "Save",
              { saveLogin(s, req, saveErrorState) },
              Modifier.fillMaxWidth()
            )
          }
          actionButton(
            "Cancel",
            { cancel("user") },
            Modifier.fillMaxWidth(),
            ChipVariant.Ghost
          )
        }

        is Stage.Fill -> {
          PromptHeader("Fill a login?", s.req.origin.host)
          LabeledCard {
            // Tapping a row marks that entry used, then returns its username and password as
            // result extras. A blank username falls back to the site label for the row's title.
            s.matches.forEach { entry ->
              LabeledItem(
                label = entry.username.ifBlank { entry.siteLabel },
                desc = entry.siteLabel,
                icon = { Icon(VaultIcons.Key, contentDescription = null) },
                showChevron = true,
                onClick = {
                  Env.markUsed(entry.id, System.currentTimeMillis())
                  finishWith(
                    RESULT_OK,
                    Intent()
                      .putExtra(Bridge.X_USER, entry.username)
                      .putExtra(Bridge.X_PASS, entry.password)
                  )
                }
              )
            }
          }
          actionButton(
            "Cancel",
            { cancel("user") },
            Modifier.fillMaxWidth(),
            ChipVariant.Ghost
          )
        }

        is Stage.SessionSave -> {
          PromptHeader(
            if (s.refresh) "Refresh this session?" else "Keep this signed-in session?",
            s.origin.host
          )
          LabeledCard {
            // For example, 12 cookies with idp ["a", "b"] reads "12 from Keel Browser (includes a,
            // b)"; an empty idp adds nothing.
            FactRow(
              "${s.data.cookies.size} from Keel Browser" +
                if (s.data.idp.isNotEmpty()) " (includes ${s.data.idp.joinToString()})" else "",
              "Cookies",
              VaultIcons.Globe,
              ThemeParser.activeTheme().accent
            )
          }
          Text(
            "Best effort: Google refuses sign-in inside embedded browsers, and some " +
              "sites end a session used from another network. If it stops working you " +
              "sign in again.",
            color = palette.textMuted,
            style = currentTheme().bodySmall
          )
          // The two actions differ only in the always flag passed to SessionLogic.upsert.
          actionButton(
            "Keep this session",
            { storeSession(s.origin, s.data, always = false) },
            Modifier.fillMaxWidth()
          )
          actionButton(
            "Always sync this site",
            { storeSession(s.origin, s.data, always = true) },
            Modifier.fillMaxWidth(),
            ChipVariant.Tonal
          )
          actionButton(
            "Cancel",
            { cancel("user") },
            Modifier.fillMaxWidth(),
            ChipVariant.Ghost
          )
        }

        is Stage.SessionRestore -> {
          PromptHeader("Restore a session?", s.origin.host)
          LabeledCard {
            // Each row marks its entry used and returns a copy of the stored session holding only
            // the cookies SessionLogic.forOrigin keeps for the requested origin, encoded into the
            // session extra.
            s.matches.forEach { entry ->
              LabeledItem(
                label = entry.siteLabel,
                desc = "${entry.session!!.cookies.size} cookies",
                icon = { Icon(VaultIcons.Globe, contentDescription = null) },
                showChevron = true,
                onClick = {
                  Env.markUsed(entry.id, System.currentTimeMillis())
                  // Only this origin's cookies are handed back.
                  val scoped = entry.session!!.copy(
                    cookies = SessionLogic.forOrigin(entry.session!!, s.origin)
                  )
                  finishWith(
                    RESULT_OK,
                    Intent().putExtra(Bridge.X_SESSION, SessionLogic.encode(scoped))
                  )
                }
              )
            }
          }
          actionButton(
            "Cancel",
            { cancel("user") },
            Modifier.fillMaxWidth(),
            ChipVariant.Ghost
          )
        }
      }
    }
  }

  /**
   * Saves the login of [s] once the user passes the gate; a failed save shows its error in
   * [saveErrorState] and keeps the screen.
   */
  fun saveLogin(s: Stage.Save, req: BridgeReq.Save, saveErrorState: MutableState<String?>) {
    var saveError by saveErrorState
    // The new list is built from the current Env.entries at the time of the tap, not from the list
    // seen at grant.
    val current = Env.entries ?: emptyList()
    val now = System.currentTimeMillis()
    // Update replaces only the password of the entry with the matching id and leaves the others as
    // they are. The Unchanged screen shows Done instead, so the else branch is reached for New and
    // appends a fresh entry with a random UUID.
    val next = when (val d = s.decision) {
      is SaveDecision.Update -> current.map {
        if (it.id == d.id) it.copy(password = req.password) else it
      }
      else -> current + VaultEntry(
        id = UUID.randomUUID().toString(),
        siteLabel = LoginLogic.labelFor(req.origin),
        origins = listOf(storedOrigin(req.origin.toString())),
        username = req.username,
        password = req.password,
        createdAt = now
      )
    }
    // The stage is not changed here, so the same screen stays up while saveWithAuth runs; the
    // success status is "updated" or "saved" by decision.
    saveWithAuth(
      this@BridgeActivity,
      next,
      {
        finishWith(
          RESULT_OK,
          Intent().putExtra(
            Bridge.X_STATUS, if (s.decision is SaveDecision.Update) "updated" else "saved"
          )
        )
      },
      { saveError = it }
    )
  }

  /**
   * Unlike saveLogin, a failed save here cancels the whole request with "save" instead of showing
   * an error. The success status follows the refreshed flag from SessionLogic.upsert.
   */
  fun storeSession(origin: Origin, data: SessionData, always: Boolean) {
    val list = Env.entries ?: emptyList()
    val saved = SessionLogic.upsert(
      list, origin, data, always, System.currentTimeMillis()
    )
    saveWithAuth(
      this,
      saved.list,
      {
        finishWith(
          RESULT_OK,
          Intent().putExtra(Bridge.X_STATUS, if (saved.refreshed) "refreshed" else "saved")
        )
      },
      { cancel("save") }
    )
  }

  /**
   * Exact signature match against this app; any failure counts as a mismatch.
   */
  private fun sameSignature(pkg: String): Boolean = try {
    // checkSignatures returns SIGNATURE_MATCH only when both packages are signed and their
    // signatures match. Any other code, or a thrown exception, is false.
    packageManager.checkSignatures(packageName, pkg) ==
      PackageManager.SIGNATURE_MATCH
  } catch (t: Throwable) {
    false
  }

  companion object {
    // Shared across every instance of this activity.
    val limiter = RateLimiter(8, 60_000L)

    /** The session step after the gate, as app.ui.CallbackTask runs it. */
    fun resolveSession(a: BridgeActivity, save: Boolean, origin: Origin, consent: String?, parsed: SessionData?) =
      a.resolveSession(save, origin, consent, parsed)
  }
}
