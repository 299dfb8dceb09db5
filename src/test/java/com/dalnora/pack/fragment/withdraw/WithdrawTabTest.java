/*
 * Runs HomeActivity against the in-process Backend and its Store, switches to the withdraw tab by
 * posting a tab-change MessageEvent, and reads the balance, tier grid and messages the tab shows.
 * Withdrawals are driven by clicking tv_cashing or by calling
 * WithdrawRequestUtils.requestWithdraw. Their effect is checked both on screen and on the
 * Store.User the backend holds. Because backend replies come back on the main looper, every check
 * after a request waits with runUntil. setUp resets shared static state, and tearDown destroys the
 * home activity so it does not outlive the test.
 */
package com.dalnora.pack.fragment.withdraw;

import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.idle;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.record;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.runUntil;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.dalnora.pack.utils.WithdrawRequestUtils;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.util.ClickThrottle;
import app.util.MmkvStore;
import backend.Backend;
import backend.Store;

/**
 * The withdraw tab in the home screen and the withdrawal records, against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTabTest {
    /**
     * Held so tearDown can take the activity through pause, stop and destroy; it is null when a
     * test never builds HomeActivity.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        WithdrawSupport.freshStart();
        // Stores is_first_enter_home as false before HomeActivity is built, so home starts as on a
        // later visit.
        MmkvStore.putBoolean("is_first_enter_home", false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theTabShowsTheBalanceAndTiersAndPaysOnlyATierTheBalanceCovers() {
        Store.User u = signIn(false);
        // The balance is set on the store's user before the activity starts, so the first balance
        // request already returns 10.0.
        u.cash_balance = 10.0;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(100);
        Activity home = controller.get();
        // Switches tabs with the same event type the app posts, keyed key_withdraw_page.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "key_withdraw_page"));
        TextView balance = home.findViewById(R.id.withdraw_balance_tv);
        // 10.0 is Double.toString of the balance; the wait covers the asynchronous balance
        // request.
        runUntil(() -> "10.0".equals(balance.getText().toString()), 5);
        assertEquals("10.0", balance.getText().toString());
        RecyclerView tiers = home.findViewById(R.id.grid_cashing);
        // These three tiers come from the backend's default withdraw config; the next test empties
        // them.
        assertEquals(3, tiers.getAdapter().getItemCount());
        // At reading level 1 the account's ratio is 30%: that tier is chosen and pays 3.0 of 10.0.
        assertEquals("3.0", ((TextView) home.findViewById(R.id.withdraw_wx_tv)).getText().toString());
        assertEquals("阅读等级1级，红包可按30%全部打款",
                ((TextView) home.findViewById(R.id.withdraw_balance_top_tv)).getText().toString());

        // Withdraws the chosen 30% tier, so 10.0 - 3.0 leaves 7.0. The wait lasts until both the
        // balance and the success banner are updated.
        home.findViewById(R.id.tv_cashing).performClick();
        TextView banner = home.findViewById(R.id.grade_success_money);
        runUntil(() -> "7.0".equals(balance.getText().toString()) && banner.getText().length() > 0, 5);
        assertEquals("\uffe53.0", banner.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.include_wx_auto_cash).getVisibility());
        assertEquals("7.0", balance.getText().toString());
        // The store's user must agree with the screen: 7.0 left and exactly one new record.
        assertEquals(7.0, u.cash_balance, 1e-9);
        assertEquals(1, u.records.size());
        // The success dialog shows what the withdrawal brought.
        assertEquals(3.0, AccountManager.getInstance().extraBalance, 1e-9);

        // 30% of 0.5 is below the server's minimum: its message shows and nothing is paid.
        u.cash_balance = 0.5;
        // The refresh event makes the tab ask the backend again, which picks up the 0.5 set above.
        EventBus.getDefault().post(new PersonRefreshMessageEvent());
        runUntil(() -> "0.5".equals(balance.getText().toString()), 5);
        // Reset so ClickThrottle does not drop the second click as coming too soon after the
        // first.
        ClickThrottle.lastClickTime = 0;
        home.findViewById(R.id.tv_cashing).performClick();
        // 0.5 * 30% = 0.15, which is below 0.3. The toast is matched on its prefix so an older
        // toast is not taken for the refusal.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("余额不足"), 5);
        assertEquals("余额不足，满0.3元可提现", ShadowToast.getTextOfLatestToast());
        // The refusal leaves both the balance and the single record from the first withdrawal
        // untouched.
        assertEquals(0.5, u.cash_balance, 1e-9);
        assertEquals(1, u.records.size());
    }

    @Test
    public void withNoTiersTheWithdrawButtonDoesNothing() {
        Store.User u = signIn(false);
        u.cash_balance = 10.0;
        // Replaces the tier list in the store's withdraw object with an empty array before the
        // activity asks for it.
        Backend.get().store().object("withdraw").add("tiers", new JsonArray());
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(100);
        Activity home = controller.get();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "key_withdraw_page"));
        TextView balance = home.findViewById(R.id.withdraw_balance_tv);
        runUntil(() -> "10.0".equals(balance.getText().toString()), 5);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.grid_cashing)).getAdapter().getItemCount());

        home.findViewById(R.id.tv_cashing).performClick();
        // A fixed idle rather than runUntil, since there is no change to wait for; 500 ms of
        // looper time is given to anything the click might start.
        idle(500);
        assertEquals(10.0, u.cash_balance, 1e-9);
        assertEquals(0, u.records.size());
    }

    @Test
    public void theRecordScreenListsTheWithdrawalsNewestFirst() {
        Store.User u = signIn(false);
        // A paid record already in the store, older than the one requested next.
        u.records.add(record(0.3, 1, "2026-12-01 09:00:00"));
        // 30% of 100: above the review threshold, so it waits for review.
        u.cash_balance = 100.0;
        // Requests tier id 1 directly, without the tab, passing null as the second argument.
        WithdrawRequestUtils.requestWithdraw("1", null);
        // Waits until the request has added the second record.
        runUntil(() -> u.records.size() == 2, 5);
        Activity screen = Robolectric.buildActivity(CashingRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.reviewing_cashing_list);
        // The adapter is only set once the record request returns.
        runUntil(() -> list.getAdapter() != null, 5);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_cashing_record).getVisibility());
        // Measured and laid out at 1080x1920 so the RecyclerView binds rows;
        // findViewHolderForAdapterPosition only finds holders that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the 30.0 withdrawal just made and position 1 the older paid one, which
        // shows the order is newest first.
        View reviewing = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30.0元", ((TextView) reviewing.findViewById(R.id.tv_withdraw_num)).getText().toString());
        assertEquals("审核中", ((TextView) reviewing.findViewById(R.id.tv_withdraw_status)).getText().toString());
        View paid = list.findViewHolderForAdapterPosition(1).itemView;
        // The paid row is read through other view ids than the reviewing row: tv_withdraw_count
        // and tv_withdraw_tip.
        assertEquals("0.3元", ((TextView) paid.findViewById(R.id.tv_withdraw_count)).getText().toString());
        assertEquals("已到账", ((TextView) paid.findViewById(R.id.tv_withdraw_tip)).getText().toString());
    }
}
