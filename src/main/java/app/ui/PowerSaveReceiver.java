package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PowerSaveReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast refreshes powerSaveState from isPowerSaveMode. The intent's
        // contents are ignored.
        AnimatorDurationSettings.powerSaveState.setValue(AnimatorDurationSettings.isPowerSaveMode());
    }
}
