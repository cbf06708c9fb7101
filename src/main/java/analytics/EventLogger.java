/*
 * A lazily created, process-wide logger. getInstance builds it on the first call, and logEvent
 * appends an Event to the public events list and writes one info line. The tests read and clear
 * events directly, and they reset instance to null to start afresh.
 */
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every logged event, in order, and writes a log line for each.
 */
public final class EventLogger {
    public static EventLogger instance;
    public final List<Event> events = new ArrayList<>();

    /** One logged event: its name, a copy of its params, and its two flags. */
    public static final class Event {
        public final String name;
        public final Map<String, String> params;
        public final boolean timed;
        public final boolean start;

        public Event(String name, Map<String, String> params, boolean timed, boolean start) {
            this.name = name;
            this.params = params;
            this.timed = timed;
            this.start = start;
        }
    }

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    /**
     * Copies params so later changes by the caller don't alter the stored event. The line is the
     * name, then the map, then " start" or " end" only when timed: a timed start of "X" with {a=1}
     * logs "X {a=1} start", while untimed events ignore start.
     */
    public final synchronized void logEvent(String name, Map<String, String> params, boolean timed, boolean start) {
        Event event = new Event(name, new HashMap<>(params), timed, start);
        this.events.add(event);
        Log.i("EventLogger", name + " " + event.params + (timed ? (start ? " start" : " end") : ""));
    }
}
