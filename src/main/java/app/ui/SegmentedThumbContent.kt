package app.ui

import L.W1_2
import android.view.View

/**
 * Draws a segmented control: a rounded track, a thumb that slides to the selected segment, and a
 * row of labels laid over it.
 */
class SegmentedThumbContent(
    val segmentCount: Int,
    val selectedIndex: Int,
    val trackColor: Long,
    val thumbColor: Long,
    val labels: ArrayList<String>,
    val view: View,
    val onSelect: (Int) -> Unit,
) : (y.u_2, O.n_2, Int) -> Unit {
    override fun invoke(
        scope: y.u_2,
        composer: O.n_2,
        changed: Int,
    ) {
        var dirty = changed
        // The caller did not supply the scope's change state, so it is checked here and stored in
        // dirty.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as O.r_2).f(scope)) 4 else 2)
        }
        // Skips the whole body when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && (composer as O.r_2).y()) {
            (composer as O.r_2).O()
        } else {
            val padding = 2f
            val constraints = scope.b
            val maxWidth: Float
            // With a bounded width the track follows the constraints. Otherwise maxWidth is
            // infinite, and so is every segment width.
            if (T0.b_2.d(constraints)) {
                val width = T0.b_2.h(constraints)
                maxWidth = scope.a.m0(width)
            } else {
                maxWidth = Float.POSITIVE_INFINITY
            }
            // inset = 2 * 2 = 4. It is the total horizontal inset (2 per side) and also how much
            // shorter the thumb is than the track: 32 - 4 = 28.
            val inset = padding * padding
            val count = segmentCount
            // Example: a 300-wide track with 3 segments gives (300 - 4) / 3 ≈ 98.67 per segment.
            val segmentWidth = (maxWidth - inset) / count
            val index = selectedIndex
            // Thumb offset of the selected segment, clamped to the valid range
            val thumbOffset = androidx.fragment.app.l_2.y(index, 0, count - 1) * segmentWidth
            // The thumb animates toward the new offset instead of jumping. With index 1 and the
            // width above, the target is ≈ 98.67.
            val animatedOffset = t.g_2.a(thumbOffset, AnimationDefaults.offsetSpec(), "ds-seg-thumb", composer, 384, 8)
            val modifierCompanion = a0.o_2.Companion
            val center = a0.b_2.f
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, center)
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val widthModifier = alignedModifier.f(fillWidth)
            val height = 32f
            val sizedModifier = androidx.compose.foundation.layout.c_2.b(widthModifier, height)
            val trackShape = AppShapes.rounded()
            val trackModifier = androidx.compose.foundation.a_2.a(sizedModifier, trackColor, trackShape)
            val boxPolicy = y.p_2.e(a0.b_2.b, false)
            val composerImpl = composer as O.r_2
            val boxHash = composerImpl.P_3
            val boxLocals = composerImpl.m()
            val boxMaterialized = a0.a_2.d(composer, trackModifier)
            val nodeFactory = y0.i_2.b
            composerImpl.X()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            val setPolicy = y0.i_2.e
            O.d_2.R(composer, setPolicy, boxPolicy)
            val setLocals = y0.i_2.d
            O.d_2.R(composer, setLocals, boxLocals)
            val setHash = y0.i_2.f
            if (composerImpl.O_3 || composerImpl.J() != boxHash) {
                C.Z_2.s(boxHash, composerImpl, boxHash, setHash)
            }
            val setModifier = y0.i_2.c
            O.d_2.R(composer, setModifier, boxMaterialized)
            // The extra padding on the offset keeps the thumb inside the track's left inset. The
            // thumb is one segment wide and height - inset tall.
            val thumbModifier =
                a2.a_2.L(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.layout.a_2.h(
                                androidx.compose.foundation.layout.a_2.d(
                                    modifierCompanion,
                                    (animatedOffset.value as T0.g_2).c + padding,
                                ),
                                0.0f,
                                padding,
                                1,
                            ),
                            segmentWidth,
                        ),
                        height - inset,
                    ),
                    padding,
                    AppShapes.rounded(),
                )
            val thumbShape = AppShapes.rounded()
            y.p_2.a(androidx.compose.foundation.a_2.a(thumbModifier, thumbColor, thumbShape), composer, 0)
            composerImpl.q(true)
            // The row has the same horizontal padding of 2 as the thumb, so each equally shared
            // label lines up with one segment.
            val rowModifier = androidx.compose.foundation.layout.a_2.h(fillWidth, padding, 0.0f, 2)
            val rowPolicy = y.Y_2.a(y.l_2.a, a0.b_2.k, composer, 0)
            val rowHash = composerImpl.P_3
            val rowLocals = composerImpl.m()
            val rowMaterialized = a0.a_2.d(composer, rowModifier)
            composerImpl.X()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            O.d_2.R(composer, setPolicy, rowPolicy)
            O.d_2.R(composer, setLocals, rowLocals)
            if (composerImpl.O_3 || composerImpl.J() != rowHash) {
                C.Z_2.s(rowHash, composerImpl, rowHash, setHash)
            }
            O.d_2.R(composer, setModifier, rowMaterialized)
            composerImpl.U(1434470501)
            // Items come from labels, not segmentCount. The segment width assumes both counts
            // match.
            labels.forEachIndexed { itemIndex, label ->
                val selected = itemIndex == index
                val itemModifier =
                    androidx.compose.foundation.layout.c_2.d(y.a0_2.a(a0.o_2.Companion, 1.0f), 40f, 0.0f, 2)
                composerImpl.U(1016700242)
                // The interaction source is created once per item and reused on every
                // recomposition.
                var source = composerImpl.J()
                val empty = O.m_2.b
                if (source === empty) {
                    source = x.k_2()
                    composerImpl.d0(source)
                }
                val interactionSource = source as x.k_2
                composerImpl.q(false)
                val role = F0.j_2(4)
                composerImpl.U(1016702304)
                val selectedChanged = composerImpl.g(selected)
                val itemView = view
                val viewChanged = selectedChanged or composerImpl.h(itemView)
                val callback = onSelect
                val clickChanged = viewChanged or composerImpl.f(callback) or composerImpl.d(itemIndex)
                var click = composerImpl.J()
                // The click lambda is rebuilt only when selected, view, callback or index changes.
                // Otherwise the clickable keeps the same instance.
                if (clickChanged || click === empty) {
                    click = SegmentClick(selected, itemView, callback, itemIndex, 1)
                    composerImpl.d0(click)
                }
                val onClick = click as () -> Unit
                composerImpl.q(false)
                val clickableModifier =
                    androidx.compose.foundation.a_2.c(itemModifier, interactionSource, null, false, role, onClick, 12)
                composerImpl.U(1016705122)
                val semanticsChanged = composerImpl.g(selected)
                var semantics = composerImpl.J()
                // The semantics block is likewise recreated only when the selection flips.
                if (semanticsChanged || semantics === empty) {
                    semantics = SelectedSemantics(selected)
                    composerImpl.d0(semantics)
                }
                val semanticsBlock = semantics as (Any?) -> Unit
                composerImpl.q(false)
                val itemSemantics = F0.o_2.a(clickableModifier, false, semanticsBlock)
                val itemPolicy = y.p_2.e(center, false)
                val itemHash = composerImpl.P_3
                val itemLocals = composerImpl.m()
                val itemMaterialized = a0.a_2.d(composer, itemSemantics)
                val itemFactory = y0.i_2.b
                composerImpl.X()
                if (composerImpl.O_3) {
                    composerImpl.l(itemFactory)
                } else {
                    composerImpl.g0()
                }
                O.d_2.R(composer, y0.i_2.e, itemPolicy)
                O.d_2.R(composer, y0.i_2.d, itemLocals)
                val setItemHash = y0.i_2.f
                if (composerImpl.O_3 || composerImpl.J() != itemHash) {
                    C.Z_2.s(itemHash, composerImpl, itemHash, setItemHash)
                }
                O.d_2.R(composer, y0.i_2.c, itemMaterialized)
                val textStyle = UiKit.typeScale().small
                // The selected label gets the bolder weight and the primary color. The others keep
                // the default weight and the secondary color.
                val fontWeight = if (selected) M0.L_2.i else null
                val textColor = if (selected) AppTheme.current().contentPrimary else AppTheme.current().contentSecondary
                W1_2.b(
                    label, null, textColor, 0L, null, fontWeight, null, 0L, null, S0.w_2(3), 0L, 0, false, 1, 0, null,
                    textStyle, composer, 0, 3072, 56794,
                )
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
    }
}
