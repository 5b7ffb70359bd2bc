@file:JvmName("VaultUiKt")
@file:JvmMultifileClass

package `fun`.harshit.keelvault.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.BannerTone
import app.ui.ChipContent
import app.ui.Dialog
import app.ui.LabeledCard
import app.ui.SpacingTokens
import app.ui.StringPairCallback
import app.ui.ToastPresenter
import app.ui.messageBanner
import app.ui.selectableRow
import `fun`.harshit.keelvault.bridge.AddPrefill
import `fun`.harshit.keelvault.crypto.GenOptions
import `fun`.harshit.keelvault.crypto.PasswordGen
import `fun`.harshit.keelvault.crypto.TotpSpec
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultEntry
import kotlinx.coroutines.delay
import java.text.DateFormat
import java.util.Date
import java.util.UUID

/**
 * The editor of the entry [id]; an empty or unknown id opens a new login, filled from [prefill]
 * (the add link's origin, username and automation flag) when one is given. A session entry opens
 * its [SessionScreen] instead. [onDone] returns from the editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditScreen(activity: FragmentActivity, id: String, prefill: AddPrefill?, onDone: () -> Unit) {
    val old = remember(id) { Env.entries?.firstOrNull { it.id == id } }
    if (old?.session != null) return SessionScreen(activity, old.id, onDone)
    val entry = remember(id) { old ?: VaultEntry(UUID.randomUUID().toString(), "", createdAt = System.currentTimeMillis()) }
    val label = remember(id) { mutableStateOf(entry.siteLabel) }
    val user = remember(id) { mutableStateOf(prefill?.username ?: entry.username) }
    val origins = remember(id) { mutableStateOf(prefill?.origin?.toString() ?: entry.origins.joinToString("\n")) }
    val pass = remember(id) { mutableStateOf(entry.password) }
    val gen = remember { GenOptions() }
    val len = remember { mutableStateOf(gen.length.toFloat()) }
    val upper = remember { mutableStateOf(gen.upper) }
    val digits = remember { mutableStateOf(gen.digits) }
    val sym = remember { mutableStateOf(gen.symbols) }
    val genSheet = remember { mutableStateOf(false) }
    val totp = remember(id) { mutableStateOf(entry.totpSecret ?: "") }
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val notes = remember(id) { mutableStateOf(entry.notes) }
    val tags = remember(id) { mutableStateOf(entry.tags.joinToString(", ")) }
    val allow = remember(id) { mutableStateOf(prefill?.automation ?: entry.allowAutomation) }
    val error = remember(id) { mutableStateOf<String?>(null) }
    val confirmDelete = remember(id) { mutableStateOf(false) }
    val snack: StringPairCallback = ToastPresenter.INSTANCE
    // The one-time code and its seconds left follow the clock.
    LaunchedEffect(Unit) {
        while (true) {
            now.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
    ChipContent(
        title = if (old == null) "Add login" else old.siteLabel,
        onBack = onDone,
        backContentDescription = "Back",
        actions = { EditScreenDeleteAction(old, confirmDelete) },
        applyStatusBarPadding = true,
    ) { padding ->
        EditScreenContent(
            SpacingTokens.horizontalPadding().dp, label, user, origins, PasswordGen.strength(pass.value), pass, len,
            upper, digits, sym, genSheet, totp, now, notes, tags, allow, activity, snack, error, entry, activity, onDone,
        )(padding)
    }
    if (genSheet.value) ModalBottomSheet(onDismissRequest = { genSheet.value = false }) {
        EditScreenGeneratorSheet(genSheet, len, upper, digits, sym)(this)
    }
    if (confirmDelete.value && old != null) Dialog(
        "Delete this login?", { confirmDelete.value = false }, "Delete",
        { confirmDelete.value = false; deleteEntry(activity, old.id, snack, error, onDone) },
        "Cancel", "It is removed from the vault on this phone.", true, null,
    )
}

/**
 * Builds the entry from the fields over what [entry] had (id, created and used times, session,
 * auto sync) and saves the vault with it once the user passes the gate, then toasts and returns.
 * An empty name, a web address Origin.parse refuses or a one-time-code secret TotpSpec.parse
 * refuses is not saved: its message goes to [errorState], as a failed save's does.
 */
internal fun save(
    entry: VaultEntry, act: FragmentActivity, originsState: MutableState<String>, labelState: MutableState<String>,
    allowState: MutableState<Boolean>, passState: MutableState<String>, totpState: MutableState<String>,
    errorState: MutableState<String?>, userState: MutableState<String>, notesState: MutableState<String>,
    tagsState: MutableState<String>, snack: StringPairCallback, onDone: () -> Unit,
) {
    val label = labelState.value.trim()
    if (label.isEmpty()) {
        errorState.value = "Give the login a name."
        return
    }
    // Stored in the form Origin gives, as the importers store them.
    val origins = originsState.value.lines().map { it.trim() }.filter { it.isNotEmpty() }.map {
        Origin.parse(it)?.toString() ?: run {
            errorState.value = "Not an https web address: $it"
            return
        }
    }
    val totp = totpState.value.trim()
    if (totp.isNotEmpty() && TotpSpec.parse(totp) == null) {
        errorState.value = "The one-time-code secret is not a Base32 secret or an otpauth:// link."
        return
    }
    val saved = entry.copy(
        siteLabel = label,
        origins = origins.distinct(),
        username = userState.value.trim(),
        password = passState.value,
        totpSecret = totp.ifEmpty { null },
        notes = notesState.value,
        tags = tagsState.value.split(',').map { it.trim() }.filter { it.isNotEmpty() },
        allowAutomation = allowState.value,
    )
    val all = Env.entries ?: emptyList()
    val list = if (all.any { it.id == entry.id }) all.map { if (it.id == entry.id) saved else it } else all + saved
    errorState.value = null
    saveWithAuth(act, list, {
        snack.accept("Saved", null, null)
        onDone()
    }, { errorState.value = it })
}

/** Saves the vault without the entry [id] once the user passes the gate, then toasts and returns. */
internal fun deleteEntry(act: FragmentActivity, id: String, snack: StringPairCallback, errorState: MutableState<String?>, onDone: () -> Unit) {
    saveWithAuth(act, (Env.entries ?: emptyList()).filter { it.id != id }, {
        snack.accept("Deleted", null, null)
        onDone()
    }, { errorState.value = it })
}

/** The session entry [id]: what it holds, its two switches and Delete; [onDone] returns. */
@Composable
fun SessionScreen(activity: FragmentActivity, id: String, onDone: () -> Unit) {
    val error = remember(id) { mutableStateOf<String?>(null) }
    val confirmDelete = remember(id) { mutableStateOf(false) }
    val snack: StringPairCallback = ToastPresenter.INSTANCE
    // Read on each composition, so a saved switch shows at once.
    val entry = Env.entries?.firstOrNull { it.id == id } ?: return
    ChipContent(
        title = entry.siteLabel,
        onBack = onDone,
        backContentDescription = "Back",
        actions = { EditScreenDeleteAction(entry, confirmDelete) },
        applyStatusBarPadding = true,
    ) { padding ->
        SessionContent(
            entry, error.value, padding,
            { copyEntryWithAutoSync(entry, activity, id, snack, error, it) },
            { copyEntryWithAutomation(entry, activity, id, snack, error, it) },
        )
    }
    if (confirmDelete.value) Dialog(
        "Delete this session?", { confirmDelete.value = false }, "Delete",
        { confirmDelete.value = false; deleteEntry(activity, id, snack, error, onDone) },
        "Cancel", "You sign in to the site again to capture a new one.", true, null,
    )
}

/** The site, captured and expiry times and cookie count of a session entry, its switches and the error banner. */
@Composable
fun SessionContent(entry: VaultEntry, error: String?, padding: PaddingValues, onAutoSync: (Boolean) -> Unit, onAutomation: (Boolean) -> Unit) {
    val session = entry.session ?: return
    val time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = padding.calculateTopPadding()),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.largeSpacing().dp),
    ) {
        LabeledCard(header = "Session") {
            // What it holds leads, its name trails, as the bridge's rows show them.
            FactRow(entry.origins.firstOrNull() ?: entry.siteLabel, "Site", VaultIcons.Globe)
            FactRow(time.format(Date(session.capturedAt)), "Captured")
            FactRow(if (session.expiresAt == 0L) "No expiry" else time.format(Date(session.expiresAt)), "Expires")
            FactRow(session.cookies.size.toString(), "Cookies")
        }
        LabeledCard(footer = "With auto sync, Keel Browser's refreshes of this session are kept without asking.") {
            selectableRow("Auto sync", entry.autoSync, onAutoSync)
            selectableRow("Allow Jarvis automation", entry.allowAutomation, onAutomation)
        }
        if (error != null) Box(modifier = Modifier.padding(horizontal = SpacingTokens.horizontalPadding().dp)) {
            messageBanner(error, Modifier.fillMaxWidth(), BannerTone.Error, null, null)
        }
    }
}

/** Saves the session entry [id] as [entry] with auto sync set to [enabled]. */
fun copyEntryWithAutoSync(entry: VaultEntry, activity: FragmentActivity, id: String, snack: StringPairCallback, error: MutableState<String?>, enabled: Boolean) =
    saveSession(activity, id, entry.copy(autoSync = enabled), snack, error)

/** Saves the session entry [id] as [entry] with automation allowed or not. */
fun copyEntryWithAutomation(entry: VaultEntry, activity: FragmentActivity, id: String, snack: StringPairCallback, error: MutableState<String?>, enabled: Boolean) =
    saveSession(activity, id, entry.copy(allowAutomation = enabled), snack, error)

private fun saveSession(activity: FragmentActivity, id: String, updated: VaultEntry, snack: StringPairCallback, error: MutableState<String?>) {
    error.value = null
    saveWithAuth(activity, (Env.entries ?: emptyList()).map { if (it.id == id) updated else it },
        { snack.accept("Saved", null, null) }, { error.value = it })
}
