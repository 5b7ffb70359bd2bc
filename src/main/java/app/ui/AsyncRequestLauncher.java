package app.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dismisses the snackbar currently shown, if any, then launches a
 * [TimedFetchJob] in [scope].
 */
public final class AsyncRequestLauncher implements StringPairCallback {
	public final SnackbarHostState errorState;
	public final CoroutineScope scope;

	public AsyncRequestLauncher(SnackbarHostState errorState, CoroutineScope scope) {
		this.errorState = errorState;
		this.scope = scope;
	}

	@Override
	public void accept(String url, String url_, Function0 onDone) {
		// Any snackbar already shown is dismissed before the new job starts.
		SnackbarData current = errorState.getCurrentSnackbarData();
		if (current != null) {
			current.dismiss();
		}
		// Note the argument order: url_ goes first and url third.
		TimedFetchJob job = new TimedFetchJob(url_, this, url, onDone, null);
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
	}
}
