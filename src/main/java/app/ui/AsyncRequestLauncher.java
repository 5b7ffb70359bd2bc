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
 * [ShowSnackbarJob] in [scope].
 */
public final class AsyncRequestLauncher implements StringPairCallback {
	public final SnackbarHostState hostState;
	public final CoroutineScope scope;

	public AsyncRequestLauncher(SnackbarHostState hostState, CoroutineScope scope) {
		this.hostState = hostState;
		this.scope = scope;
	}

	@Override
	public void accept(String message, String actionLabel, Function0 onAction) {
		// Any snackbar already shown is dismissed before the new job starts.
		SnackbarData current = hostState.getCurrentSnackbarData();
		if (current != null) {
			current.dismiss();
		}
		// Note the argument order: actionLabel goes first and message third.
		ShowSnackbarJob job = new ShowSnackbarJob(actionLabel, this, message, onAction, null);
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
	}
}
