package runtime;

public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException naming the expression that gave null. */
    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
