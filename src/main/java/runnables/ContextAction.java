/*
 * Captures a context, a wrapped request and a listener when it is built. On run it passes the
 * context and the request's internalRequest into a new ic and hands the listener to that object's
 * k.
 */
package runnables;

import adcallbacks.LoadListener;
import adrequests.AdRequestWrapper;
import android.content.Context;

import com.google.android.gms.internal.ads.ic;

/** Loads an ad for the request on the thread that runs it. */
public final class ContextAction implements Runnable {
    public final Context context;
    public final AdRequestWrapper request;
    public final LoadListener listener;

    public ContextAction(Context context, AdRequestWrapper request, LoadListener listener, int kind) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // All three values were fixed when the action was built, so run uses them whenever and
        // wherever it is executed.
        new ic(0, context, request.internalRequest).k(listener);
    }
}
