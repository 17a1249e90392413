/*
 * Receives a task's result; TaskImpl stores it and marks itself complete.
 */
package taskresults;

public interface ResultSource {
    void setResult(Object result);
}
