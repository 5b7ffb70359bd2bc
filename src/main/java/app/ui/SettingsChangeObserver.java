/*
 * On every settings change notification, re-reads the animator duration scale and stores it in
 * durationScaleState; selfChange is ignored.
 */
package app.ui;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsChangeObserver extends ContentObserver {
    public SettingsChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        AnimatorDurationSettings.durationScaleState.setFloatValue(AnimatorDurationSettings.readAnimatorDurationScale());
    }
}
