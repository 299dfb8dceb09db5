/*
 * Binds the view_book_page layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by its resource ID inside that root, in a fixed order, then passes them all, plus
 * the root, to the private constructor, which stores them in final fields. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource, so an
 * instance only exists when every listed view was found.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.book.read.CenterTextView;
import io.legado.app.ui.book.read.page.CommentView;
import io.legado.app.ui.book.read.page.ContentTextView;
import io.legado.app.ui.widget.BatteryView;

/**
 * Implements ViewBinding, so any code that only needs the root can call getRoot without knowing
 * the concrete binding class; all other views are reached through the public final fields.
 */
public final class ViewBookPageBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the same object as vwRoot, because bind
     * casts the one rootView it receives and passes it for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout addView;

    @NonNull
    public final RelativeLayout addViewRl;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final TextView balanceUnit;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final ImageView bookHbIcon;

    @NonNull
    public final LinearLayout bookRewardBottomLl;

    @NonNull
    public final LinearLayout bookRewardTopLl;

    @NonNull
    public final TextView bottomTextView;

    /**
     * CommentView, ContentTextView, CenterTextView and BatteryView are app classes. Fields keep
     * those exact types so callers can use their own methods without a cast, and binding fails
     * with a ClassCastException if the layout puts a different view class at that ID.
     */
    @NonNull
    public final CommentView commentView;

    @NonNull
    public final RelativeLayout conetRl;

    @NonNull
    public final ContentTextView contentTextView;

    @NonNull
    public final RelativeLayout endPage;

    @NonNull
    public final CenterTextView freeMessageAd;

    @NonNull
    public final TextView hbProgress;

    @NonNull
    public final ImageView hbProgressIv;

    @NonNull
    public final RelativeLayout insertAdRl;

    @NonNull
    public final RelativeLayout item1;

    @NonNull
    public final RelativeLayout item2;

    @NonNull
    public final RelativeLayout item3;

    @NonNull
    public final RelativeLayout item4;

    @NonNull
    public final RelativeLayout item5;

    @NonNull
    public final LinearLayout itemPRl;

    @NonNull
    public final ConstraintLayout llFooter;

    @NonNull
    public final ConstraintLayout llHeader;

    @NonNull
    public final ProgressBar progressBo;

    @NonNull
    public final RelativeLayout redBg;

    @NonNull
    public final TextView redTv1;

    @NonNull
    public final TextView redTv2;

    @NonNull
    public final TextView redTv3;

    @NonNull
    public final TextView redTv4;

    @NonNull
    public final TextView redTv5;

    @NonNull
    public final TextView rightTv1;

    @NonNull
    public final TextView rightTv2;

    @NonNull
    public final TextView rightTv3;

    @NonNull
    public final TextView rightTv4;

    @NonNull
    public final TextView rightTv5;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tips2;

    @NonNull
    public final TextView tipss;

    @NonNull
    public final TextView titleTv;

    /**
     * Three footer and three header slots share the BatteryView type. Each is found by its own ID,
     * so moving them around in the layout does not affect this class as long as the IDs and types
     * stay.
     */
    @NonNull
    public final BatteryView tvFooterLeft;

    @NonNull
    public final BatteryView tvFooterMiddle;

    @NonNull
    public final BatteryView tvFooterRight;

    @NonNull
    public final BatteryView tvHeaderLeft;

    @NonNull
    public final BatteryView tvHeaderMiddle;

    @NonNull
    public final BatteryView tvHeaderRight;

    @NonNull
    public final TextView txLeft;

    @NonNull
    public final View vwBg;

    @NonNull
    public final View vwBottomDivider;

    /**
     * Not looked up by ID: bind fills it by casting the root itself, so it always refers to the
     * same ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout vwRoot;

    @NonNull
    public final FrameLayout vwStatusBar;

    @NonNull
    public final View vwTopDivider;

    /**
     * Private, so bind is the only way to build an instance. The argument order must match the
     * call in bind exactly; many neighbouring parameters share a type (TextView, RelativeLayout,
     * BatteryView), so a swapped pair would still compile and bind the wrong view.
     */
    private ViewBookPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addView,
        @NonNull RelativeLayout addViewRl, @NonNull TextView balanceTv,
        @NonNull TextView balanceUnit, @NonNull FrameLayout bannerFrame,
        @NonNull ImageView bookHbIcon, @NonNull LinearLayout bookRewardBottomLl,
        @NonNull LinearLayout bookRewardTopLl, @NonNull TextView bottomTextView,
        @NonNull CommentView commentView, @NonNull RelativeLayout conetRl,
        @NonNull ContentTextView contentTextView, @NonNull RelativeLayout endPage,
        @NonNull CenterTextView freeMessageAd, @NonNull TextView hbProgress,
        @NonNull ImageView hbProgressIv, @NonNull RelativeLayout insertAdRl,
        @NonNull RelativeLayout item1, @NonNull RelativeLayout item2,
        @NonNull RelativeLayout item3, @NonNull RelativeLayout item4,
        @NonNull RelativeLayout item5, @NonNull LinearLayout itemPRl,
        @NonNull ConstraintLayout llFooter, @NonNull ConstraintLayout llHeader,
        @NonNull ProgressBar progressBo, @NonNull RelativeLayout redBg, @NonNull TextView redTv1,
        @NonNull TextView redTv2, @NonNull TextView redTv3, @NonNull TextView redTv4,
        @NonNull TextView redTv5, @NonNull TextView rightTv1, @NonNull TextView rightTv2,
        @NonNull TextView rightTv3, @NonNull TextView rightTv4, @NonNull TextView rightTv5,
        @NonNull TextView tips, @NonNull TextView tips2, @NonNull TextView tipss,
        @NonNull TextView titleTv, @NonNull BatteryView tvFooterLeft,
        @NonNull BatteryView tvFooterMiddle, @NonNull BatteryView tvFooterRight,
        @NonNull BatteryView tvHeaderLeft, @NonNull BatteryView tvHeaderMiddle,
        @NonNull BatteryView tvHeaderRight, @NonNull TextView txLeft, @NonNull View vwBg,
        @NonNull View vwBottomDivider, @NonNull ConstraintLayout vwRoot,
        @NonNull FrameLayout vwStatusBar, @NonNull View vwTopDivider) {
        // Plain assignments with no checks of their own; non-null values come from the lookups in
        // bind, not from anything done here.
        this.rootView = rootView;
        this.addView = addView;
        this.addViewRl = addViewRl;
        this.balanceTv = balanceTv;
        this.balanceUnit = balanceUnit;
        this.bannerFrame = bannerFrame;
        this.bookHbIcon = bookHbIcon;
        this.bookRewardBottomLl = bookRewardBottomLl;
        this.bookRewardTopLl = bookRewardTopLl;
        this.bottomTextView = bottomTextView;
        this.commentView = commentView;
        this.conetRl = conetRl;
        this.contentTextView = contentTextView;
        this.endPage = endPage;
        this.freeMessageAd = freeMessageAd;
        this.hbProgress = hbProgress;
        this.hbProgressIv = hbProgressIv;
        this.insertAdRl = insertAdRl;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.itemPRl = itemPRl;
        this.llFooter = llFooter;
        this.llHeader = llHeader;
        this.progressBo = progressBo;
        this.redBg = redBg;
        this.redTv1 = redTv1;
        this.redTv2 = redTv2;
        this.redTv3 = redTv3;
        this.redTv4 = redTv4;
        this.redTv5 = redTv5;
        this.rightTv1 = rightTv1;
        this.rightTv2 = rightTv2;
        this.rightTv3 = rightTv3;
        this.rightTv4 = rightTv4;
        this.rightTv5 = rightTv5;
        this.tips = tips;
        this.tips2 = tips2;
        this.tipss = tipss;
        this.titleTv = titleTv;
        this.tvFooterLeft = tvFooterLeft;
        this.tvFooterMiddle = tvFooterMiddle;
        this.tvFooterRight = tvFooterRight;
        this.tvHeaderLeft = tvHeaderLeft;
        this.tvHeaderMiddle = tvHeaderMiddle;
        this.tvHeaderRight = tvHeaderRight;
        this.txLeft = txLeft;
        this.vwBg = vwBg;
        this.vwBottomDivider = vwBottomDivider;
        this.vwRoot = vwRoot;
        this.vwStatusBar = vwStatusBar;
        this.vwTopDivider = vwTopDivider;
    }

    /**
     * Satisfies ViewBinding and returns the root handed to bind, typed as ConstraintLayout so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent. Without a parent the inflater has nothing to build
     * layout parameters against, so the root's own layout_width and layout_height attributes are
     * not turned into LayoutParams at this point.
     */
    @NonNull
    public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false. With true and a null
     * parent, the addView call below throws.
     */
    @NonNull
    public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, even when parent is given. The inflater still
        // uses parent to create fitting LayoutParams for the root, but it returns the inflated
        // root rather than the parent, which is what bind needs since it casts the view it
        // receives to ConstraintLayout.
        View root = inflater.inflate(R.layout.view_book_page, parent, false);
        // Attaching by hand after inflation puts the view in the parent just as the inflater
        // would, while root keeps pointing at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here, after the root may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree already built, not only one made by inflate. rootView must be a
     * ConstraintLayout, which the cast partway through checks. It must also contain every listed
     * ID, or a NullPointerException naming the first missing one is thrown.
     */
    @NonNull
    public static ViewBookPageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each search so that, on a
        // break, it names exactly the view that was not found.
        int id;
        // Labeled block used as a single failure exit. Every break missingId skips the return at
        // the end and lands on the error reporting after the block, so finishing the block
        // normally always returns and leaving it early always means a missing view.
        missingId: {
            id = R.id.add_view;
            // findChildViewById searches among the children of rootView rather than matching
            // rootView itself. Its generic result is assigned to a typed local, so a view of
            // another class at this ID raises ClassCastException instead of yielding null.
            FrameLayout addView = ViewBindings.findChildViewById(rootView, id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.add_view_rl;
            RelativeLayout addViewRl = ViewBindings.findChildViewById(rootView, id);
            if (addViewRl == null) {
                break missingId;
            }

            id = R.id.balance_tv;
            TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
            if (balanceTv == null) {
                break missingId;
            }

            id = R.id.balance_unit;
            TextView balanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (balanceUnit == null) {
                break missingId;
            }

            id = R.id.banner_frame;
            FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }

            id = R.id.book_hb_icon;
            ImageView bookHbIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookHbIcon == null) {
                break missingId;
            }

            id = R.id.book_reward_bottom_ll;
            LinearLayout bookRewardBottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bookRewardBottomLl == null) {
                break missingId;
            }

            id = R.id.book_reward_top_ll;
            LinearLayout bookRewardTopLl = ViewBindings.findChildViewById(rootView, id);
            if (bookRewardTopLl == null) {
                break missingId;
            }

            id = R.id.bottom_text_view;
            TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextView == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor's parameters, alphabetical by ID.
            // When several views are missing, only the first in this order is reported: if both
            // comment_view and tips are absent, the message names comment_view.
            id = R.id.comment_view;
            CommentView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.conet_rl;
            RelativeLayout conetRl = ViewBindings.findChildViewById(rootView, id);
            if (conetRl == null) {
                break missingId;
            }

            id = R.id.content_text_view;
            ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.end_page;
            RelativeLayout endPage = ViewBindings.findChildViewById(rootView, id);
            if (endPage == null) {
                break missingId;
            }

            id = R.id.free_message_ad;
            CenterTextView freeMessageAd = ViewBindings.findChildViewById(rootView, id);
            if (freeMessageAd == null) {
                break missingId;
            }

            id = R.id.hb_progress;
            TextView hbProgress = ViewBindings.findChildViewById(rootView, id);
            if (hbProgress == null) {
                break missingId;
            }

            id = R.id.hb_progress_iv;
            ImageView hbProgressIv = ViewBindings.findChildViewById(rootView, id);
            if (hbProgressIv == null) {
                break missingId;
            }

            id = R.id.insert_ad_rl;
            RelativeLayout insertAdRl = ViewBindings.findChildViewById(rootView, id);
            if (insertAdRl == null) {
                break missingId;
            }

            // The five item IDs are checked one by one with no loop or array behind them, so each
            // needs its own matching ID in the layout, and adding a sixth would mean a new field,
            // parameter and lookup.
            id = R.id.item1;
            RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            RelativeLayout item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            RelativeLayout item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.item4;
            RelativeLayout item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.item5;
            RelativeLayout item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.item_p_rl;
            LinearLayout itemPRl = ViewBindings.findChildViewById(rootView, id);
            if (itemPRl == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            ConstraintLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.ll_header;
            ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.progress_bo;
            ProgressBar progressBo = ViewBindings.findChildViewById(rootView, id);
            if (progressBo == null) {
                break missingId;
            }

            id = R.id.red_bg;
            RelativeLayout redBg = ViewBindings.findChildViewById(rootView, id);
            if (redBg == null) {
                break missingId;
            }

            // The red_tv and right_tv series each need all five IDs present. A layout that drops,
            // say, right_tv5 fails binding even if right_tv1 to right_tv4 exist.
            id = R.id.red_tv1;
            TextView redTv1 = ViewBindings.findChildViewById(rootView, id);
            if (redTv1 == null) {
                break missingId;
            }

            id = R.id.red_tv2;
            TextView redTv2 = ViewBindings.findChildViewById(rootView, id);
            if (redTv2 == null) {
                break missingId;
            }

            id = R.id.red_tv3;
            TextView redTv3 = ViewBindings.findChildViewById(rootView, id);
            if (redTv3 == null) {
                break missingId;
            }

            id = R.id.red_tv4;
            TextView redTv4 = ViewBindings.findChildViewById(rootView, id);
            if (redTv4 == null) {
                break missingId;
            }

            id = R.id.red_tv5;
            TextView redTv5 = ViewBindings.findChildViewById(rootView, id);
            if (redTv5 == null) {
                break missingId;
            }

            id = R.id.right_tv1;
            TextView rightTv1 = ViewBindings.findChildViewById(rootView, id);
            if (rightTv1 == null) {
                break missingId;
            }

            id = R.id.right_tv2;
            TextView rightTv2 = ViewBindings.findChildViewById(rootView, id);
            if (rightTv2 == null) {
                break missingId;
            }

            id = R.id.right_tv3;
            TextView rightTv3 = ViewBindings.findChildViewById(rootView, id);
            if (rightTv3 == null) {
                break missingId;
            }

            id = R.id.right_tv4;
            TextView rightTv4 = ViewBindings.findChildViewById(rootView, id);
            if (rightTv4 == null) {
                break missingId;
            }

            id = R.id.right_tv5;
            TextView rightTv5 = ViewBindings.findChildViewById(rootView, id);
            if (rightTv5 == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tips2;
            TextView tips2 = ViewBindings.findChildViewById(rootView, id);
            if (tips2 == null) {
                break missingId;
            }

            id = R.id.tipss;
            TextView tipss = ViewBindings.findChildViewById(rootView, id);
            if (tipss == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The six BatteryView lookups follow the same rule as the rest: each slot is required,
            // so hiding one in the UI has to be done by changing its visibility, not by removing
            // it from the layout.
            id = R.id.tv_footer_left;
            BatteryView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterLeft == null) {
                break missingId;
            }

            id = R.id.tv_footer_middle;
            BatteryView tvFooterMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterMiddle == null) {
                break missingId;
            }

            id = R.id.tv_footer_right;
            BatteryView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterRight == null) {
                break missingId;
            }

            id = R.id.tv_header_left;
            BatteryView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderLeft == null) {
                break missingId;
            }

            id = R.id.tv_header_middle;
            BatteryView tvHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderMiddle == null) {
                break missingId;
            }

            id = R.id.tv_header_right;
            BatteryView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderRight == null) {
                break missingId;
            }

            id = R.id.tx_left;
            TextView txLeft = ViewBindings.findChildViewById(rootView, id);
            if (txLeft == null) {
                break missingId;
            }

            id = R.id.vw_bg;
            View vwBg = ViewBindings.findChildViewById(rootView, id);
            if (vwBg == null) {
                break missingId;
            }

            id = R.id.vw_bottom_divider;
            View vwBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (vwBottomDivider == null) {
                break missingId;
            }

            // The root is not searched for, since findChildViewById does not match the view it
            // starts from. vwRoot is instead taken by casting rootView, so the root's own ID is
            // never checked, and the cast fails with ClassCastException if the root is some other
            // ViewGroup type.
            ConstraintLayout vwRoot = (ConstraintLayout) rootView;

            id = R.id.vw_status_bar;
            FrameLayout vwStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vwStatusBar == null) {
                break missingId;
            }

            id = R.id.vw_top_divider;
            View vwTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vwTopDivider == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the first
            // constructor argument, so rootView and vwRoot end up as the same object.
            return new ViewBookPageBinding((ConstraintLayout) rootView, addView, addViewRl,
                balanceTv, balanceUnit, bannerFrame, bookHbIcon, bookRewardBottomLl,
                bookRewardTopLl, bottomTextView, commentView, conetRl, contentTextView, endPage,
                freeMessageAd, hbProgress, hbProgressIv, insertAdRl, item1, item2, item3, item4,
                item5, itemPRl, llFooter, llHeader, progressBo, redBg, redTv1, redTv2, redTv3,
                redTv4, redTv5, rightTv1, rightTv2, rightTv3, rightTv4, rightTv5, tips, tips2,
                tipss, titleTv, tvFooterLeft, tvFooterMiddle, tvFooterRight, tvHeaderLeft,
                tvHeaderMiddle, tvHeaderRight, txLeft, vwBg, vwBottomDivider, vwRoot, vwStatusBar,
                vwTopDivider);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name; for example, a missing tips view gives a name ending in
        // id/tips, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never get a partly bound instance. Nothing
        // is caught here, so the exception goes straight to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
