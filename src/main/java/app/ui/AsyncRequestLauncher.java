package app.ui;

/**
 * Dismisses the snackbar currently shown, if any, then launches a
 * [TimedFetchJob] in [scope].
 */
public final class AsyncRequestLauncher implements StringPairCallback {
	public final L.s1_2 errorState;
	public final s2.c_2 scope;

	public AsyncRequestLauncher(L.s1_2 errorState, s2.c_2 scope) {
		this.errorState = errorState;
		this.scope = scope;
	}

	@Override
	public void accept(String url, String url_, c2.a_2 onDone) {
		// Any snackbar already shown is dismissed before the new job starts.
		L.p1_2 current = (L.p1_2) errorState.b.getValue();
		if (current != null) {
			current.a();
		}
		// Note the argument order: url_ goes first and url third.
		TimedFetchJob job = new TimedFetchJob(url_, this, url, onDone, null);
		n2.w_2.r(scope, null, null, job, 3);
	}
}
