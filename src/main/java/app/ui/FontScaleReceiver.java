package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FontScaleReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast refreshes reducedMotionState from isPowerSaveMode2. The intent's
        // contents are ignored.
        AnimatorDurationSettings.reducedMotionState.setValue(AnimatorDurationSettings.isPowerSaveMode2());
    }
}
