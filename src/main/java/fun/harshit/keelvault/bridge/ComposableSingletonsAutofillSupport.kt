package `fun`.harshit.keelvault.bridge

import L.W1_2
import W.a_2
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.ProvideAppEnvironment
import app.ui.SpacingTokens
import app.ui.ThemeTokens

/**
 * Compose singleton lambdas for the autofill unlock screen. lambda_2 wraps lambda_1, so lambda_1
 * is composed inside ProvideAppEnvironment.
 */
internal object ComposableSingletonsAutofillSupport {
    internal var lambda_1 = a_2(1239752305, { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = androidx.compose.foundation.layout.a_2.f(
                Modifier.then(androidx.compose.foundation.layout.c_2.c)
                    .background(ThemeTokens.activeTheme().background, RectangleShape),
                SpacingTokens.largeSpacing()
            )
            // Text: text, modifier, color and style are given, the other parameters keep their defaults
            W1_2.b(
                "Unlock Keel Vault", modifier,
                ThemeTokens.activeTheme().onBackground, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, ThemeTokens.activeTheme().typography.body,
                composer, 6, 0, 65528
            )
        } else {
            // The changed bits equal 2 and the composer allows skipping, so the earlier output is
            // kept.
            composer.skipToGroupEnd()
        }
    }, false)

    internal var lambda_2 = a_2(847963600, { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.skipping) {
            // The theme and spacing reads in lambda_1 happen inside this environment.
            ProvideAppEnvironment(null, lambda_1, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
