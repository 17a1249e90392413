// Stand-in for androidx.profileinstaller's receiver. No profile installer runs here, so every broadcast
// is answered with the result for a runtime that cannot take a profile.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.MultiDelegate;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final int RESULT_UNSUPPORTED_ART_VERSION = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The result code can only be set while this broadcast is pending.
        new MultiDelegate(this, 0).onResult(RESULT_UNSUPPORTED_ART_VERSION, null);
    }
}
