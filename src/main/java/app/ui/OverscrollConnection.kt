package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Lowers the offset by the scroll delta, never below zero, and reports
 * nothing consumed.
 */
class OverscrollConnection(
	@JvmField val offsetState: MutableFloatState,
) : NestedScrollConnection {

	override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
		// Only the first delta is used. The other arguments are ignored.
		offsetState.floatValue = (offsetState.floatValue - available.y).coerceAtLeast(0f)
		// Returning zero leaves the whole delta unconsumed.
		return Offset.Zero
	}
}
