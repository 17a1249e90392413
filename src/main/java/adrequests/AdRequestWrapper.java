package adrequests;

/** A caller's ad request around the request the loader takes. */
public final class AdRequestWrapper {
    public final Object internalRequest;

    /**
     * The request is stored as given; its type is not checked here.
     */
    public AdRequestWrapper(Object internalRequest) {
        this.internalRequest = internalRequest;
    }
}
