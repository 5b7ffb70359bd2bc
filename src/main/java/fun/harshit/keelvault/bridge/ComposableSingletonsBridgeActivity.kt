package `fun`.harshit.keelvault.bridge

import W.a_2
import androidx.compose.runtime.Composer
import app.ui.ChipIcon
import app.ui.ThemeTokens
import `fun`.harshit.keelvault.ui.VaultIcons

internal object ComposableSingletonsBridgeActivity {
    /**
     * Globe chip uses the theme tint; the key chip below uses the label colour.
     */
    internal var lambda_1 = a_2(1298699028, { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.skipping) {
            ChipIcon(VaultIcons.globe, null, ThemeTokens.activeTheme().tint, composer, 0)
        } else {
            // Inputs are unchanged, so the earlier output is kept.
            composer.skipToGroupEnd()
        }
    }, false)

    internal var lambda_2 = a_2(596103189, { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.skipping) {
            ChipIcon(VaultIcons.key, null, ThemeTokens.activeTheme().label, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
