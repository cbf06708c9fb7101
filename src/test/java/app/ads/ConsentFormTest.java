/*
 * Drives the consent form through a real MainActivity start under Robolectric. The tests play the
 * web page's part by calling the WebView client's onPageFinished and the JavaScript bridge
 * directly. Each test finds the form being loaded through the FormTimeout the loader posts to the
 * main queue. It then checks what showing, answering, a missing form, a wrong thread, a repeated
 * show or a page that never finishes produce: the dialog, the stored answer and the last message
 * logged under ConsentError. Setup clears ConsentSdk.component and reruns Application.onCreate, so
 * no component from an earlier test carries over.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.zenmevex.randomimage.activity.MainActivity;

import consent.ConsentDialogForm;
import consent.ConsentSdk;
import consent.FormWebView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import tasks.FormTimeout;

/** The consent form as MainActivity starts it; the page's load and answer come as the WebView delivers them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    private MainActivity main;

    /** A new process: a consent SDK with no stored answer, then the main screen. */
    @Before
    public void startMainScreen() {
        // Dropped before onCreate so the SDK does not start with the component an earlier test
        // left behind.
        ConsentSdk.component = null;
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        // By the end of setup() a form load is already pending, and every test relies on finding
        // it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The newest form whose load is still timed, found through its FormTimeout on the main queue. */
    private static ConsentDialogForm pendingForm() {
        ConsentDialogForm form = null;
        // Reads the main MessageQueue's private linked list through reflection. Messages are kept
        // in delivery-time order, so the last FormTimeout met is the one due latest, and null
        // comes back when none is queued.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof FormTimeout) {
                form = ((FormTimeout) m.getCallback()).form;
            }
        }
        return form;
    }

    private static ConsentDialogForm finishLoading(ConsentDialogForm form) {
        // Calls the client's onPageFinished by hand with the SDK's base URL, as the WebView would
        // once the page loads. It returns the same form so calls can be chained.
        shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, ConsentSdk.BASE_URL);
        return form;
    }

    private static String lastError() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ConsentError");
        // Only the newest ConsentError message matters; null means nothing was logged under that
        // tag.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void requiredConsentShowsLoadedFormFullScreenAndTellsThePage() {
        ConsentDialogForm form = pendingForm();
        assertEquals(ConsentSdk.BASE_URL, shadowOf(form.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertNull(ShadowDialog.getLatestDialog());
        finishLoading(pendingForm());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(form.dialog, dialog);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        assertTrue(shadowOf(form.webView).getLastEvaluatedJavascript().contains("\"UMP_messagePresented\""));
        // Running past the ten-second limit after a finished load must log nothing, so a loaded
        // form is not failed by its own timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(lastError());
    }

    @Test
    public void answerStoresConsentDismissesAndReloadsAFormThatShowsNothing() {
        ConsentDialogForm form = finishLoading(pendingForm());
        // The page's side of the bridge is the object registered under consentBridge; posting
        // consent through it stands for the answer the page sends.
        FormWebView.Bridge page = (FormWebView.Bridge) shadowOf(form.webView).getJavascriptInterface("consentBridge");
        page.postMessage("consent");
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main queue has run, the test expects the value 3 stored under consent_status in
        // the consent state's preferences.
        assertEquals(3, ConsentFormLoader.consentState.storage.preferences.getInt("consent_status", 0));
        assertNull(form.dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After the dialog closes a new load is pending; it is a different form and, once loaded,
        // shows no dialog.
        ConsentDialogForm reloaded = finishLoading(pendingForm());
        assertNotSame(form, reloaded);
        assertNull(reloaded.dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noFormContentReportsTheErrorAndLoadsNothing() {
        ConsentDialogForm loaded = finishLoading(pendingForm());
        // With the loader's form content cleared, a new load fails with error 3 before any timeout
        // is posted, so pendingForm still returns the form loaded first.
        ConsentSdk.get(main).formLoader().formContent.set(null);
        ConsentFormLoader.loadAndShowForm(main);
        assertEquals("3: No available form can be built.", lastError());
        assertSame(loaded, pendingForm());
    }

    @Test
    public void loadingOffTheMainThreadThrows() throws Exception {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                ConsentFormLoader.loadAndShowForm(main);
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        thread.start();
        thread.join();
        // Calling the loader from any thread but the main one must throw IllegalStateException. It
        // is caught and handed back here because an exception on another thread would not fail the
        // test.
        assertTrue(thrown.get() instanceof IllegalStateException);
    }

    @Test
    public void aSecondShowReportsTheErrorAndLoadsAgain() {
        ConsentDialogForm form = finishLoading(pendingForm());
        // A form that is already showing cannot be shown again: the shower logs error 3, and the
        // test expects a timed load to be queued afterwards.
        new ConsentFormShower(main).show(form);
        assertEquals("3: ConsentForm#show can only be invoked once.", lastError());
        assertNotNull(pendingForm());
    }

    @Test
    public void aPageThatNeverFinishesReachesTheFailureListenerAfterTenSeconds() {
        ConsentDialogForm form = pendingForm();
        // Nine seconds in there is no error yet; one more second reaches the ten-second limit and
        // logs error 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(lastError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4: Web view timed out.", lastError());
        // A page that finishes after the timeout has fired opens no dialog.
        finishLoading(form);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
