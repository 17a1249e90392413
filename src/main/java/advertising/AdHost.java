/*
 * Holds a Ze delegate, which can still be reassigned after construction.
 */
package advertising;

import com.google.android.gms.internal.ads.Ze;

public class AdHost {
    public Ze adDelegate;

    public AdHost(Ze adDelegate) {
        this.adDelegate = adDelegate;
    }
}
