/*
 * Callback that receives a message, an action label and the action to run.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface StringPairCallback {
    void accept(String message, String actionLabel, Function0 onAction);
}
