/*
 * Runs the personal settings screen and its fragment under Robolectric against the in-process
 * backend, with WithdrawSupport resetting state, signing a user in and advancing the looper. Each
 * test builds the activity or fragment fresh, clicks views and then checks the backend user
 * record, the account singleton, or the next intent the shadow activity recorded. The rule rows
 * all start the same web view activity with url and title extras; the last of those intents is
 * then launched to check the JS bridge and the loaded URL. Logout must start the splash once and
 * clear the login.
 */
package com.dalnora.pack.fragment.withdraw;

import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.idle;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.runUntil;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.fragment.withdraw.setting.AboutUsActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.utils.AppConfig;
import com.dalnora.pack.web.X5WebViewActivity;
import com.dalnora.pack.web.jsModel.InJavaScriptLocalObj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.util.ClickThrottle;
import backend.Store;

/**
 * The settings screen against the replacement backend: the recommendation switch, the rule pages
 * in the web page with its JS bridge, about us and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {
    @Before
    public void setUp() {
        // Every test starts from the state freshStart sets up.
        WithdrawSupport.freshStart();
    }

    private static Activity settings() {
        Activity a = Robolectric.buildActivity(PersonalSettingsActivity.class).setup().get();
        // 100 ms of looper time lets the work the screen posts during setup run before it is
        // clicked.
        idle(100);
        return a;
    }

    @Test
    public void theRecommendationSwitchIsSentAndReadBack() {
        Store.User u = signIn(false);
        // The client value is 1 before the click, so the switch should send 0, and the backend
        // record is polled until it shows 0.
        AccountManager.getInstance().recoSwitch = 1;
        settings().findViewById(R.id.checkbox_icon2).performClick();
        runUntil(() -> u.reco_switch == 0, 5);
        assertEquals(0, u.reco_switch);

        AccountManager.getInstance().recoSwitch = 1;
        // The client value is set back to 1 before reading the user info, so only the backend's
        // stored 0 can make it 0 again.
        AccountManager.getInstance().updateUserInfo(null);
        runUntil(() -> AccountManager.getInstance().recoSwitch == 0, 5);
        assertEquals(0, AccountManager.getInstance().recoSwitch);
    }

    @Test
    public void agreementPrivacyHelpAndCancelOpenTheWebPageWithTheBridge() {
        signIn(false);
        Activity a = settings();
        int[] rows = {R.id.tv_register_protocol, R.id.tv_privacy_policy, R.id.tv_help_center, R.id.tv_logout};
        String[] urls = {AppConfig.buildBaseUrl(false), AppConfig.buildBaseUrlAlt(false),
                AppConfigManager.helpCenterUrl, AppConfigManager.logoutUrl};
        String[] titles = {"用户协议", "隐私政策", "常见问题", "账号注销"};
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            // Resetting lastClickTime lets each row's click through even though the rows are
            // clicked back to back.
            ClickThrottle.lastClickTime = 0;
            a.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns. After the loop, page holds the
            // last row's intent, the logout page.
            page = shadowOf(a).getNextStartedActivity();
            assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
            assertEquals(titles[i], page.getStringExtra("title"));
        }

        // Launches the web activity with the logout intent, which is why the loaded URL must equal
        // logoutUrl.
        Activity web = Robolectric.buildActivity(X5WebViewActivity.class, page).setup().get();
        idle(100);
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0);
        // The bridge must be registered on the WebView under the name "android".
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof InJavaScriptLocalObj);
        assertEquals(AppConfigManager.logoutUrl, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theMinePagesRowsShowTheirWordsAndOpenTheirPages() {
        signIn(false);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalSettingsFragment()).commitNow();
        idle(100);
        // The third row's label differs from the page title it opens, so labels and titles are
        // checked separately.
        int[] rows = {R.id.item_customer_service, R.id.item_customer_rules, R.id.item_unregister_account};
        String[] words = {"用户协议", "隐私政策", "注销账号"};
        String[] titles = {"用户协议", "隐私政策", "账号注销"};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = a.findViewById(rows[i]);
            assertTrue("row " + words[i] + " not shown", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            // A row's first child holds its label.
            assertEquals(words[i], ((TextView) row.getChildAt(0)).getText().toString());
            row.performClick();
            // Each row must start a page carrying the matching title extra.
            assertEquals(titles[i], shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        }
    }

    @Test
    public void aboutUsShowsTheVersionAndLogoutReturnsToTheSplashOnce() {
        signIn(false);
        Activity a = settings();
        a.findViewById(R.id.txt_about_us).performClick();
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The version line shows the app's version name after a fixed prefix.
        assertEquals("版本号：1.0.3.2", ((TextView) aboutUs.findViewById(R.id.tv_app_version)).getText().toString());

        // The about-us row was clicked a moment earlier, so the throttle is reset before the
        // logout click.
        ClickThrottle.lastClickTime = 0;
        a.findViewById(R.id.tv_logout2).performClick();
        Intent splash = shadowOf(a).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        // A null here shows that logout started only the one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(AccountManager.getInstance().isUserLogin());
    }
}
