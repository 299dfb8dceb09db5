/*
 * Starts the launcher WelcomeActivity under Robolectric against the in-process Backend and follows
 * each path to HomeActivity or away from it: consent, refusal, splash ad, review flag, ban and no
 * network. setUp resets the backend and, by reflection, the static fields of a fresh process.
 * laterLaunch instead prepares a launch after an earlier consent, with a stored tourist yid and
 * the ad setting, then reruns the application's onCreate. Each test calls launch(), drives the
 * dialogs, then uses waitForHome, which drains started intents until the home one appears.
 * runUntil fails with "timed out".
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallenia.yzmfxs.R;
import com.liquid.adx.sdk.tracker.AdTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.util.MmkvStore;
import backend.Backend;
import report.EventReporter;

/**
 * The app's start through the launcher WelcomeActivity against the replacement backend. The start
 * classes and HomeActivity enter the build together (they name each other), so the activity is
 * looked up by name and the tests are skipped while it is not in the build (the manifest's
 * application class is missing then, which Robolectric cannot start).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Compared against the components of started intents, and also the class whose static isAdInit
     * setUp clears.
     */
    private static final String HOME = "com.dalnora.pack.HomeActivity";
    private Class<? extends Activity> welcome;

    @Before
    public void setUp() throws Exception {
        // The device's own id, which the emulated device leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Looked up by name, like HomeActivity, and used for both the intent and the builder.
        welcome = Class.forName("com.dalnora.pack.WelcomeActivity").asSubclass(Activity.class);
        Backend.start();
        Backend.get().reset();
        // A fresh process: no account, no consent, no tracking yet.
        setStatic("app.account.AccountManager", "sInstance", null);
        setStatic("app.account.AccountManager", "mYID", "yid_not_init");
        // isAdInit, peakingCity and tracking are statics that an earlier test may have set true,
        // so each test starts with them false.
        setStatic(HOME, "isAdInit", false);
        setStatic("app.config.AppConfigManager", "peakingCity", false);
        setStatic(EventReporter.class.getName(), "tracking", false);
        // "no_sign" is the channel for every test except the vivo one, which replaces it.
        setStatic("app.util.ChannelHelper", "channel", "no_sign");
    }

    @Test
    public void firstLaunchAgreeingFetchesConfigLogsInAsTouristAndOpensHome() {
        // Events sent so far. sentEvent looks only past this index, so events from earlier tests
        // do not count.
        int sent = AdTracker.getSentEvents().size();
        Activity activity = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Both buttons must be laid out and visible, carrying the words for agree and disagree.
        assertShownWithWord(privacy.findViewById(R.id.dialog_ok), "同意");
        assertShownWithWord(privacy.findViewById(R.id.dialog_cancel), "不同意");

        privacy.findViewById(R.id.dialog_ok).performClick();
        // The intents started after agreeing are drained until HomeActivity's appears, and other
        // screens started first are skipped.
        Intent home = waitForHome(activity);

        assertEquals(HOME, home.getComponent().getClassName());
        // After agreeing, is_first_enter is false and key_reviewing is 0. A default of -1 would
        // show that the value was never written.
        assertFalse(MmkvStore.getBoolean("is_first_enter", true));
        assertEquals(0, MmkvStore.getInt("key_reviewing", -1));
        String yid = MmkvStore.getString("key_user_account_yid", "");
        // The stored yid must name a user that the backend created, and the yid is the failure
        // message.
        assertNotNull(yid, Backend.get().store().userByYid(yid));
        // The new tourist's balance, as the app reads it, is the seed's new-user reward.
        double reward = Backend.get().store().seed.get("new_user_reward").getAsDouble();
        // The balance comparison is exact, and runUntil fails with "timed out" if the balance
        // never arrives.
        runUntil(() -> AccountManager.getInstance().getCashBalance() == reward, 5);
        // The events kept before consent went out after it.
        assertTrue(sentEvent("b_welcome_oncreate", sent));
        // The cache of events kept before consent must be emptied once they are sent.
        assertEquals("", MmkvStore.getString("key_tracker_cache", ""));
    }

    @Test
    public void rulesOpenedFromThePrivacyDialogAreReportedOnceTheUserAgrees() {
        Activity activity = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView text = privacy.findViewById(R.id.dialog_description9);
        // The description text carries exactly two clickable links. Clicking both before agreeing
        // must produce no report yet.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(text);
        }
        assertTrue(Backend.get().store().reports.isEmpty());

        privacy.findViewById(R.id.dialog_ok).performClick();
        waitForHome(activity);

        // After agreeing, exactly two reports starting with "agreement:" must reach the backend,
        // and key_watch_rule must be false.
        runUntil(() -> Backend.get().store().reports.stream().filter(r -> r.startsWith("agreement:")).count() == 2, 5);
        assertFalse(MmkvStore.getBoolean("key_watch_rule", true));
    }

    @Test
    public void firstLaunchRefusingFinishesAndSendsNothing() {
        // User and event counts before launch. Refusing must leave both unchanged.
        int users = Backend.get().store().usersByYid.size();
        int sent = AdTracker.getSentEvents().size();
        Activity activity = launch();

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        // Three seconds of looper time, so any delayed start or request would have run.
        idle(Duration.ofSeconds(3));

        assertTrue(activity.isFinishing());
        assertTrue(MmkvStore.getBoolean("is_first_enter", true));
        assertEquals(users, Backend.get().store().usersByYid.size());
        assertEquals(sent, AdTracker.getSentEvents().size());
        // peekNextStartedActivity reads without consuming, and null means nothing was started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsTheSplashAdThenHomeOrGoesStraightOnWhenAdsAreForbidden() throws Exception {
        // With ads allowed, the splash ad view is added to root_view and b_splash_ad_show is sent,
        // searched from index 0.
        laterLaunch(false);
        Activity activity = launch();
        Intent home = waitForHome(activity);
        assertEquals(HOME, home.getComponent().getClassName());
        ViewGroup adContainer = activity.findViewById(R.id.root_view);
        assertTrue(adContainer.getChildCount() > 0);
        assertTrue(sentEvent("b_splash_ad_show", 0));

        // The second launch forbids ads, so root_view stays empty and home still opens.
        laterLaunch(true);
        Activity second = launch();
        assertEquals(HOME, waitForHome(second).getComponent().getClassName());
        assertEquals(0, ((ViewGroup) second.findViewById(R.id.root_view)).getChildCount());
    }

    @Test
    public void aVivoInstallKeepsOutOfReviewForTheNextLaunchWhenTheConfigForbidsRedEnvelopes() throws Exception {
        setStatic("app.util.ChannelHelper", "channel", "vivo");
        // Changes the backend's config so that it forbids red envelopes for this launch.
        Backend.get().store().object("config").getAsJsonObject("config_data").addProperty("forbid_red_envelope", true);
        laterLaunch(true);
        waitForHome(launch());
        // On the vivo channel with that config, key_reviewing must still be written as 0.
        assertEquals(0, MmkvStore.getInt("key_reviewing", -1));
    }

    @Test
    public void aBannedCityGetsTheBanDialogAndNoHomeScreen() throws Exception {
        // peaking_city is set at the config's top level, not inside config_data.
        Backend.get().store().object("config").addProperty("peaking_city", true);
        laterLaunch(true);
        Activity activity = launch();
        idle(Duration.ofSeconds(3));

        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban != null && ban.isShowing());
        ViewGroup content = ban.findViewById(android.R.id.content);
        // The ban dialog's content view holds one child that itself has no children, and no screen
        // is started.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void noNetworkShowsTheNoNetDialogAndItsRetryGoesOnOnceTheNetworkIsBack() throws Exception {
        laterLaunch(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the no-network part.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = launch();
        // Waits up to 10 s for a dialog that has the retry button, not just any dialog.
        runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.hb_balance_bottom) != null, 10);
        Dialog noNet = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertShownWithWord(noNet.findViewById(R.id.hb_balance_bottom), "重试");

        // Restores the saved network or, when there was none, a connected Wi-Fi one, before retry
        // is tapped.
        shadowOf(cm).setActiveNetworkInfo(connected != null ? connected : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        noNet.findViewById(R.id.hb_balance_bottom).performClick();

        assertEquals(HOME, waitForHome(activity).getComponent().getClassName());
    }

    /** Consent given on an earlier launch, a tourist account kept from it, ads forbidden or not. */
    private void laterLaunch(boolean adsForbidden) throws Exception {
        // Leaves exactly one user on the backend: the tourist this launch finds by its stored yid.
        Backend.get().store().usersByYid.clear();
        String yid = Backend.get().store().newUser(true).yid;
        MmkvStore.putBoolean("is_first_enter", false);
        MmkvStore.putString("key_user_account_yid", yid);
        // The server's config decides; the earlier launch kept what it said.
        Backend.get().store().object("config").getAsJsonObject("config_data").addProperty("forbid_screen", adsForbidden);
        // The local flag mirrors the config value, as if the earlier launch had stored the
        // server's answer.
        MmkvStore.putBoolean("key_ad_status", adsForbidden);
        // Clearing the singleton makes the account load again from the stored yid.
        setStatic("app.account.AccountManager", "sInstance", null);
        // The process starts again with consent given, so the app's later-launch init runs.
        RuntimeEnvironment.getApplication().onCreate();
        // Lets work posted by onCreate run before launch.
        idle(Duration.ofMillis(500));
    }

    private Activity launch() {
        // An explicit launcher intent, the same one a tap on the app icon delivers.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), welcome.getName());
        Activity activity = Robolectric.buildActivity(welcome, intent).setup().get();
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** The intent that starts HomeActivity; other pages started before it are passed over. */
    static Intent waitForHome(Activity activity) {
        // A one-element array, because the lambda can only assign into an effectively final
        // variable.
        Intent[] home = new Intent[1];
        runUntil(() -> {
            // Consumes started intents one by one and stops at the first HomeActivity intent. Any
            // others are dropped.
            for (Intent next; home[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (HOME.equals(next.getComponent().getClassName())) {
                    home[0] = next;
                }
            }
            return home[0] != null;
        }, 20);
        return home[0];
    }

    /** A control the user can see: laid out on the shown dialog, with its word. */
    private static void assertShownWithWord(View control, String word) {
        // isShown needs the view and every ancestor visible and attached, and a positive size
        // means it was laid out.
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertEquals(word, ((TextView) control).getText().toString());
    }

    private static boolean sentEvent(String name, int from) {
        // Only events from index from to the current end are searched, so from must not exceed the
        // count.
        for (Map<String, String> event : AdTracker.getSentEvents().subList(from, AdTracker.getSentEvents().size())) {
            if (name.equals(event.get("event_name"))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper in steps of 50 ms while the backend's and the app's threads work. */
    static void runUntil(BooleanSupplier done, int maxSeconds) {
        // Up to maxSeconds × 20 rounds of 50 ms looper time plus a 20 ms sleep that gives the
        // backend's threads real time.
        for (int i = 0; i < maxSeconds * 20 && !done.getAsBoolean(); i++) {
            idle(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The final check fails the test when the condition never held.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        // getDeclaredField with setAccessible reaches private static fields declared on that exact
        // class, but not inherited ones.
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
