@file:JvmName("VaultUiKt")
@file:JvmMultifileClass

package `fun`.harshit.keelvault.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.PauseCircle
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.SmartToy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.BannerTone
import app.ui.ChipVariant
import app.ui.Dialog
import app.ui.DividerThickness
import app.ui.LabeledCard
import app.ui.ScreenSizeClass
import app.ui.SpacingTokens
import app.ui.TabBarContent
import app.ui.TabItem
import app.ui.ThemeIcon
import app.ui.ThemeParser
import app.ui.WidthClass
import app.ui.actionButton
import app.ui.currentTheme
import app.ui.messageBanner
import `fun`.harshit.keelvault.Gate
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.SessionData
import `fun`.harshit.keelvault.data.VaultEntry
import java.text.DateFormat
import java.util.Date

/**
 * Saves [entries] as the whole vault once the user passes the [Gate]; a failed prompt or a failed
 * write reaches [onErr] with its message.
 */
fun saveWithAuth(activity: FragmentActivity, entries: List<VaultEntry>, onOk: () -> Unit, onErr: (String) -> Unit) {
    Gate.prompt(activity, "Save to Keel Vault", null, {
        try {
            Env.save(entries)
        } catch (e: Exception) {
            onErr(e.message ?: "Could not save the vault.")
            return@prompt
        }
        onOk()
    }, onErr)
}

/**
 * The app's root: the lock screen while [Env.entries] is null; once unlocked, the entry list and
 * Settings tabs, and on a wide window the list beside the open entry.
 */
@Composable
fun VaultRoot(activity: FragmentActivity) {
    val entries = Env.entries
    if (entries == null) {
        LockScreen(activity)
        return
    }
    // Kept only while unlocked: each unlock starts at Home with an empty filter.
    var screen by remember { mutableStateOf<Screen>(Screen.Home) }
    val filter = remember { ListFilter() }
    // Read again whenever the screen changes, so a change made in Settings shows on return.
    var paused by remember(screen) { mutableStateOf(Env.settings.paused) }
    // An add link that came while locked opens the editor once the vault is unlocked.
    val pending = Env.pendingAdd
    LaunchedEffect(pending) {
        if (pending != null) {
            screen = Screen.Edit("", pending)
            Env.pendingAdd = null
        }
    }
    val current = screen
    BackHandler(current != Screen.Home) { screen = if (current == Screen.Audit) Screen.Settings else Screen.Home }
    val wide = ScreenSizeClass(LocalConfiguration.current.screenWidthDp).widthClass == WidthClass.Expanded
    val onDone = { screen = Screen.Home }
    val listPane = @Composable {
        ListContent(
            entries, filter, wide, (current as? Screen.Edit)?.id, paused,
            // A null id (Add login) opens the editor on a new entry: an empty id means new.
            onEdit = { id -> screen = Screen.Edit(id ?: "") },
            onLock = { Env.lock() },
            onResume = {
                Env.settings.paused = false
                paused = false
            },
        )
    }
    val detailPane = @Composable {
        if (current is Screen.Edit) {
            key(current) { EditScreen(activity, current.id, current.prefill, onDone) }
        } else {
            Box(Modifier.fillMaxSize().padding(SpacingTokens.largeSpacing().dp), contentAlignment = Alignment.Center) {
                Text(
                    "Select a login to see it here.",
                    color = ThemeParser.activeTheme().textMuted,
                    textAlign = TextAlign.Center,
                    style = currentTheme().body,
                )
            }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when {
                current == Screen.Settings -> SettingsScreen(activity) { screen = Screen.Audit }
                current == Screen.Audit -> AuditScreen { screen = Screen.Settings }
                wide -> Row(Modifier.fillMaxSize()) {
                    Box(Modifier.weight(0.42f)) { listPane() }
                    Box(Modifier.fillMaxHeight().width(DividerThickness).background(ThemeParser.activeTheme().divider))
                    Box(Modifier.weight(0.58f)) { detailPane() }
                }
                current is Screen.Edit -> detailPane()
                else -> listPane()
            }
        }
        // The editor takes the whole of a narrow window; everywhere else the tabs stay.
        if (wide || current !is Screen.Edit) {
            val tabs = listOf(
                TabItem("Vault", VaultIcons.Key, VaultIcons.Key, null, 0),
                TabItem("Settings", Icons.Rounded.Settings, Icons.Rounded.Settings, null, 0),
            )
            val selected = if (current == Screen.Settings || current == Screen.Audit) 1 else 0
            TabBarContent(tabs, selected, LocalView.current) { screen = if (it == 0) Screen.Home else Screen.Settings }(
                // A fixed height: the tab slots fill the bar's height.
                Modifier.fillMaxWidth().height(SpacingTokens.toolbarHeight.dp).background(ThemeParser.activeTheme().surface),
            )
        }
    }
}

/** The lock screen: Unlock runs the [Gate], then [Env.unlock]; after a failure the vault can be erased. */
@Composable
private fun LockScreen(activity: FragmentActivity) {
    var error by remember { mutableStateOf<String?>(null) }
    var confirmErase by remember { mutableStateOf(false) }
    PromptPage("Keel Vault is locked", "Unlock with your fingerprint, face or screen lock.") {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = SpacingTokens.horizontalPadding().dp)
                .padding(top = SpacingTokens.largeSpacing().dp),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
        ) {
            actionButton("Unlock", {
                error = null
                Gate.prompt(activity, "Unlock Keel Vault", null, {
                    try {
                        Env.unlock()
                    } catch (e: Exception) {
                        error = e.message?.let { "Could not open the vault: $it" } ?: "Could not open the vault."
                    }
                }, { error = it })
            }, Modifier.fillMaxWidth())
            error?.let { msg ->
                messageBanner(msg, Modifier.fillMaxWidth(), BannerTone.Error, null, null)
                actionButton("Erase vault", { confirmErase = true }, Modifier.fillMaxWidth(), ChipVariant.Ghost)
            }
        }
    }
    if (confirmErase) {
        Dialog(
            title = "Erase the vault?",
            onDismiss = { confirmErase = false },
            confirmLabel = "Erase",
            onConfirm = {
                Env.erase()
                confirmErase = false
                error = null
            },
            dismissLabel = "Cancel",
            body = "Every login and session saved on this phone is deleted. This can't be undone.",
            destructive = true,
            content = null,
        )
    }
}

/** Whether [e] belongs to the category [c]. */
private fun inCat(e: VaultEntry, c: Cat): Boolean = when (c) {
    Cat.All -> true
    Cat.Logins -> !e.isSession
    Cat.Sessions -> e.isSession
    Cat.Jarvis -> e.allowAutomation
}

private fun catIcon(c: Cat): ImageVector = when (c) {
    Cat.All -> Icons.Rounded.Apps
    Cat.Logins -> VaultIcons.Key
    Cat.Sessions -> VaultIcons.Globe
    Cat.Jarvis -> Icons.Rounded.SmartToy
}

/**
 * The entry list: actions, search, the paused banner, category tiles with their counts, tag chips
 * and the entries that pass [filter]'s query, category and tag.
 */
@Composable
fun ListContent(
    entries: List<VaultEntry>,
    filter: ListFilter,
    wide: Boolean,
    selectedId: String?,
    paused: Boolean,
    onEdit: (String?) -> Unit,
    onLock: () -> Unit,
    onResume: () -> Unit,
) {
    val pad = SpacingTokens.horizontalPadding().dp
    val q = filter.q.trim()
    val tags = entries.flatMap { it.tags }.distinct().sorted()
    // A tag that no entry carries any more (its chip is gone) filters nothing.
    val tag = filter.tag?.takeIf { it in tags }
    val shown = entries.filter { e ->
        inCat(e, filter.cat) && (tag == null || tag in e.tags) && (q.isEmpty() ||
            e.siteLabel.contains(q, true) || e.username.contains(q, true) || e.origins.any { it.contains(q, true) })
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = SpacingTokens.mediumSpacing().dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.mediumSpacing().dp),
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = pad), verticalAlignment = Alignment.CenterVertically) {
            Text("Vault", Modifier.weight(1f), color = ThemeParser.activeTheme().textPrimary, style = currentTheme().largeTitle)
            ListContentActions(onEdit, onLock)(this)
        }
        Box(Modifier.padding(horizontal = pad)) { ListContentSearch(filter.q, filter)() }
        if (paused) ListContentPausedBanner(onResume)()
        Row(
            Modifier.fillMaxWidth().padding(horizontal = pad),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
        ) {
            for (c in Cat.entries) {
                // Tapping the selected category goes back to All.
                CategoryTile(catIcon(c), entries.count { inCat(it, c) }, c.label, filter.cat == c, {
                    filter.cat = if (filter.cat == c) Cat.All else c
                }, Modifier.weight(1f))
            }
        }
        if (tags.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = pad),
                horizontalArrangement = Arrangement.spacedBy(SpacingTokens.smallSpacing().dp),
            ) { ListContentTagChips(tags, tag, filter)(this) }
        }
        if (shown.isEmpty()) {
            Text(
                if (entries.isEmpty()) "No logins yet. Add one with +." else "No logins match.",
                Modifier.fillMaxWidth().padding(horizontal = pad),
                color = ThemeParser.activeTheme().textMuted,
                textAlign = TextAlign.Center,
                style = currentTheme().body,
            )
        } else {
            LabeledCard { ListContentEntryList(shown, selectedId, wide, onEdit)() }
        }
    }
}

/** The subtitle of a session entry: its cookie count and the day it was captured. */
fun sessionLine(s: SessionData): String {
    val n = s.cookies.size
    val line = if (n == 1) "Session · 1 cookie" else "Session · $n cookies"
    if (s.capturedAt <= 0L) return line
    return line + " · " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(s.capturedAt))
}

/** Trailing mark of an entry that Jarvis may use. */
val AutomationBadge: @Composable () -> Unit = {
    ThemeIcon(
        Icons.Rounded.SmartToy,
        "Jarvis can use this",
        tint = ThemeParser.activeTheme().accent,
        size = SpacingTokens.smallIconSize.dp,
    )
}

/** Leading icon of the paused banner. */
val PausedBannerIcon: @Composable () -> Unit = {
    ThemeIcon(Icons.Rounded.PauseCircle, null, tint = ThemeParser.activeTheme().warning)
}
