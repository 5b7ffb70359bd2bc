package app.ui;

/**
 * Lowers the offset by the scroll delta, never below zero, and reports
 * nothing consumed.
 */
public final class OverscrollConnection implements r0.a_2 {
	public final O.o0_2 offsetState;

	public OverscrollConnection(O.o0_2 offsetState) {
		this.offsetState = offsetState;
	}

	@Override
	public long T(long l, long l2, int n) {
		// Only the first delta is used. The other arguments are ignored.
		offsetState.i(androidx.fragment.app.l_2.u(offsetState.h() - g0.e_2.e(l), 0f));
		g0.e_2.Companion.getClass();
		// Returning zero leaves the whole delta unconsumed.
		return 0L;
	}
}
