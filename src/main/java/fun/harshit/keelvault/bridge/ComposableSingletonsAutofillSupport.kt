package `fun`.harshit.keelvault.bridge

import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.ProvideAppEnvironment
import app.ui.SpacingTokens
import app.ui.ThemeParser

/**
 * Compose singleton lambdas for the autofill unlock screen. themedUnlockScreen wraps unlockScreen, so unlockScreen
 * is composed inside ProvideAppEnvironment.
 */
internal object ComposableSingletonsAutofillSupport {
    internal var unlockScreen: @Composable () -> Unit = {
        val modifier = (
                Modifier.fillMaxSize()
                    .background(ThemeParser.activeTheme().background, RectangleShape)
                ).padding(SpacingTokens.largeSpacing().dp
            )
            // Text: text, modifier, color and style are given, the other parameters keep their defaults
            Text(
                "Unlock Keel Vault", modifier,
                ThemeParser.activeTheme().textPrimary,
                style = ThemeParser.activeTheme().typography.body
            )
    }

    internal var themedUnlockScreen: @Composable () -> Unit = {
            // The theme and spacing reads in unlockScreen happen inside this environment.
            ProvideAppEnvironment(null, unlockScreen)
    }
}
