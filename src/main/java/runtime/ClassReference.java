package runtime;

/** A class, asked whether a value is one of its instances. */
public final class ClassReference {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public boolean isInstance(Object value) {
        return jClass.isInstance(value);
    }
}
