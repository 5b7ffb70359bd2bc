/*
 * Builds the vault's settings and request-history screens with Jetpack Compose, plus small helpers
 * for the autofill status, JSON encoding of entries and size-capped file reads. SettingsScreen
 * holds all the state and passes plain values and callbacks to the stateless SettingsContent,
 * which lays out the cards. Toggles and choices are written to Env.settings as soon as they
 * change. Import, backup and restore each chain a system file picker, a coroutine helper and a
 * dialog. The raw State objects are handed to those helpers so they can write back pending data
 * and errors after the picker returns.
 */
@file:JvmName("SettingsUiKt")

package `fun`.harshit.keelvault.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.autofill.AutofillManager
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.History
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.ThemeIcon
import app.ui.messageBanner
import app.ui.BannerTone
import app.ui.Dialog
import app.ui.LabeledItem
import app.ui.StringPairCallback
import app.ui.ChipContent
import app.ui.LabeledCard
import app.ui.SegmentedControl
import app.ui.SpacingTokens
import app.ui.ThemeParser
import app.ui.currentTheme
import `fun`.harshit.keelvault.VaultService
import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.ImportResult
import `fun`.harshit.keelvault.data.Importers
import `fun`.harshit.keelvault.data.VaultEntry
import `fun`.harshit.keelvault.data.vaultJson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * Read cap for picked files: 20 * 1024 * 1024 = 20,971,520 bytes, and readUri returns null for
 * anything larger.
 */
private const val MAX_BYTES = 20 * 1024 * 1024

@Composable
fun AuditScreen(onBack: () -> Unit) {
    // Events are read once, when the screen enters composition, so entries logged while it stays
    // open do not appear until it is composed again.
    val events = remember { Env.audit.all() }
    // Intercepts the system back gesture so that it takes the same route as the top bar's back
    // action.
    BackHandler { onBack() }
    AuditContent(events, onBack)
}

@Composable
fun AuditContent(events: List<AuditEvent>, onBack: () -> Unit) {
    // The formatter is remembered so it is built once per screen rather than on every
    // recomposition, and Locale.US keeps month abbreviations in English whatever the device
    // language is.
    val fmt = remember { SimpleDateFormat("MMM d, HH:mm:ss", Locale.US) }
    ChipContent("Request history", onBack = onBack, backContentDescription = "Settings", applyStatusBarPadding = true) { padding ->
        if (events.isEmpty()) {
            // An empty list shows a single placeholder card instead of the scrolling column, and
            // it takes only the top inset from ChipContent.
            LabeledCard(Modifier.padding(top = padding.calculateTopPadding())) { LabeledItem(
                "Nothing yet",
                Modifier,
                "Every Jarvis request and your answer will show here. Passwords are never logged.",
                icon = { ThemeIcon(Icons.Rounded.History, null) },
            ) }
        } else {
            // Only the non-empty branch scrolls, and it adds large bottom spacing after the last
            // card.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(top = padding.calculateTopPadding(), bottom = SpacingTokens.largeSpacing().dp)
            ) {
                LabeledCard(footer = "Passwords are never logged.") {
                    AuditEventsLambda(events, fmt).invoke()
                }
            }
        }
    }
}

/**
 * Each option pairs a stored value (first) with its visible label (second). The control shows only
 * the labels and reports back the stored value of the tapped segment.
 */
@Composable
internal fun OptionRow(title: String, options: List<Pair<String, String>>, selected: String, onSelected: (String) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = SpacingTokens.horizontalPadding().dp, vertical = SpacingTokens.smallSpacing().dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.xsmallSpacing().dp),
    ) {
        Text(title, color = ThemeParser.activeTheme().textSecondary, style = currentTheme().caption)
        // indexOfFirst gives -1 when selected matches no option, and coerceAtLeast(0) then
        // highlights the first segment. For example, a stored lock of "45" against lockOpts
        // highlights "Now", while the stored value stays 45 until the user taps.
        SegmentedControl(ArrayList(options.map { it.second }), options.indexOfFirst { it.first == selected }.coerceAtLeast(0),
            { idx -> onSelected(options[idx].first) }, Modifier.fillMaxWidth().height(36.dp))
    }
}

/**
 * Every value arrives as a parameter and every change leaves through a callback, so this reads
 * nothing from Env itself. SettingsScreen supplies both sides.
 */
@Composable
fun SettingsContent(
    paused: Boolean,
    listen: Boolean,
    lock: String,
    clip: String,
    token: Boolean,
    autofillOn: Boolean,
    err: String?,
    onPaused: (Boolean) -> Unit,
    onListen: (Boolean) -> Unit,
    onToken: () -> Unit,
    onAudit: () -> Unit,
    onLock: (String) -> Unit,
    onClip: (String) -> Unit,
    onAutofill: () -> Unit,
    onOpenGoogle: () -> Unit,
    onHowTo: () -> Unit,
    onImport: () -> Unit,
    onExport: () -> Unit,
    onRestore: () -> Unit,
) {
    // Keys are seconds as strings, which onLock and onClip in SettingsScreen parse with toInt. "0"
    // is labelled immediate locking here but never clearing in clipOpts.
    val lockOpts = listOf("0" to "Now", "30" to "30 s", "60" to "1 min", "300" to "5 min")
    val clipOpts = listOf("15" to "15 s", "30" to "30 s", "60" to "1 min", "0" to "Never")
    val margin = SpacingTokens.horizontalPadding().dp
    ChipContent("Settings", applyStatusBarPadding = true) { padding ->
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .padding(top = padding.calculateTopPadding(), bottom = SpacingTokens.largeSpacing().dp),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.largeSpacing().dp),
        ) {
            // The error banner sits at the top only while err is non-null, and SettingsScreen sets
            // it from failed import saves and from the passphrase check.
            if (err != null) {
                Box(Modifier.padding(horizontal = margin)) {
                    messageBanner(err, Modifier.fillMaxWidth(), BannerTone.Error, null, null)
                }
            }

            LabeledCard(header = "Jarvis access") {
                SecurityRowsLambda(paused, onPaused, listen, onListen, token, onToken, onAudit).invoke()
            }

            LabeledCard(header = "Locking") {
                OptionRowsLambda(lockOpts, lock, onLock, clipOpts, clip, onClip).invoke()
            }

            LabeledCard(
                header = "Autofill",
                footer = "Lets other apps and browsers fill logins from Keel Vault. Every fill asks for your fingerprint or PIN and only offers logins for the exact site. Keel Browser has its own built-in connection and needs no setup.",
            ) {
                AutofillRowLambda(autofillOn, onAutofill).invoke()
            }

            LabeledCard(
                header = "Import",
                footer = "Delete the plain export file after importing; it holds every password in plain text.",
            ) {
                ImportRowsLambda(onHowTo, onOpenGoogle, onImport).invoke()
            }

            LabeledCard(
                header = "Backup",
                footer = "Backups are encrypted with your passphrase; keep it safe, it cannot be recovered.",
            ) {
                ExportRowsLambda(onExport, onRestore).invoke()
            }
        }
    }
}

/**
 * Toggles and choices are seeded from Env.settings and written back on each change. The dialogs
 * below appear only while their state holds something: a pending import, the passphrase request,
 * or pending restore bytes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(activity: FragmentActivity, onAudit: () -> Unit) {
    val context = LocalContext.current
    // Adapts Toast to StringPairCallback and ignores the two extra arguments. It is keyed on
    // context, so a new context gets a new callback.
    val toaster = remember(context) { StringPairCallback { msg, _, _ -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show() } }
    val scope = rememberCoroutineScope()
    // remember has no key, so these keep their first values from Env.settings for the life of the
    // composition, and changes made to the settings elsewhere are not picked up.
    var paused by remember { mutableStateOf(Env.settings.paused) }
    var listen by remember { mutableStateOf(Env.settings.listen) }
    var lock by remember { mutableStateOf(Env.settings.autoLockSec.toString()) }
    var clip by remember { mutableStateOf(Env.settings.clipClearSec.toString()) }
    // null until the token check has answered.
    val token = remember { mutableStateOf<Boolean?>(null) }
    // Runs once, on first composition. Until it completes the toggle is passed as off, because
    // null == true is false.
    LaunchedEffect(Unit) { checkIdentityToken(token) }
    // The State objects are kept alongside the delegated vars so they can be passed to coroutine
    // helpers and dialog content that write to them.
    val pendingImportState = remember { mutableStateOf<ImportResult?>(null) }
    var pendingImport by pendingImportState
    val passState = remember { mutableStateOf("") }
    var pass by passState
    val confirmState = remember { mutableStateOf("") }
    var confirm by confirmState
    var askPass by remember { mutableStateOf(false) }
    val pendingRestoreState = remember { mutableStateOf<ByteArray?>(null) }
    var pendingRestore by pendingRestoreState
    // Holds the confirmed passphrase as characters between the passphrase dialog and the
    // create-document picker returning.
    var exportPass by remember { mutableStateOf<CharArray?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    // Read here once and again only when the system autofill screen returns through the launcher
    // below.
    var autofill by remember { mutableStateOf(autofillEnabled(context)) }
    val showHowToState = remember { mutableStateOf(false) }
    var showHowTo by showHowToState

    // Re-reads the autofill state when the user comes back from the system settings.
    val autofillSettings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        autofill = autofillEnabled(context)
    }
    // A null uri means the user cancelled the picker, and then nothing is launched.
    val importPick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { importPickCoroutine(toaster, context, uri, pendingImportState) }
    }
    val restorePick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { restoreBlobFromPick(toaster, context, uri, pendingRestoreState) }
    }
    // exportPass is taken and cleared before anything else, so it serves at most one export and is
    // dropped when the picker is cancelled.
    val exportPick = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        val pw = exportPass
        exportPass = null
        if (uri != null && pw != null) scope.launch { exportPickCoroutine(pw, toaster, context, uri) }
    }

    SettingsContent(
        paused, listen, lock, clip, token.value == true, autofill, error,
        onPaused = { v -> paused = v; Env.settings.paused = v },
        onListen = { v ->
            listen = v
            Env.settings.listen = v
            if (v) VaultService.start(context) else VaultService.stop(context)
        },
        onToken = {
            scope.launch {
                // An existing identity token is forgotten, and a missing or still-unknown one is
                // created. The check then runs again so the switch shows the outcome.
                if (token.value == true) Env.identity.forget() else Env.identity.create()
                checkIdentityToken(token)
            }
        },
        onAudit = onAudit,
        onLock = { v -> lock = v; Env.settings.autoLockSec = v.toInt() },
        onClip = { v -> clip = v; Env.settings.clipClearSec = v.toInt() },
        onAutofill = {
            runCatching {
                // If no activity handles the system intent, launch throws. runCatching catches
                // that, and the toast gives the manual settings path instead.
                autofillSettings.launch(
                    Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE", Uri.parse("package:" + context.packageName))
                )
            }.exceptionOrNull()?.let {
                toaster.accept("Open Android settings > Passwords & accounts > Autofill service.", null, null)
            }
        },
        onOpenGoogle = {
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://passwords.google.com"))) }
        },
        onHowTo = { showHowTo = true },
        onImport = { importPick.launch(arrayOf("*/*")) },
        onExport = { pass = ""; confirm = ""; askPass = true },
        onRestore = { pass = ""; restorePick.launch(arrayOf("*/*")) },
    )

    // The sheet's dismiss callback clears the flag, and the how-to content receives the same
    // State.
    if (showHowTo) {
        ModalBottomSheet({ showHowTo = false }) {
            HowToContentLambda(showHowToState).invoke(this)
        }
    }

    // Copied to a local so the smart cast to non-null holds inside the dialog lambdas.
    val result = pendingImport
    if (result != null) {
        // A null Env.entries counts as an empty vault. Fresh logins go before the existing ones in
        // the saved list, and pendingImport is cleared first so the dialog closes while the save
        // runs. Example: 12 parsed logins, 2 skipped rows and 3 already in the vault give a fresh
        // list of 9 and the toast "Imported 9, skipped 5".
        Dialog(
            title = "Import ${result.entries.size} logins?",
            onDismiss = { pendingImport = null },
            confirmLabel = "Import",
            onConfirm = {
                // Drops logins already in the vault; their count is reported with the skipped rows.
                val (fresh, dupes) = Importers.dedupe(Env.entries ?: emptyList(), result.entries)
                pendingImport = null
                saveWithAuth(
                    activity, fresh + (Env.entries ?: emptyList()),
                    { toaster.accept("Imported ${fresh.size}, skipped ${result.skipped + dupes}", null, null) },
                    { error = it },
                )
            },
            dismissLabel = "Cancel",
            body = "${result.skipped} rows skipped. Imported logins are NOT allowed for Jarvis until you switch that on for each one.",
            destructive = false,
            content = null,
        )
    }

    // The passphrase must be at least 8 characters and equal the confirmation. "abcdefg" (7
    // characters) or a mismatch sets the error and keeps the dialog open. A valid one clears the
    // error, stores the characters for the picker, closes the dialog and suggests a name of
    // keelvault-, the day in yyyyMMdd form, and .kvbak.
    if (askPass) {
        Dialog(
            title = "Backup passphrase",
            onDismiss = { askPass = false },
            confirmLabel = "Choose file",
            onConfirm = {
                if (pass.length >= 8 && pass == confirm) {
                    error = null
                    exportPass = pass.toCharArray()
                    askPass = false
                    exportPick.launch("keelvault-" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".kvbak")
                } else {
                    error = "Passphrase must be 8+ characters and match."
                }
            },
            dismissLabel = "Cancel",
            body = null,
            destructive = false,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp)) {
                PassphraseFieldsLambda(passState, confirmState, errorState).invoke(this)
            }
        }
    }

    // Copied to a local for the smart cast, and the captured bytes go to the restore coroutine.
    // The passphrase is read from pass as characters at tap time. onRestore cleared pass before
    // opening the picker, so the field starts empty.
    val bytes = pendingRestore
    if (bytes != null) {
        Dialog(
            title = "Restore backup",
            onDismiss = { pendingRestore = null },
            confirmLabel = "Restore",
            onConfirm = {
                val pw = pass.toCharArray()
                scope.launch { restoreImportCoroutine(pw, bytes, activity, pendingRestoreState, toaster, errorState) }
            },
            dismissLabel = "Cancel",
            body = null,
            destructive = false,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp)) {
                passphraseField(passState, errorState)
            }
        }
    }
}

/** The export steps the how-to sheet shows in its card. */
internal val howToSteps: @Composable () -> Unit = {
    Column(
        Modifier.padding(SpacingTokens.mediumSpacing().dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
    ) {
        Text("1. Open Google Password Manager and go to its settings.")
        Text("2. Choose Export passwords and save the CSV file.")
        Text("3. Come back here and pick that file.")
    }
}

/**
 * Any exception and a null AutofillManager both yield false.
 */
internal fun autofillEnabled(ctx: Context): Boolean = runCatching {
    ctx.getSystemService(AutofillManager::class.java)?.hasEnabledAutofillServices() == true
}.getOrDefault(false)

/**
 * Encodes the whole list as one JSON array with the shared vaultJson configuration.
 */
internal fun entriesJson(list: List<VaultEntry>): String = vaultJson.encodeToString(ListSerializer(VaultEntry.serializer()), list)

/**
 * Errors from opening or reading the stream propagate as IOException, and a missing file surfaces
 * as FileNotFoundException. use closes the stream either way.
 */
@Throws(IOException::class)
internal fun readUri(ctx: Context, uri: Uri): ByteArray? = ctx.contentResolver.openInputStream(uri)?.use { stream ->
    // Reads no further than one buffer past the cap, then rejects anything over it.
    val out = ByteArrayOutputStream(minOf(maxOf(8192, stream.available()), MAX_BYTES + 1))
    val buf = ByteArray(8192)
    // available() is only a hint, so the initial capacity is bounded between 8192 and MAX_BYTES +
    // 1. A file of exactly MAX_BYTES passes, because at that size the loop reads again, gets -1
    // and breaks. One byte more pushes the total over the cap and the result becomes null.
    while (out.size() <= MAX_BYTES) {
        val n = stream.read(buf)
        if (n < 0) break
        out.write(buf, 0, n)
    }
    val b = out.toByteArray()
    // A null result covers both an oversized file and a provider that opens no stream. Callers
    // show the same read-failure toast for either case.
    if (b.size > MAX_BYTES) null else b
}
