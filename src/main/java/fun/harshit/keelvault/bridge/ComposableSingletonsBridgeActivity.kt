/*
 * Holds two composable lambdas, each drawing one ChipIcon: a globe tinted with the active theme's
 * accent, and a key tinted with its secondary text color.
 */
package `fun`.harshit.keelvault.bridge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ChipIcon
import app.ui.ThemeParser
import `fun`.harshit.keelvault.ui.VaultIcons

internal object ComposableSingletonsBridgeActivity {
    internal var globeChip: @Composable () -> Unit = {
            ChipIcon(VaultIcons.Globe, Modifier, ThemeParser.activeTheme().accent)
    }

    internal var keyChip: @Composable () -> Unit = {
            ChipIcon(VaultIcons.Key, Modifier, ThemeParser.activeTheme().textSecondary)
    }
}
