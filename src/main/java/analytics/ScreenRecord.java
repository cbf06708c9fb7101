/*
 * createdTime comes from System.nanoTime() when the record is built. layoutTime, resumeTime and
 * logged start at 0 and false, and params is one mutable map used for both the start and end
 * events.
 */
package analytics;

import java.util.HashMap;

/**
 * One shown screen: its name, the screen before it, its resume and layout times in ms, and the
 * params of its start and end events.
 */
public final class ScreenRecord {
    public final String name;
    public final String previousName;
    public final long createdTime = System.nanoTime();
    public final HashMap<String, String> params = new HashMap<>();
    public long layoutTime;
    public long resumeTime;
    public boolean logged;

    public ScreenRecord(String name, String previousName) {
        this.name = name;
        this.previousName = previousName;
    }
}
