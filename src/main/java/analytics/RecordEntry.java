/*
 * An empty final class: no fields, methods or behavior of its own.
 */
package analytics;

public final class RecordEntry {
}
