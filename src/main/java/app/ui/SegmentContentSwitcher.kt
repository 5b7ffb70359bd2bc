/*
 * Dispatches a composable function object on kind, and label and content must match the types each
 * kind casts them to. Kind 0 invokes label as a ComposableLambda with content as its
 * BoxWithConstraintsScope receiver. Kind 1 shows a ghost action button titled label that runs
 * content on click. Any other kind lays out a column with an optional secondary label above an
 * optional slot. Each branch first checks whether the group can be skipped, then runs its body
 * with the same composer.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp

class SegmentContentSwitcher(
    val kind: Int,
    val label: Any?,
    val content: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        when (kind) {
            0 -> invokeScopedContent(composer, flags)
            1 -> invokeGhostButton(composer, flags)
            else -> invokeLabeledColumn(composer, flags)
        }
    }

    private fun invokeGhostButton(
        composer: Composer,
        flags: Int,
    ) {
        // Low two bits equal to 2 with a skipping composer mean nothing forces this group to run,
        // so its previous output is kept.
        if ((flags and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            actionButton(
                label as String,
                content as () -> Unit,
                variant = ChipVariant.Ghost,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private fun invokeLabeledColumn(
        composer: Composer,
        flags: Int,
    ) {
        if ((flags and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val body: @Composable () -> Unit = {
            // Children are spaced by the small spacing.
            Column(verticalArrangement = Arrangement.spacedBy(SpacingTokens.xsmallSpacing().dp)) {
                // A null label drops the text, a null slot below leaves only the label, and both
                // null give an empty column.
                val text = label as String?
                if (text != null) {
                    val typography = ThemeParser.activeTheme().typography
                    Text(text, color = ThemeParser.activeTheme().textSecondary, style = typography.label)
                }
                @Suppress("UNCHECKED_CAST")
                val slot = content as (@Composable ColumnScope.() -> Unit)?
                if (slot != null) {
                    slot()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private fun invokeScopedContent(
        composer: Composer,
        flags: Int,
    ) {
        if ((flags and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        (label as ComposableLambda).invoke(content as BoxWithConstraintsScope, composer, 0)
    }
}
