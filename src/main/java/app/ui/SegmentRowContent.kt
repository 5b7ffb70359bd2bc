package app.ui

/**
 * A full-size box holding content, with the host's bottom overlay raised by bottomPadding.
 */
class SegmentRowContent(
    val modifier: a0.o_2,
    val content: W.a_2,
    val hostState: L.s1_2,
    val bottomPadding: Float,
) : (O.n_2, Int) -> Unit {
    override fun invoke(
        composer: O.n_2,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && (composer as O.r_2).y()) {
            (composer as O.r_2).O()
        } else {
            val fillSize = androidx.compose.foundation.layout.c_2.c
            val boxModifier = modifier.f(fillSize)
            val boxPolicy = y.p_2.e(a0.b_2.b, false)
            val composerImpl = composer as O.r_2
            val hash = composerImpl.P_3
            val locals = composerImpl.m()
            val materialized = a0.a_2.d(composer, boxModifier)
            val nodeFactory = y0.i_2.b
            composerImpl.X()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            O.d_2.R(composer, y0.i_2.e, boxPolicy)
            O.d_2.R(composer, y0.i_2.d, locals)
            val setHash = y0.i_2.f
            if (composerImpl.O_3 || composerImpl.J() != hash) {
                C.Z_2.s(hash, composerImpl, hash, setHash)
            }
            O.d_2.R(composer, y0.i_2.c, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Content is composed first so the overlay is laid out above it.
            content.invoke(composer, 0)
            // Only the bottom padding is given; the other three sides keep their defaults.
            val overlayModifier =
                androidx.compose.foundation.layout.a_2.j(
                    y.e_2.f(boxScope.a(a0.o_2.Companion, a0.b_2.i)),
                    0.0f,
                    0.0f,
                    0.0f,
                    bottomPadding,
                    7,
                )
            UiKit.BottomOverlay(hostState, overlayModifier, composer, 6)
            composerImpl.q(true)
        }
    }
}
