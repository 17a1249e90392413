package inject;

public interface InstanceFactory {
    Object get();
}
