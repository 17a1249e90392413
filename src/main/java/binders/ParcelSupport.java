package binders;

public final class ParcelSupport {
    /** The class loader that parcels are read with. */
    public static final ClassLoader loaderId = ParcelSupport.class.getClassLoader();

    /**
     * The class only holds a constant, so no instances are made.
     */
    private ParcelSupport() {
    }
}
