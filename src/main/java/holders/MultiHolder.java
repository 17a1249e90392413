package holders;

/** Holds one value; kind tells what the value is for. */
public final class MultiHolder {
    public final int kind;
    public Object value;

    /**
     * kind is fixed at creation, while value starts null and is set later.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
    }
}
