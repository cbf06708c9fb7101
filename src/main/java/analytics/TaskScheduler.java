/*
 * One submit method; Job adds no methods and only marks work meant for a scheduler.
 */
package analytics;

/**
 * Takes jobs for later.
 */
public interface TaskScheduler {
    /** Work that goes to a scheduler rather than running inline. */
    interface Job extends Runnable {
    }

    void submit(Runnable runnable);
}
