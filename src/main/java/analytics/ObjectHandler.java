/*
 * A single method that receives any object, left to implementations to interpret.
 */
package analytics;

public interface ObjectHandler {
    void handle(Object obj);
}
