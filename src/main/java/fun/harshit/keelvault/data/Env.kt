package `fun`.harshit.keelvault.data

import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

import androidx.compose.runtime.mutableStateOf

import identity.Identity
import identity.IdentityProvider
import network.ApiClient

import `fun`.harshit.keelvault.Notifier
import `fun`.harshit.keelvault.bridge.AddPrefill
import `fun`.harshit.keelvault.broker.Coordinator
import `fun`.harshit.keelvault.broker.RequestBroker
import `fun`.harshit.keelvault.broker.ServerChannel
import `fun`.harshit.keelvault.broker.HttpServerChannel
import `fun`.harshit.keelvault.broker.ServerResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Process-wide singletons + the in-memory vault. The decrypted entries are held here while
 * unlocked; [lock] wipes them.
 *
 *  - [touch] resets the inactivity clock.
 *  - [lock] clears the in-memory entries.
 *  - [unlock] loads the vault into memory.
 *  - [copy] copies to clipboard and auto-clears after [VaultSettings.clipClearSec] (only clears if
 *    the clipboard still holds our value, so a later copy by the user is left alone).
 */
object Env {
    /**
     * Must run before any lazy property below is touched, since they all read app.
     */
    lateinit var app: Application; private set
    fun init(app: Application) { this.app = app }

    /** When the app was last left. */
    var leftAt: Long = 0L

    val settings: VaultSettings by lazy { PrefSettings(app) }

    val identity by lazy { Identity(app) }

    val vault by lazy { VaultStore(SealedFile(file("vault.bin"), { Keys.vault() }, "keelvault.vault.v1")) }

    val indexStore by lazy { IndexStore(SealedFile(file("index.bin"), { Keys.index() }, "keelvault.index.v1")) }

    /**
     * Audit log is sealed with the same key as the index, under its own label string.
     */
    val audit by lazy { AuditLog(SealedFile(file("audit.bin"), { Keys.index() }, "keelvault.audit.v1")) }

    val broker by lazy { RequestBroker(settings, audit, { indexStore.load() }) }

    /** Channel to the server; backed lazily by an [HttpServerChannel]. */
    var channel: ServerChannel =
        object : ServerChannel {
            // The HTTP channel is built on the first poll or respond, not when Env loads.
            val real: HttpServerChannel by lazy { HttpServerChannel(ApiClient(IdentityProvider { identity.clientId() })) }
            override suspend fun poll(after: String, waitSec: Int) =
                real.poll(after, waitSec)
            override suspend fun respond(r: ServerResponse) { real.respond(r) }
        }

    /** Shared coroutine scope. SupervisorJob → one failed child can't cancel the rest. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Captures channel on first access, so assigning channel after that has no effect on the
     * coordinator.
     */
    val coordinator: Coordinator by lazy {
        Coordinator(channel, broker, settings) { pending -> Notifier.show(app, pending) }
    }

    // In-memory plaintext, held in a Compose-observable State.
    private val _entries = mutableStateOf<List<VaultEntry>?>(null)
    val entries: List<VaultEntry>? get() = _entries.value

    /** Last user interaction (session activity). */
    var lastTouch: Long = System.currentTimeMillis()

    /**
     * Pending "add entry" prefill. A Compose-observable State so the UI picks up changes.
     */
    private val _pendingAdd = mutableStateOf<AddPrefill?>(null)
    var pendingAdd: AddPrefill?
        get() = _pendingAdd.value
        set(value) { _pendingAdd.value = value }

    private fun file(n: String) = File(app.filesDir, n)

    fun touch() { lastTouch = System.currentTimeMillis() }

    /** Load the vault into memory. */
    fun unlock() { setEntries(vault.load()); touch() }

    fun lock() { setEntries(null) }

    /**
     * Erase the vault: the vault key, the sealed vault and its index, and the in-memory entries.
     * The next [unlock] starts empty under a new key.
     */
    fun erase() {
        Keys.deleteVaultKey()
        vault.clear()
        indexStore.clear()
        lock()
    }

    /** Persist the entry set and refresh in-memory state. */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun save(entries: List<VaultEntry>) {
        // Vault write comes first; if it throws, the index and in-memory entries stay as they
        // were.
        vault.save(entries)
        // Best-effort: the vault save already succeeded, so a failing index write is ignored.
        runCatching { indexStore.save(VaultIndex.of(entries)) }
        // Memory is updated only after the vault write succeeded.
        setEntries(entries)
    }

    private fun setEntries(value: List<VaultEntry>?) {
        _entries.value = value
    }

    /** Stamp an entry's lastUsed and persist it. No-op when locked. */
    fun markUsed(id: String, at: Long) {
        val current = entries ?: return
        runCatching {
            // Save failures are swallowed, leaving memory unchanged; an unknown id still rewrites
            // the unchanged list.
            save(current.map { if (it.id == id) it.copy(lastUsedAt = at) else it })
        }
    }

    /** Copy [text] to the clipboard and schedule an auto-clear. */
    fun copy(ctx: Context, label: String, text: String) {
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text).apply {
            // Flag the clip sensitive so SystemUI shows a generic preview instead of the secret.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                description.extras = PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                }
            } else description.extras = PersistableBundle().apply {
                // The constant only exists from API 33, so older versions use the raw key name.
                putBoolean("android.content.extra.IS_SENSITIVE", true)
            }
        })
        val secs = settings.clipClearSec
        // Zero or a negative setting turns auto-clear off.
        if (secs > 0) {
            scope.launch {
                // Long multiply, so 30 seconds becomes 30000 ms without Int overflow.
                delay(secs * 1_000L)
                // Only clear if the clipboard still holds what we put there (don't clobber a later copy).
                clearClip(cm, text)
            }
        }
    }

    fun clearClip(cm: ClipboardManager, onlyIf: String? = null) {
        // Any failure reading or clearing the clipboard is ignored.
        runCatching {
            val cur = cm.primaryClip?.getItemAt(0)?.text?.toString()
            // A null current text counts as a match, so an empty or non-text clipboard is still
            // cleared.
            if (onlyIf == null || cur == null || cur == onlyIf) {
                // Below API 28 there is no clearPrimaryClip, so an empty clip overwrites the
                // secret.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cm.clearPrimaryClip()
                else cm.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        }
    }
}
