/*
 * Fills the available space with a Box that draws the wrapped content and overlays a snackbar host
 * at its bottom center.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SegmentRowContent(
    val modifier: Modifier,
    val content: ComposableLambda,
    val hostState: SnackbarHostState,
    val bottomPadding: Float,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips when the change bits report nothing new and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                Box(modifier.fillMaxSize()) {
                    // Drawn before the host, so the Box stacks snackbars above the content.
                    content.invoke(currentComposer, 0)
                    val overlayModifier =
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = bottomPadding.dp)
                    DsSnackbarHost(hostState, overlayModifier)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
