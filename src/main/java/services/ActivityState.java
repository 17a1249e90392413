package services;

/** Whether an activity is active; it starts active. */
public class ActivityState {
    /**
     * Volatile so a change made on one thread is seen by readers on others.
     */
    public volatile boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
