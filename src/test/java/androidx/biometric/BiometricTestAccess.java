package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Delivers a BiometricPrompt's result as the device would: Robolectric shows the prompt's fragment
 * but never calls back. Lives in androidx.biometric to reach the prompt's package-private state.
 */
public final class BiometricTestAccess {
    private BiometricTestAccess() {}

    private static BiometricViewModel model(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(BiometricViewModel.class);
    }

    public static void succeed(FragmentActivity activity) {
        BiometricViewModel vm = model(activity);
        vm.getClientExecutor().execute(() -> vm.getClientCallback().onAuthenticationSucceeded(
            new BiometricPrompt.AuthenticationResult(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
    }

    public static void error(FragmentActivity activity, int code, String message) {
        BiometricViewModel vm = model(activity);
        vm.getClientExecutor().execute(() -> vm.getClientCallback().onAuthenticationError(code, message));
    }
}
