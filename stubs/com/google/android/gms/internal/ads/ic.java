// Stand-in for the ads SDK's ad loader. No ad service can be reached here, so every load is answered
// with "no ad" (no fill).
package com.google.android.gms.internal.ads;

import adcallbacks.LoadListener;
import android.content.Context;

public final class ic {
    public static final int ERROR_CODE_NO_FILL = 3;

    public ic(int kind, Context context, Object request) {
    }

    public void k(LoadListener listener) {
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
