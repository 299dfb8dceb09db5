/*
 * Binds the views of the fragment_bookcity_new layout to typed final fields, using an
 * inflate-then-bind flow. inflate creates the root, and bind resolves each required id before the
 * private constructor runs, including the included reward_cash_toast, which it wraps in a
 * RewardCashToastBinding. A binding is returned only when every required view is present;
 * otherwise a NullPointerException names the first id, in lookup order, that was absent. Several
 * ids, such as reward_cash_rl, rlCashAnim and title_view, also appear in the lookups for
 * fragment_bookcity.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.NoScrollViewPager;
import com.dalnora.pack.view.TitleView;
import com.dalnora.pack.view.TopNavigationView;
import com.dallenia.yzmfxs.R;

public final class FragmentBookcityNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bookTitle;

    @NonNull
    public final ImageView choiceImg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView continueBtn;

    @NonNull
    public final RelativeLayout recentlyRl;

    @NonNull
    public final TextView redCountNext;

    @NonNull
    public final RelativeLayout redRl;

    @NonNull
    public final TextView redTv;

    @NonNull
    public final RelativeLayout rewardCashRl;

    /**
     * A nested binding for the included layout rather than a View; code reaches the included views
     * through its fields.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleViewSearchTv;

    @NonNull
    public final ImageView topMoreIv;

    /**
     * bind assigns lookup results straight to this TopNavigationView type and to NoScrollViewPager
     * below. If the layout puts another class at these ids, a ClassCastException is thrown.
     */
    @NonNull
    public final TopNavigationView topView;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Private and called only from bind after all lookups succeed. The argument order must match
     * that call, since many parameters share the TextView, ImageView or RelativeLayout types.
     */
    private FragmentBookcityNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookTitle,
            @NonNull ImageView choiceImg, @NonNull ImageView close, @NonNull TextView continueBtn,
            @NonNull RelativeLayout recentlyRl, @NonNull TextView redCountNext, @NonNull RelativeLayout redRl,
            @NonNull TextView redTv, @NonNull RelativeLayout rewardCashRl,
            @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
            @NonNull TextView textCount, @NonNull TitleView titleView, @NonNull TextView titleViewSearchTv,
            @NonNull ImageView topMoreIv, @NonNull TopNavigationView topView,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.bookTitle = bookTitle;
        this.choiceImg = choiceImg;
        this.close = close;
        this.continueBtn = continueBtn;
        this.recentlyRl = recentlyRl;
        this.redCountNext = redCountNext;
        this.redRl = redRl;
        this.redTv = redTv;
        this.rewardCashRl = rewardCashRl;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.textCount = textCount;
        this.titleView = titleView;
        this.titleViewSearchTv = titleViewSearchTv;
        this.topMoreIv = topMoreIv;
        this.topView = topView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookcityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookcityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root even when a parent is
        // given; the parent only supplies LayoutParams. Attaching happens through addView when
        // requested, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bookcity_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookcityNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Success returns from inside the block, so falling out of it means a lookup failed. For
        // example, if book_title and choice_img are found but close is not, id holds R.id.close.
        missingId: {
            id = R.id.book_title;
            TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookTitle == null) {
                break missingId;
            }

            id = R.id.choice_img;
            ImageView choiceImg = ViewBindings.findChildViewById(rootView, id);
            if (choiceImg == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.continue_btn;
            TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.recently_rl;
            RelativeLayout recentlyRl = ViewBindings.findChildViewById(rootView, id);
            if (recentlyRl == null) {
                break missingId;
            }

            id = R.id.red_count_next;
            TextView redCountNext = ViewBindings.findChildViewById(rootView, id);
            if (redCountNext == null) {
                break missingId;
            }

            id = R.id.red_rl;
            RelativeLayout redRl = ViewBindings.findChildViewById(rootView, id);
            if (redRl == null) {
                break missingId;
            }

            id = R.id.red_tv;
            TextView redTv = ViewBindings.findChildViewById(rootView, id);
            if (redTv == null) {
                break missingId;
            }

            id = R.id.reward_cash_rl;
            RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashRl == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast;
            View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToast == null) {
                break missingId;
            }
            // Any exception thrown while binding the included layout leaves this method directly
            // and is not reported through the missing-id message.
            RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

            id = R.id.rlCashAnim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.titleView_search_tv;
            TextView titleViewSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (titleViewSearchTv == null) {
                break missingId;
            }

            id = R.id.top_more_iv;
            ImageView topMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (topMoreIv == null) {
                break missingId;
            }

            id = R.id.top_view;
            TopNavigationView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every required view was found, so each field of the new binding is
            // non-null.
            return new FragmentBookcityNewBinding((RelativeLayout) rootView, bookTitle, choiceImg, close,
                    continueBtn, recentlyRl, redCountNext, redRl, redTv, rewardCashRl, binding_rewardCashToast,
                    rlCashAnim, textCount, titleView, titleViewSearchTv, topMoreIv, topView, viewPager);
        }
        // getResourceName converts the failed id into a name of the form package:id/entry, for
        // example ending in id/close, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
