/*
 * Two Robolectric tests of the book fund page, which show() adds straight into
 * android.R.id.content of a host activity. The first hosts it over HomeActivity so its read
 * buttons can move the home view pager. The second uses bare FragmentActivity hosts and changes
 * the signed-in user's Store.User between two showings, moving from a short balance to the top
 * level. Each showing is a new fragment in a new activity, so it asks the backend again and sees
 * the changed user.
 */
package com.dalnora.pack.fragment.bookfund;

import static com.dalnora.pack.fragment.CategoriesSupport.idle;
import static com.dalnora.pack.fragment.CategoriesSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.CategoriesSupport;
import com.dalnora.pack.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.MmkvStore;
import backend.Store;

/**
 * Job 3: the book fund page shows the levels from /behaviors/tg_level_info and its read buttons
 * switch the home screen to the shelf tab; its withdraw button tells a short balance apart from a
 * user who has reached the top level.
 */
@RunWith(RobolectricTestRunner.class)
public class BookFundFragmentTest {

    @Test
    public void theLevelsAreShownAndAReadButtonSwitchesToTheShelf() {
        CategoriesSupport.signedInWithUserInfo();
        MmkvStore.putBoolean("is_first_enter_home", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "key_class_page"));
        idle(100);
        RecyclerView levels = show(home).findViewById(R.id.fund_recycler);
        // Four levels; the fresh user has no coins, shown as "0", and the level panel stays
        // hidden.
        runUntil(() -> levels.getAdapter().getItemCount() == 4, 5);
        idle(100);
        assertEquals("0", ((TextView) home.findViewById(R.id.acount_num)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.level_rl).getVisibility());

        // The read button of level row 1 sends the home pager to its first item.
        levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.read_btn).performClick();
        idle(100);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void withdrawingTellsAShortBalanceButNotAUserAtTheTopLevel() {
        Store.User u = CategoriesSupport.signedInWithUserInfo();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View page = show(host);
        TextView coins = page.findViewById(R.id.acount_num);
        runUntil(() -> coins.getText().length() > 0, 5);
        // With no coins, the withdraw button shows the short-balance toast.
        page.findViewById(R.id.wx_tx).performClick();
        assertEquals("余额不足，请继续提升阅读等级吧", ShadowToast.getTextOfLatestToast());

        // Every level's chapters read: all coins earned, level 4 of 4.
        u.total_chapters = 150;
        // Clearing the toast record makes the final assertNull check only the second withdraw tap.
        ShadowToast.reset();
        // A new activity and fragment, so the page loads again with the changed user.
        View top = show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        TextView topCoins = top.findViewById(R.id.acount_num);
        // Waits until the balance reads 1200, the total once every level's chapters are read.
        runUntil(() -> "1200".equals(topCoins.getText().toString()), 5);
        assertEquals(" 用户等级4级可立即提现", ((TextView) top.findViewById(R.id.tips3)).getText().toString());
        // A finished level shows the chapters read within it: level 2's 20 of 20.
        RecyclerView levels = top.findViewById(R.id.fund_recycler);
        assertEquals("100%", ((TextView) levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress_tv)).getText().toString());
        top.findViewById(R.id.wx_tx).performClick();
        // At the top level, withdrawing shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static View show(FragmentActivity activity) {
        BookFundFragment fund = new BookFundFragment();
        // commitNow makes getView() ready when it is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fund).commitNow();
        return fund.getView();
    }
}
