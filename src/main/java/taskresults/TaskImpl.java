package taskresults;

/** A task whose result is set once it completes. */
public class TaskImpl implements ResultSource {
    public boolean complete;
    public Object result;

    /**
     * Result is set before complete under this object's lock; a later call overwrites the result.
     */
    @Override
    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
