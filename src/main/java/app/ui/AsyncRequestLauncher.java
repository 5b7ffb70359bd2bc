package app.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import kotlin.jvm.functions.Function0;

/**
 * Dismisses the snackbar currently shown, if any, then launches a
 * [TimedFetchJob] in [scope].
 */
public final class AsyncRequestLauncher implements StringPairCallback {
	public final SnackbarHostState errorState;
	public final s2.c_2 scope;

	public AsyncRequestLauncher(SnackbarHostState errorState, s2.c_2 scope) {
		this.errorState = errorState;
		this.scope = scope;
	}

	@Override
	public void accept(String url, String url_, Function0 onDone) {
		// Any snackbar already shown is dismissed before the new job starts.
		SnackbarData current = (SnackbarData) errorState.b.getValue();
		if (current != null) {
			current.a();
		}
		// Note the argument order: url_ goes first and url third.
		TimedFetchJob job = new TimedFetchJob(url_, this, url, onDone, null);
		n2.w_2.r(scope, null, null, job, 3);
	}
}
