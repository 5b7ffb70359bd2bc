package `fun`.harshit.keelvault.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.autofill.AutofillManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.fragment.app.FragmentActivity
import design.AppIcons
import design.Banner
import design.BannerKind
import design.ConfirmDialog
import design.EmptyState
import design.LocalToaster
import design.Screen
import design.Section
import design.SegmentedControl
import design.Sheet
import design.SheetDetent
import design.Spacing
import design.appColors
import design.appTypography
import design.screenMargin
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

/**
 * 20 * 1024 * 1024 = 20,971,520 bytes, the cap named in the read-failure toasts.
 */
private const val MAX_BYTES = 20 * 1024 * 1024

@Composable
fun AuditScreen(onBack: () -> Unit) {
    // Events are read once when the screen enters composition, so entries added while it is open
    // don't appear until it is reopened.
    val events = remember { Env.audit.all() }
    BackHandler { onBack() }
    AuditContent(events, onBack)
}

@Composable
fun AuditContent(events: List<AuditEvent>, onBack: () -> Unit) {
    // Remembered so the formatter is not rebuilt on each recomposition. Locale.US keeps month
    // names fixed whatever the device language is.
    val fmt = remember { SimpleDateFormat("MMM d, HH:mm:ss", Locale.US) }
    Screen("Request history", onBack = onBack, backLabel = "Settings", largeTitle = false) { padding ->
        if (events.isEmpty()) {
            EmptyState(
                "Nothing yet",
                Modifier.padding(top = padding.calculateTopPadding()),
                "Every Jarvis request and your answer will show here. Passwords are never logged.",
                AppIcons.history.image(),
            )
        } else {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(top = padding.calculateTopPadding(), bottom = Spacing.bottom)
            ) {
                Section(footer = "Passwords are never logged.") {
                    events.forEach { ev ->
                        ListItem(
                            headlineContent = { Text(ev.title) },
                            supportingContent = { Text(fmt.format(Date(ev.time))) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun OptionRow(label: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Spacing.screen, vertical = Spacing.row),
        verticalArrangement = Arrangement.spacedBy(Spacing.gap),
    ) {
        Text(label, color = appColors().secondaryLabel, style = appTypography().caption)
        // indexOfFirst gives -1 when the stored value is not one of the keys, so the first segment
        // is shown instead. Nothing is written until the user taps a segment.
        SegmentedControl(options.map { it.second }, options.indexOfFirst { it.first == selected }.coerceAtLeast(0),
            { idx -> onSelect(options[idx].first) }, Modifier.fillMaxWidth())
    }
}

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
    // The first of each pair is the stored value in seconds, the second the label. onLock and
    // onClip call toInt on the key, so every key must be a whole number.
    val lockOpts = listOf("0" to "Now", "30" to "30 s", "60" to "1 min", "300" to "5 min")
    val clipOpts = listOf("15" to "15 s", "30" to "30 s", "60" to "1 min", "0" to "Never")
    val margin = screenMargin()
    Screen("Settings", largeTitle = false) { padding ->
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .padding(top = padding.calculateTopPadding(), bottom = Spacing.bottom),
            verticalArrangement = Arrangement.spacedBy(Spacing.screen),
        ) {
            if (err != null) {
                Box(Modifier.padding(horizontal = margin)) {
                    Banner(err, Modifier.fillMaxWidth(), BannerKind.Error, null, null)
                }
            }

            Section(title = "Jarvis access") {
                ListItem(
                    headlineContent = { Text("Pause Jarvis access") },
                    supportingContent = { Text("Temporarily hide passwords from ALL Jarvis requests until you turn this off.") },
                    trailingContent = { Switch(checked = paused, onCheckedChange = onPaused) },
                )
                ListItem(
                    headlineContent = { Text("Hands-free") },
                    trailingContent = { Switch(checked = listen, onCheckedChange = onListen) },
                )
                ListItem(
                    headlineContent = { Text(if (token) "Disconnect Jarvis" else "Connect Jarvis") },
                    modifier = Modifier.clickable(onClick = onToken),
                )
                ListItem(
                    headlineContent = { Text("Open request history") },
                    supportingContent = { Text("See what Jarvis asked for and what you approved") },
                    modifier = Modifier.clickable(onClick = onAudit),
                )
            }

            Section(title = "Locking") {
                OptionRow("Stay unlocked", lockOpts, lock, onLock)
                OptionRow("Clear clipboard", clipOpts, clip, onClip)
            }

            Section(
                title = "Autofill",
                footer = "Lets other apps and browsers fill logins from Keel Vault. Every fill asks for your fingerprint or PIN and only offers logins for the exact site. Keel Browser has its own built-in connection and needs no setup.",
            ) {
                ListItem(
                    headlineContent = { Text(if (autofillOn) "Manage" else "Enable autofill") },
                    modifier = Modifier.clickable(onClick = onAutofill),
                )
            }

            Section(
                title = "Import",
                footer = "Delete the plain export file after importing; it holds every password in plain text.",
            ) {
                ListItem(headlineContent = { Text("How to export") }, modifier = Modifier.clickable(onClick = onHowTo))
                ListItem(headlineContent = { Text("Open Google Password Manager") }, modifier = Modifier.clickable(onClick = onOpenGoogle))
                ListItem(headlineContent = { Text("From Chrome/Firefox CSV") }, modifier = Modifier.clickable(onClick = onImport))
            }

            Section(
                title = "Backup",
                footer = "Backups are encrypted with your passphrase; keep it safe, it cannot be recovered.",
            ) {
                ListItem(headlineContent = { Text("Export to file") }, modifier = Modifier.clickable(onClick = onExport))
                ListItem(headlineContent = { Text("Restore from file") }, modifier = Modifier.clickable(onClick = onRestore))
            }
        }
    }
}

@Composable
fun SettingsScreen(activity: FragmentActivity, onAudit: () -> Unit) {
    val context = LocalContext.current
    val toaster = LocalToaster.current
    val scope = rememberCoroutineScope()
    var paused by remember { mutableStateOf(Env.settings.paused) }
    var listen by remember { mutableStateOf(Env.settings.listen) }
    // Held as a string so it compares directly with the option keys in SettingsContent.
    var lock by remember { mutableStateOf(Env.settings.autoLockSec.toString()) }
    var clip by remember { mutableStateOf(Env.settings.clipClearSec.toString()) }
    var token by remember { mutableStateOf(Env.identity.token() != null) }
    var pendingImport by remember { mutableStateOf<ImportResult?>(null) }
    // The export and restore dialogs share this field. Each entry point resets it so a previous
    // passphrase is never prefilled.
    var pass by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var askPass by remember { mutableStateOf(false) }
    var pendingRestore by remember { mutableStateOf<ByteArray?>(null) }
    var exportPass by remember { mutableStateOf<CharArray?>(null) }
    // This one error state feeds the top banner and both passphrase dialogs, so a dialog error
    // also shows in the banner behind it.
    var error by remember { mutableStateOf<String?>(null) }
    var autofill by remember { mutableStateOf(autofillEnabled(context)) }
    var showHowTo by remember { mutableStateOf(false) }

    // Re-reads the autofill state when the user comes back from the system settings.
    val autofillSettings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        autofill = autofillEnabled(context)
    }
    val importPick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            // Any read exception becomes null and is reported like an oversized file.
            val data = withContext(Dispatchers.IO) { runCatching { readUri(context, uri) }.getOrNull() }
            if (data == null) {
                toaster.show("Can't read that file (limit is 20 MB).", null, null)
                return@launch
            }
            val result = withContext(Dispatchers.Default) { runCatching { Importers.parse(context, data) }.getOrNull() }
            // A parse exception and a file with no entries both lead to the same "no logins"
            // toast.
            if (result == null || result.entries.isEmpty()) toaster.show("No logins found in that file.", null, null)
            else pendingImport = result
        }
    }
    val restorePick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch {
            val data = withContext(Dispatchers.IO) { runCatching { readUri(context, uri) }.getOrNull() }
            // Bytes are only held here; decryption waits until a passphrase is confirmed in the
            // restore dialog.
            if (data == null) toaster.show("Can't read that file (limit is 20 MB).", null, null)
            else pendingRestore = data
        }
    }
    val exportPick = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        val pw = exportPass
        exportPass = null
        if (uri != null && pw != null) scope.launch {
            // With no loaded entries, a backup of an empty list is still written and reported as
            // "(0)".
            val entries = Env.entries ?: emptyList()
            val blob = withContext(Dispatchers.Default) { backup(entriesJson(entries), pw) }
            val wrote = withContext(Dispatchers.IO) {
                // This is true only when the provider returned a stream and the write did not
                // throw. A null stream or any exception counts as a failed write.
                runCatching { context.contentResolver.openOutputStream(uri)?.use { it.write(blob) } != null }.getOrDefault(false)
            }
            toaster.show(if (wrote) "Backup saved (${entries.size})." else "Couldn't write the backup file.", null, null)
        }
    }

    SettingsContent(
        paused, listen, lock, clip, token, autofill, error,
        onPaused = { v -> paused = v; Env.settings.paused = v },
        onListen = { v ->
            listen = v
            Env.settings.listen = v
            if (v) VaultService.start(context) else VaultService.stop(context)
        },
        onToken = {
            scope.launch {
                if (token) Env.identity.forget() else Env.identity.create()
                // Presence is re-read after forget or create instead of flipping the flag, so the
                // label matches the real outcome.
                token = Env.identity.token() != null
            }
        },
        onAudit = onAudit,
        onLock = { v -> lock = v; Env.settings.autoLockSec = v.toInt() },
        onClip = { v -> clip = v; Env.settings.clipClearSec = v.toInt() },
        onAutofill = {
            runCatching {
                // If no activity handles this action, launch throws and the toast below gives the
                // manual settings path instead.
                autofillSettings.launch(
                    Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE", Uri.parse("package:" + context.packageName))
                )
            }.exceptionOrNull()?.let {
                toaster.show("Open Android settings > Passwords & accounts > Autofill service.", null, null)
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

    if (showHowTo) {
        Sheet({ showHowTo = false }, null, setOf(SheetDetent.Medium, SheetDetent.Large)) {
            Column(
                Modifier.padding(horizontal = Spacing.screen),
                verticalArrangement = Arrangement.spacedBy(Spacing.gap),
            ) {
                Text("1. Open Google Password Manager and go to its settings.")
                Text("2. Choose Export passwords and save the CSV file.")
                Text("3. Come back here and pick that file.")
                TextButton(onClick = { showHowTo = false }) { Text("Done") }
            }
        }
    }

    // A local copy lets the nullable state be smart-cast inside the dialog lambdas.
    val result = pendingImport
    if (result != null) {
        // The title counts parsed rows before dedupe, so the number actually imported can be
        // smaller. New logins are placed ahead of the existing ones in the saved list.
        ConfirmDialog(
            title = "Import ${result.entries.size} logins?",
            onDismiss = { pendingImport = null },
            confirmLabel = "Import",
            onConfirm = {
                // Drops logins already in the vault; their count is reported with the skipped rows.
                val (fresh, dupes) = Importers.dedupe(Env.entries ?: emptyList(), result.entries)
                pendingImport = null
                saveWithAuth(
                    activity, fresh + (Env.entries ?: emptyList()),
                    { toaster.show("Imported ${fresh.size}, skipped ${result.skipped + dupes}", null, null) },
                    { error = it },
                )
            },
            message = "${result.skipped} rows skipped. Imported logins are NOT allowed for Jarvis until you switch that on for each one.",
        )
    }

    if (askPass) {
        ConfirmDialog(
            title = "Backup passphrase",
            onDismiss = { askPass = false },
            confirmLabel = "Choose file",
            onConfirm = {
                if (pass.length >= 8 && pass == confirm) {
                    error = null
                    // The passphrase is held as a CharArray until the save-file picker returns; it
                    // is consumed in exportPick.
                    exportPass = pass.toCharArray()
                    askPass = false
                    // The suggested name is "keelvault-", an eight-digit yyyyMMdd date and
                    // ".kvbak". The user can change it in the picker.
                    exportPick.launch("keelvault-" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".kvbak")
                } else {
                    error = "Passphrase must be 8+ characters and match."
                }
            },
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.gap)) {
                OutlinedTextField(pass, { pass = it }, label = { Text("Passphrase") },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true)
                OutlinedTextField(confirm, { confirm = it }, label = { Text("Repeat passphrase") },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true)
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }

    val bytes = pendingRestore
    if (bytes != null) {
        ConfirmDialog(
            title = "Restore backup",
            onDismiss = { pendingRestore = null },
            confirmLabel = "Restore",
            onConfirm = {
                val pw = pass.toCharArray()
                scope.launch {
                    // Any exception from restore becomes null, so a wrong passphrase and a damaged
                    // file give the same message.
                    val entries = withContext(Dispatchers.Default) { runCatching { restore(bytes, pw) }.getOrNull() }
                    if (entries == null) {
                        error = "Wrong passphrase or damaged backup."
                        return@launch
                    }
                    // The dialog closes only after a successful decode. On failure pendingRestore
                    // stays set, so the user can retype the passphrase and try again.
                    error = null
                    pendingRestore = null
                    // Only the backup's entries are passed to saveWithAuth, not merged with
                    // current ones. Import, by contrast, passes the new logins plus the existing
                    // list.
                    saveWithAuth(activity, entries, { toaster.show("Restored ${entries.size} logins", null, null) }, { error = it })
                }
            },
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.gap)) {
                OutlinedTextField(pass, { pass = it }, label = { Text("Passphrase") },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true)
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}

/**
 * Missing system service or any exception reads as disabled.
 */
private fun autofillEnabled(ctx: Context): Boolean = runCatching {
    (ctx.getSystemService(AutofillManager::class.java))?.hasEnabledAutofillServices() == true
}.getOrDefault(false)

/**
 * Produces the plaintext JSON that backup encrypts; it never leaves this process unencrypted.
 */
private fun entriesJson(list: List<VaultEntry>): String = vaultJson.encodeToString(ListSerializer(VaultEntry.serializer()), list)

@Throws(IOException::class)
private fun readUri(ctx: Context, uri: Uri): ByteArray? = ctx.contentResolver.openInputStream(uri)?.use { stream ->
    // Reads the whole stream, then rejects anything over the cap.
    val out = ByteArrayOutputStream(maxOf(8192, stream.available()))
    // The whole stream is copied into memory before the size check, so an oversized file is fully
    // buffered and only then rejected.
    stream.copyTo(out)
    val b = out.toByteArray()
    // A null result covers both an oversized file and a provider that opens no stream. Callers
    // show the same "limit is 20 MB" toast for either case.
    if (b.size > MAX_BYTES) null else b
}
