/*
 * Robolectric tests that start the analytics the way the app does and check the results through
 * public state: EventLogger's events, the MemoryTracker baseline, frames reaching a
 * FrameProcessor, and NetworkMonitor status and signal level. Because that state lives in static
 * singletons, every test begins with forgetEarlierStart, and the test that changes
 * Features.switchedOff restores it itself.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SignalStrength;

import com.zenmevex.randomimage.activity.PrivacyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

/** The analytics library as the app starts and calls it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Application app;

    /** Forgets the process-wide state that an earlier start left, so that the next start tracks this test's app. */
    @Before
    public void forgetEarlierStart() {
        app = RuntimeEnvironment.getApplication();
        // If an earlier start registered a callback, it is removed from this app first so that it
        // can't log copies of this test's events.
        if (ActivityTracker.instance != null) {
            app.unregisterActivityLifecycleCallbacks(ActivityTracker.instance.callback);
        }
        // Nulling the instances makes the next getInstance or start build fresh ones;
        // FrameDispatcher and NetworkMonitor.status are not reset here.
        ActivityTracker.instance = null;
        MemoryTracker.instance = null;
        ScreenTimeTracker.instance = null;
        EventLogger.instance = null;
    }

    private static List<String> screenTimeEvents() {
        List<String> found = new ArrayList<>();
        for (EventLogger.Event event : EventLogger.getInstance().events) {
            if (event.name.equals("Flurry.ScreenTime")) {
                // Example: a timed start with resume, layout and current-screen params on
                // PrivacyActivity becomes "start [fl.current.screen, fl.layout.time,
                // fl.resume.time] PrivacyActivity"; the TreeMap sorts the keys so HashMap order
                // doesn't matter.
                found.add((event.timed ? (event.start ? "start " : "end ") : "") + new TreeMap<>(event.params).keySet()
                        + " " + event.params.get("fl.current.screen"));
            }
        }
        return found;
    }

    @Test
    public void screenResumeLayoutAndStopLogStartEndAndForegroundBackgroundTimes() {
        app.onCreate();
        ActivityController<PrivacyActivity> first = Robolectric.buildActivity(PrivacyActivity.class).setup();
        // Idling the main looper runs the work posted during setup before the test moves on.
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the screen-start mark back 10 s in nanoseconds. If the second screen's layout time
        // were measured from it, that time would be at least 10 000 ms, which the loop below rules
        // out.
        ScreenTimeTracker.instance.screenStartTime -= 10_000_000_000L;
        ActivityController<PrivacyActivity> second = Robolectric.buildActivity(PrivacyActivity.class).setup();
        first.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        second.pause().stop();
        for (EventLogger.Event event : EventLogger.getInstance().events) {
            if (event.start && event.params.containsKey("fl.previous.screen")) {
                assertTrue(Long.parseLong(event.params.get("fl.layout.time")) < 10_000);
            }
        }
        // Expected order: the first start logs the background span, and each screen logs a timed
        // start, the second naming the first as previous. The first screen's stop logs its end,
        // and the last stop logs the foreground span before its screen's end.
        List<String> expected = new ArrayList<>();
        expected.add("[fl.background.time, fl.current.screen] PrivacyActivity");
        expected.add("start [fl.current.screen, fl.layout.time, fl.resume.time] PrivacyActivity");
        expected.add("start [fl.current.screen, fl.layout.time, fl.previous.screen, fl.resume.time] PrivacyActivity");
        expected.add("end [fl.current.screen, fl.duration, fl.layout.time, fl.resume.time] PrivacyActivity");
        expected.add("[fl.current.screen, fl.foreground.time] PrivacyActivity");
        expected.add("end [fl.current.screen, fl.duration, fl.layout.time, fl.previous.screen, fl.resume.time] PrivacyActivity");
        assertEquals(expected, screenTimeEvents());
    }

    @Test
    public void configurationChangeLogsNoBackgroundSpanAndSwitchedOffScreenTimeLogsNoScreen() {
        app.onCreate();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EventLogger.getInstance().events.clear();
        // recreate() goes through a configuration change, for which neither span may be logged.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (String event : screenTimeEvents()) {
            assertFalse(event, event.contains("background") || event.contains("foreground"));
        }
        // 16 switches off screen time, so the stop logs only the foreground span and no screen
        // end; the finally block restores the static field for later tests.
        Features.switchedOff = 16;
        try {
            EventLogger.getInstance().events.clear();
            controller.pause().stop();
            assertEquals("[[fl.current.screen, fl.foreground.time] PrivacyActivity]", screenTimeEvents().toString());
        } finally {
            Features.switchedOff = 0;
        }
    }

    @Test
    public void screenResumedAgainWithoutStopCountsOnceSoItsStopLogsTheForegroundSpan() {
        app.onCreate();
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        // A pause and resume without a stop must count the activity once, or the single stop below
        // would not end the foreground span.
        controller.pause().resume();
        EventLogger.getInstance().events.clear();
        controller.pause().stop();
        assertTrue(screenTimeEvents().toString(), screenTimeEvents().contains("[fl.current.screen, fl.foreground.time] PrivacyActivity"));
    }

    @Test
    public void memoryBaselineFromCursorIsLoggedAsDifferenceOnFirstResumeOnly() {
        // Columns start, heap and memory hold the baseline; the test checks start 11, memory 33
        // and that start closed the cursor.
        MatrixCursor cursor = new MatrixCursor(new String[] {"start", "heap", "memory"});
        cursor.addRow(new Object[] {11L, 22L, 33L});
        ActivityTracker.getInstance().start(app, cursor);
        MemoryTracker memory = MemoryTracker.getInstance();
        assertEquals(11L, memory.startTime);
        assertEquals(33L, memory.memoryUsed);
        assertTrue(cursor.isClosed());

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000;
        info.availMem = 400;
        // The shadow reports 1000 total and 400 available bytes, so the event must say 1000 - 400
        // - 33 = 567.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        EventLogger.getInstance().events.clear();
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        // A second activity resumes too, yet only one memory event may appear.
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        int logged = 0;
        for (EventLogger.Event event : EventLogger.getInstance().events) {
            if (event.params.containsKey("fl.memory.used")) {
                assertEquals("567", event.params.get("fl.memory.used"));
                // The real heap in use minus the baseline of 22 only needs to be positive.
                assertTrue(Long.parseLong(event.params.get("fl.heap.used")) > 0);
                logged++;
            }
        }
        assertEquals(1, logged);
    }

    @Test
    public void eventParamsAndTypes() throws Exception {
        JSONObject gdpr = new GdprParams().buildParams();
        // A fresh GdprParams is out of GDPR scope with an empty consent-strings object; a null
        // timezone adds no key at all.
        assertFalse(gdpr.getBoolean("fl.consent.isGdprScope"));
        assertEquals(0, gdpr.getJSONObject("fl.consent.strings").length());
        assertEquals("Europe/Paris", new TimezoneParams("Europe/Paris").buildParams().getString("fl.timezone.value"));
        assertEquals(0, new TimezoneParams(null).buildParams().length());
        assertEquals(EventType.DEVICE_PROPERTIES, new DeviceEvent(new DevicePropertiesParams()).getType());
        assertEquals(EventType.SESSION_INFO, new SessionInfoEvent(new SessionInfoParams()).getType());
    }

    @Test
    public void smallParts() {
        List<String> sorted = new ArrayList<>(Arrays.asList("b", "c", "a"));
        // The comparator must leave b, c, a in their original order after sorting.
        sorted.sort(new ZeroComparator());
        assertEquals(Arrays.asList("b", "c", "a"), sorted);
        // Version 1 must yield a list codec whose elements go through DataItem.ItemCodec.
        assertTrue(((ListCodec<DataItem>) new ListFactory().create(1)).elementCodec instanceof DataItem.ItemCodec);
    }

    @Test
    public void stateTransitionReachesFrameProcessorAsStateChangeFrame() throws Exception {
        FrameDispatcher dispatcher = FrameDispatcher.getInstance();
        new EventHandler().handle(new StateTransition(AppState.FOREGROUND, AppState.BACKGROUND));
        // The runner has one thread and takes tasks in order, so waiting on this no-op's Future
        // lets the work queued before it finish first.
        dispatcher.handler.post(() -> { }).get();
        // The last processed frame is read because the dispatcher singleton is never reset and may
        // hold frames from other tests; 1 and 2 are the FOREGROUND and BACKGROUND codes.
        StateChangeFrame frame = (StateChangeFrame) dispatcher.processor.processed.get(dispatcher.processor.processed.size() - 1);
        assertEquals(1, frame.data.from);
        assertEquals(2, frame.data.to);
    }

    @Test
    public void syncHandlerRunsInlineOnItsThreadRestoresAfterThrowAndQueuesOtherThreads() throws Exception {
        SyncHandler handler = new SyncHandler(new TaskRunner());
        FrameProcessor processor = new FrameProcessor();
        Thread[] ranOn = new Thread[1];
        // Inside runReentrant the handler marks itself current, runs an enqueued LockedTask at
        // once (one frame processed before returning) and runs runIfOnThread's job on the test
        // thread.
        assertTrue(handler.runReentrant(() -> {
            assertSame(handler, SyncHandler.currentHandler.get());
            handler.enqueue(new LockedTask(processor, new PendingFrame()));
            assertEquals(1, processor.processed.size());
            handler.runIfOnThread(() -> ranOn[0] = Thread.currentThread());
        }));
        assertSame(Thread.currentThread(), ranOn[0]);
        assertNull(handler.runningThread);
        assertNull(SyncHandler.currentHandler.get());

        // A throwing task reaches the caller, and the handler's running thread and current mark
        // are cleared all the same.
        try {
            handler.runReentrant(() -> {
                throw new IllegalStateException("task failed");
            });
            fail();
        } catch (IllegalStateException expected) {
            assertNull(handler.runningThread);
            assertNull(SyncHandler.currentHandler.get());
        }

        ranOn[0] = null;
        // Outside its thread, runIfOnThread neither runs the job inline nor queues it ahead of the
        // no-op, since ranOn is still null after the queue drains; enqueue queues its frame,
        // giving the second processed frame.
        handler.runIfOnThread(() -> ranOn[0] = Thread.currentThread());
        handler.enqueue(new LockedTask(processor, new PendingFrame()));
        handler.post(() -> { }).get();
        assertEquals(2, processor.processed.size());
        assertNull(ranOn[0]);
    }

    @Test
    public void networkTaskRegistersOneCallbackThatKeepsStatus() {
        NetworkMonitor monitor = new NetworkMonitor();
        new NetworkTask(monitor).run();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Running the task must register exactly one callback with the ConnectivityManager.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        callback.onAvailable(ShadowNetwork.newInstance(1));
        callback.onAvailable(ShadowNetwork.newInstance(2));
        assertEquals(NetworkMonitor.STATUS_AVAILABLE, NetworkMonitor.status);
        // With networks 1 and 2 up, losing 1 keeps STATUS_AVAILABLE; losing 2 as well gives
        // STATUS_NONE.
        callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(NetworkMonitor.STATUS_AVAILABLE, NetworkMonitor.status);
        callback.onLost(ShadowNetwork.newInstance(2));
        assertEquals(NetworkMonitor.STATUS_NONE, NetworkMonitor.status);
    }

    private static SignalStrength level(int level) {
        // An anonymous SignalStrength reporting a fixed level, so the listener sees known values.
        return new SignalStrength() {
            @Override
            public int getLevel() {
                return level;
            }
        };
    }

    @Test
    public void signalStrengthForwardsFirstUpdateAndDropsAnotherWithinTheHour() {
        NetworkMonitor monitor = new NetworkMonitor();
        SignalStrengthListener listener = new SignalStrengthListener(monitor);
        listener.onSignalStrengthsChanged(level(3));
        assertEquals(3, monitor.signalLevel);
        // A second update right after the first is dropped, so the level stays 3 rather than
        // becoming 1.
        listener.onSignalStrengthsChanged(level(1));
        assertEquals(3, monitor.signalLevel);
    }
}
