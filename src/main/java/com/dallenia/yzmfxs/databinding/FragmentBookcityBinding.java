/*
 * Binds the views of the fragment_bookcity layout to typed final fields, so callers reach them
 * without repeated id lookups. The two inflate overloads create the layout and hand its root to
 * bind. bind resolves each required child id in a fixed order, wraps the included
 * reward_cash_toast view in its own RewardCashToastBinding, and only then calls the private
 * constructor. A caller gets either a binding whose fields are all non-null or a
 * NullPointerException naming the first id that was not found. An instance holds only these
 * references and keeps no other state.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.TitleView;
import com.dallenia.yzmfxs.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. All view fields are
 * public and final and are set once by the constructor.
 */
public final class FragmentBookcityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot with the narrower
     * RelativeLayout type; bind casts the view it receives to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bookCityCenterIv;

    @NonNull
    public final LinearLayout bookCityCenterLlL;

    @NonNull
    public final RelativeLayout bookCityCenterRl;

    @NonNull
    public final RelativeLayout bookCityCenterTopParentRl;

    @NonNull
    public final RelativeLayout bookCityCenterTopRl;

    @NonNull
    public final ImageView bookCityClassifyIv;

    @NonNull
    public final ImageView bookCityCompletedIv;

    @NonNull
    public final RelativeLayout bookCityLikeRl;

    @NonNull
    public final TextView bookCityLikeTitle;

    @NonNull
    public final ImageView bookCityNewIv;

    @NonNull
    public final ImageView bookCityOrderIv;

    /**
     * Typed as a Lottie animation view rather than an ImageView, so calls from the Lottie library
     * are available on it directly.
     */
    @NonNull
    public final LottieAnimationView bookCityTopIv;

    @NonNull
    public final LinearLayout bookCityTopLl;

    @NonNull
    public final TextView bookCityTopRe;

    @NonNull
    public final RelativeLayout bookCityTopRl;

    @NonNull
    public final TextView bookCityTopTimeFirst;

    @NonNull
    public final RelativeLayout bookCityTopTimeRl;

    @NonNull
    public final TextView centerFirstContent;

    @NonNull
    public final TextView centerFirstHb;

    @NonNull
    public final LinearLayout centerFirstHbLl;

    @NonNull
    public final TextView centerFirstState;

    @NonNull
    public final ImageView centerFirstStateIv;

    @NonNull
    public final TextView centerFirstTitle;

    @NonNull
    public final RecyclerView centerRecyclerView;

    @NonNull
    public final RecyclerView likeRecyclerView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView popularMore;

    @NonNull
    public final ImageView recentlyLeftIv;

    @NonNull
    public final RelativeLayout recentlyRl;

    @NonNull
    public final TextView recentlyTv;

    @NonNull
    public final RelativeLayout rewardCashRl;

    /**
     * Holds a nested binding for the included reward_cash_toast layout rather than a View, so code
     * reaches the views inside that included layout through this object's fields.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleViewSearchTv;

    /**
     * Private, so bind is the only path that creates an instance, and bind calls it only after
     * every lookup has returned a non-null view. The argument order must match the call in bind
     * exactly: many parameters share a type, so a swap would compile but bind the wrong view to a
     * field.
     */
    private FragmentBookcityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCityCenterIv,
            @NonNull LinearLayout bookCityCenterLlL, @NonNull RelativeLayout bookCityCenterRl,
            @NonNull RelativeLayout bookCityCenterTopParentRl, @NonNull RelativeLayout bookCityCenterTopRl,
            @NonNull ImageView bookCityClassifyIv, @NonNull ImageView bookCityCompletedIv,
            @NonNull RelativeLayout bookCityLikeRl, @NonNull TextView bookCityLikeTitle,
            @NonNull ImageView bookCityNewIv, @NonNull ImageView bookCityOrderIv,
            @NonNull LottieAnimationView bookCityTopIv, @NonNull LinearLayout bookCityTopLl,
            @NonNull TextView bookCityTopRe, @NonNull RelativeLayout bookCityTopRl,
            @NonNull TextView bookCityTopTimeFirst, @NonNull RelativeLayout bookCityTopTimeRl,
            @NonNull TextView centerFirstContent, @NonNull TextView centerFirstHb,
            @NonNull LinearLayout centerFirstHbLl, @NonNull TextView centerFirstState,
            @NonNull ImageView centerFirstStateIv, @NonNull TextView centerFirstTitle,
            @NonNull RecyclerView centerRecyclerView, @NonNull RecyclerView likeRecyclerView,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView popularMore,
            @NonNull ImageView recentlyLeftIv, @NonNull RelativeLayout recentlyRl, @NonNull TextView recentlyTv,
            @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast,
            @NonNull RelativeLayout rlCashAnim, @NonNull TitleView titleView,
            @NonNull TextView titleViewSearchTv) {
        this.rootView = rootView;
        this.bookCityCenterIv = bookCityCenterIv;
        this.bookCityCenterLlL = bookCityCenterLlL;
        this.bookCityCenterRl = bookCityCenterRl;
        this.bookCityCenterTopParentRl = bookCityCenterTopParentRl;
        this.bookCityCenterTopRl = bookCityCenterTopRl;
        this.bookCityClassifyIv = bookCityClassifyIv;
        this.bookCityCompletedIv = bookCityCompletedIv;
        this.bookCityLikeRl = bookCityLikeRl;
        this.bookCityLikeTitle = bookCityLikeTitle;
        this.bookCityNewIv = bookCityNewIv;
        this.bookCityOrderIv = bookCityOrderIv;
        this.bookCityTopIv = bookCityTopIv;
        this.bookCityTopLl = bookCityTopLl;
        this.bookCityTopRe = bookCityTopRe;
        this.bookCityTopRl = bookCityTopRl;
        this.bookCityTopTimeFirst = bookCityTopTimeFirst;
        this.bookCityTopTimeRl = bookCityTopTimeRl;
        this.centerFirstContent = centerFirstContent;
        this.centerFirstHb = centerFirstHb;
        this.centerFirstHbLl = centerFirstHbLl;
        this.centerFirstState = centerFirstState;
        this.centerFirstStateIv = centerFirstStateIv;
        this.centerFirstTitle = centerFirstTitle;
        this.centerRecyclerView = centerRecyclerView;
        this.likeRecyclerView = likeRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.popularMore = popularMore;
        this.recentlyLeftIv = recentlyLeftIv;
        this.recentlyRl = recentlyRl;
        this.recentlyTv = recentlyTv;
        this.rewardCashRl = rewardCashRl;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.titleView = titleView;
        this.titleViewSearchTv = titleViewSearchTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookcityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookcityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root from its
        // layout_ attributes. Because attachToRoot is false, the inflater returns the layout root
        // rather than the parent, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_bookcity, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        // The view is added before bind runs, so a missing id still throws after the root has
        // already been attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookcityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Success returns from inside the block, so the code after it runs only when a lookup
        // failed. Lookups stop at the first failure, which means only one missing id is reported
        // even when several are absent.
        missingId: {
            // Lookups run in the same order as the constructor parameters. For example, if
            // book_city_center_iv is found but book_city_center_ll_l is not, id holds
            // R.id.book_city_center_ll_l when the block is left.
            id = R.id.book_city_center_iv;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id. Its generic result is assigned to the declared type, so a view of another
            // class under this id fails with ClassCastException rather than producing null.
            ImageView bookCityCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterIv == null) {
                break missingId;
            }

            id = R.id.book_city_center_ll_l;
            LinearLayout bookCityCenterLlL = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterLlL == null) {
                break missingId;
            }

            id = R.id.book_city_center_rl;
            RelativeLayout bookCityCenterRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterRl == null) {
                break missingId;
            }

            id = R.id.book_city_center_top_parent_rl;
            RelativeLayout bookCityCenterTopParentRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterTopParentRl == null) {
                break missingId;
            }

            id = R.id.book_city_center_top_rl;
            RelativeLayout bookCityCenterTopRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCenterTopRl == null) {
                break missingId;
            }

            id = R.id.book_city_classify_iv;
            ImageView bookCityClassifyIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityClassifyIv == null) {
                break missingId;
            }

            id = R.id.book_city_completed_iv;
            ImageView bookCityCompletedIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityCompletedIv == null) {
                break missingId;
            }

            id = R.id.book_city_like_rl;
            RelativeLayout bookCityLikeRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityLikeRl == null) {
                break missingId;
            }

            id = R.id.book_city_like_title;
            TextView bookCityLikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookCityLikeTitle == null) {
                break missingId;
            }

            id = R.id.book_city_new_iv;
            ImageView bookCityNewIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityNewIv == null) {
                break missingId;
            }

            id = R.id.book_city_order_iv;
            ImageView bookCityOrderIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityOrderIv == null) {
                break missingId;
            }

            id = R.id.book_city_top_iv;
            LottieAnimationView bookCityTopIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopIv == null) {
                break missingId;
            }

            id = R.id.book_city_top_ll;
            LinearLayout bookCityTopLl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopLl == null) {
                break missingId;
            }

            id = R.id.book_city_top_re;
            TextView bookCityTopRe = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopRe == null) {
                break missingId;
            }

            id = R.id.book_city_top_rl;
            RelativeLayout bookCityTopRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopRl == null) {
                break missingId;
            }

            id = R.id.book_city_top_time_first;
            TextView bookCityTopTimeFirst = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopTimeFirst == null) {
                break missingId;
            }

            id = R.id.book_city_top_time_rl;
            RelativeLayout bookCityTopTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (bookCityTopTimeRl == null) {
                break missingId;
            }

            id = R.id.center_first_content;
            TextView centerFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstContent == null) {
                break missingId;
            }

            id = R.id.center_first_hb;
            TextView centerFirstHb = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstHb == null) {
                break missingId;
            }

            id = R.id.center_first_hb_ll;
            LinearLayout centerFirstHbLl = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstHbLl == null) {
                break missingId;
            }

            id = R.id.center_first_state;
            TextView centerFirstState = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstState == null) {
                break missingId;
            }

            id = R.id.center_first_state_iv;
            ImageView centerFirstStateIv = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstStateIv == null) {
                break missingId;
            }

            id = R.id.center_first_title;
            TextView centerFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerFirstTitle == null) {
                break missingId;
            }

            id = R.id.center_recycler_view;
            RecyclerView centerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (centerRecyclerView == null) {
                break missingId;
            }

            id = R.id.like_recycler_view;
            RecyclerView likeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (likeRecyclerView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // This id, like rlCashAnim and titleView_search_tv, keeps the spelling used in the
            // layout XML, so R.id mixes camelCase with the underscore style of most other ids.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.popular_more;
            TextView popularMore = ViewBindings.findChildViewById(rootView, id);
            if (popularMore == null) {
                break missingId;
            }

            id = R.id.recently_left_iv;
            ImageView recentlyLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyLeftIv == null) {
                break missingId;
            }

            id = R.id.recently_rl;
            RelativeLayout recentlyRl = ViewBindings.findChildViewById(rootView, id);
            if (recentlyRl == null) {
                break missingId;
            }

            id = R.id.recently_tv;
            TextView recentlyTv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyTv == null) {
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
            // The included layout's root is found as a plain View, and RewardCashToastBinding.bind
            // then resolves the views inside it. If that call throws, the exception leaves this
            // method directly and bypasses the missing-id report below.
            RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

            id = R.id.rlCashAnim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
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

            // Reached only when every lookup succeeded. The constructor stores the nested binding
            // rather than the raw included view.
            return new FragmentBookcityBinding((RelativeLayout) rootView, bookCityCenterIv, bookCityCenterLlL,
                    bookCityCenterRl, bookCityCenterTopParentRl, bookCityCenterTopRl, bookCityClassifyIv,
                    bookCityCompletedIv, bookCityLikeRl, bookCityLikeTitle, bookCityNewIv, bookCityOrderIv,
                    bookCityTopIv, bookCityTopLl, bookCityTopRe, bookCityTopRl, bookCityTopTimeFirst,
                    bookCityTopTimeRl, centerFirstContent, centerFirstHb, centerFirstHbLl, centerFirstState,
                    centerFirstStateIv, centerFirstTitle, centerRecyclerView, likeRecyclerView, nestedScrollView,
                    popularMore, recentlyLeftIv, recentlyRl, recentlyTv, rewardCashRl, binding_rewardCashToast,
                    rlCashAnim, titleView, titleViewSearchTv);
        }
        // Runs only after a break. getResourceName turns the stored int id into a readable name of
        // the form package:id/entry, for example ending in id/recently_tv when that view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, is what keeps the @NonNull return true:
        // callers never receive a binding with missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
