/*
 * Immutable holder of a request code, a result code and the Intent returned with them.
 */
package app.results;

import android.content.Intent;

public final class IntentHolder {
    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public IntentHolder(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
