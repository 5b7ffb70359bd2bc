package app.ui

import L.W1_2

/**
 * One composable lambda with three bodies chosen by kind. label and content hold different types
 * for each kind.
 */
class SegmentContentSwitcher(
    val kind: Int,
    val label: Any?,
    val content: Any?,
) : (O.n_2, Int) -> Unit {
    override fun invoke(
        composer: O.n_2,
        flags: Int,
    ) {
        when (kind) {
            // Kind 0: label is the content lambda and content is its scope.
            0 -> invokeScopedContent(composer, flags)
            1 -> invokeGhostButton(composer, flags)
            else -> invokeLabeledColumn(composer, flags)
        }
    }

    private fun invokeGhostButton(
        composer: O.n_2,
        flags: Int,
    ) {
        // Skips when no change is flagged and the composer allows skipping.
        if ((flags and 3) == 2) {
            val composerImpl = composer as O.r_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        // label is the button text and content the click handler.
        UiKit.Button(
            label as String,
            content as () -> Unit,
            null,
            ButtonStyle.Ghost,
            null,
            false,
            null,
            null,
            composer,
            3072,
            244,
        )
    }

    private fun invokeLabeledColumn(
        composer: O.n_2,
        flags: Int,
    ) {
        if ((flags and 3) == 2) {
            val composerImpl = composer as O.r_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        // Children are spaced by Spacing.small().
        val arrangement = y.l_2.g(Spacing.small())
        val modifier = a0.o_2.Companion
        val columnPolicy = y.v_2.a(arrangement, a0.b_2.n, composer, 0)
        val composerImpl = composer as O.r_2
        val hash = composerImpl.P_3
        val locals = composerImpl.m()
        val materialized = a0.a_2.d(composer, modifier)
        val nodeFactory = y0.i_2.b
        composerImpl.X()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.g0()
        }
        O.d_2.R(composer, y0.i_2.e, columnPolicy)
        O.d_2.R(composer, y0.i_2.d, locals)
        val setHash = y0.i_2.f
        if (composerImpl.O_3 || composerImpl.J() != hash) {
            C.Z_2.s(hash, composerImpl, hash, setHash)
        }
        O.d_2.R(composer, y0.i_2.c, materialized)
        val columnScope = y.z_2.a
        composerImpl.U(503977995)
        // With a null label there is no header text. With a null slot, only the header is shown.
        val text = label as String?
        if (text != null) {
            val typography = AppTheme.current().typography
            W1_2.b(
                text, null, AppTheme.current().contentSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, typography.label, composer, 0, 0, 65530,
            )
        }
        composerImpl.q(false)
        composerImpl.U(503980885)
        val slot = content as ((y.z_2, O.n_2, Int) -> Unit)?
        if (slot != null) {
            slot.invoke(columnScope, composer, 6)
        }
        composerImpl.q(false)
        composerImpl.q(true)
    }

    private fun invokeScopedContent(
        composer: O.n_2,
        flags: Int,
    ) {
        if ((flags and 3) == 2) {
            val composerImpl = composer as O.r_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        (label as W.a_2).invoke(content as y.u_2, composer, 0)
    }
}
