/*
 * Gives typed access to the views of the comment_scroll layout through final fields, so callers
 * don't repeat id lookups. A binding is made either through one of the two inflate overloads,
 * which both end in bind, or by calling bind on a view already inflated from that layout. bind
 * resolves every required child by id and takes the root itself as a RelativeLayout. It passes all
 * of them to the private constructor, so every field is set once and is never null afterwards. If
 * any child is absent, binding stops with an exception that names that id, and no instance is
 * returned.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Instances come only from bind, because the constructor is private, and each holds one reference
 * per bound view plus the root.
 */
public final class CommentScrollBinding implements ViewBinding {
    /**
     * This is the view handed to bind and the object getRoot returns; it is the same object that
     * commentParentRl holds.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class placed under the bg id satisfies the lookup.
     */
    @NonNull
    public final View bg;

    /**
     * This is not found by id: bind stores the root itself here, so this field and getRoot() refer
     * to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout commentParentRl;

    @NonNull
    public final TextView commentPersonTv;

    @NonNull
    public final TextView commentScrollScore;

    @NonNull
    public final ImageView contentHb;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final TextView firstBriefMoreTv;

    @NonNull
    public final TextView firstBriefTv;

    @NonNull
    public final TextView firstHbDetailTv;

    @NonNull
    public final RelativeLayout firstHbJjRl;

    @NonNull
    public final TextView firstHbJjTv;

    @NonNull
    public final LinearLayout firstHbLl;

    @NonNull
    public final RelativeLayout firstPageRl;

    @NonNull
    public final TextView fistAuthor;

    @NonNull
    public final ImageView fistImageview;

    @NonNull
    public final TextView fistTitle;

    @NonNull
    public final RelativeLayout hotComment;

    @NonNull
    public final RelativeLayout hotCommentFirst;

    @NonNull
    public final TextView hotCommentTitle;

    @NonNull
    public final TextView hotCommentTv;

    @NonNull
    public final TextView itemCommentAuthor;

    @NonNull
    public final ImageView itemCommentIv;

    @NonNull
    public final RelativeLayout itemCommentRl;

    @NonNull
    public final TextView itemCommentTv;

    @NonNull
    public final LinearLayout pinfen;

    @NonNull
    public final TextView pinfenTv;

    @NonNull
    public final TextView readingBookStatus;

    @NonNull
    public final TextView readingFontTv;

    @NonNull
    public final TextView readingFontUnitTv;

    @NonNull
    public final TextView readingPersonTv;

    @NonNull
    public final TextView readingPersonUnitTv;

    @NonNull
    public final TextView zzyd;

    /**
     * Only stores references; the non-null checks have already run in bind, its only caller, so
     * nothing is validated here.
     */
    private CommentScrollBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
            @NonNull RelativeLayout commentParentRl, @NonNull TextView commentPersonTv,
            @NonNull TextView commentScrollScore, @NonNull ImageView contentHb,
            @NonNull LinearLayout contentLl, @NonNull TextView firstBriefMoreTv,
            @NonNull TextView firstBriefTv, @NonNull TextView firstHbDetailTv,
            @NonNull RelativeLayout firstHbJjRl, @NonNull TextView firstHbJjTv,
            @NonNull LinearLayout firstHbLl, @NonNull RelativeLayout firstPageRl,
            @NonNull TextView fistAuthor, @NonNull ImageView fistImageview,
            @NonNull TextView fistTitle, @NonNull RelativeLayout hotComment,
            @NonNull RelativeLayout hotCommentFirst, @NonNull TextView hotCommentTitle,
            @NonNull TextView hotCommentTv, @NonNull TextView itemCommentAuthor,
            @NonNull ImageView itemCommentIv, @NonNull RelativeLayout itemCommentRl,
            @NonNull TextView itemCommentTv, @NonNull LinearLayout pinfen,
            @NonNull TextView pinfenTv, @NonNull TextView readingBookStatus,
            @NonNull TextView readingFontTv, @NonNull TextView readingFontUnitTv,
            @NonNull TextView readingPersonTv, @NonNull TextView readingPersonUnitTv,
            @NonNull TextView zzyd) {
        this.rootView = rootView;
        this.bg = bg;
        this.commentParentRl = commentParentRl;
        this.commentPersonTv = commentPersonTv;
        this.commentScrollScore = commentScrollScore;
        this.contentHb = contentHb;
        this.contentLl = contentLl;
        this.firstBriefMoreTv = firstBriefMoreTv;
        this.firstBriefTv = firstBriefTv;
        this.firstHbDetailTv = firstHbDetailTv;
        this.firstHbJjRl = firstHbJjRl;
        this.firstHbJjTv = firstHbJjTv;
        this.firstHbLl = firstHbLl;
        this.firstPageRl = firstPageRl;
        this.fistAuthor = fistAuthor;
        this.fistImageview = fistImageview;
        this.fistTitle = fistTitle;
        this.hotComment = hotComment;
        this.hotCommentFirst = hotCommentFirst;
        this.hotCommentTitle = hotCommentTitle;
        this.hotCommentTv = hotCommentTv;
        this.itemCommentAuthor = itemCommentAuthor;
        this.itemCommentIv = itemCommentIv;
        this.itemCommentRl = itemCommentRl;
        this.itemCommentTv = itemCommentTv;
        this.pinfen = pinfen;
        this.pinfenTv = pinfenTv;
        this.readingBookStatus = readingBookStatus;
        this.readingFontTv = readingFontTv;
        this.readingFontUnitTv = readingFontUnitTv;
        this.readingPersonTv = readingPersonTv;
        this.readingPersonUnitTv = readingPersonUnitTv;
        this.zzyd = zzyd;
    }

    /**
     * Returns the RelativeLayout that bind received, which fulfils ViewBinding; the narrower
     * return type saves callers a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container and the view stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static CommentScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the root rather than the parent, which bind needs,
        // while parent still supplies layout params; when attachToParent is true, parent must be
        // non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.comment_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // view is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view inflated from comment_scroll whose root is a RelativeLayout; id always
     * holds the id being checked at that moment, so after a break it still identifies the absent
     * view.
     */
    @NonNull
    public static CommentScrollBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each break jumps past the return to the error path below; the block itself can only end
        // by returning, so the lines after it run only on a missing view.
        missingId: {
            id = R.id.bg;
            // findChildViewById searches beneath the root and returns null when nothing there has
            // the id; its generic result is cast to the local's type, so a view of the wrong class
            // fails with ClassCastException, not the missing-view error.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            // The cast runs after only bg has been checked, so a root that is not a RelativeLayout
            // throws ClassCastException here, before any of the remaining ids are looked up.
            RelativeLayout commentParentRl = (RelativeLayout) rootView;

            id = R.id.comment_person_tv;
            TextView commentPersonTv = ViewBindings.findChildViewById(rootView, id);
            if (commentPersonTv == null) {
                break missingId;
            }

            id = R.id.comment_scroll_score;
            TextView commentScrollScore = ViewBindings.findChildViewById(rootView, id);
            if (commentScrollScore == null) {
                break missingId;
            }

            id = R.id.content_hb;
            ImageView contentHb = ViewBindings.findChildViewById(rootView, id);
            if (contentHb == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.first_brief_more_tv;
            TextView firstBriefMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (firstBriefMoreTv == null) {
                break missingId;
            }

            id = R.id.first_brief_tv;
            TextView firstBriefTv = ViewBindings.findChildViewById(rootView, id);
            if (firstBriefTv == null) {
                break missingId;
            }

            id = R.id.first_hb_detail_tv;
            TextView firstHbDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (firstHbDetailTv == null) {
                break missingId;
            }

            id = R.id.first_hb_jj_rl;
            RelativeLayout firstHbJjRl = ViewBindings.findChildViewById(rootView, id);
            if (firstHbJjRl == null) {
                break missingId;
            }

            id = R.id.first_hb_jj_tv;
            TextView firstHbJjTv = ViewBindings.findChildViewById(rootView, id);
            if (firstHbJjTv == null) {
                break missingId;
            }

            id = R.id.first_hb_ll;
            LinearLayout firstHbLl = ViewBindings.findChildViewById(rootView, id);
            if (firstHbLl == null) {
                break missingId;
            }

            id = R.id.first_page_rl;
            RelativeLayout firstPageRl = ViewBindings.findChildViewById(rootView, id);
            if (firstPageRl == null) {
                break missingId;
            }

            id = R.id.fist_author;
            TextView fistAuthor = ViewBindings.findChildViewById(rootView, id);
            if (fistAuthor == null) {
                break missingId;
            }

            id = R.id.fist_imageview;
            ImageView fistImageview = ViewBindings.findChildViewById(rootView, id);
            if (fistImageview == null) {
                break missingId;
            }

            id = R.id.fist_title;
            TextView fistTitle = ViewBindings.findChildViewById(rootView, id);
            if (fistTitle == null) {
                break missingId;
            }

            id = R.id.hot_comment;
            RelativeLayout hotComment = ViewBindings.findChildViewById(rootView, id);
            if (hotComment == null) {
                break missingId;
            }

            id = R.id.hot_comment_first;
            RelativeLayout hotCommentFirst = ViewBindings.findChildViewById(rootView, id);
            if (hotCommentFirst == null) {
                break missingId;
            }

            id = R.id.hot_comment_title;
            TextView hotCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotCommentTitle == null) {
                break missingId;
            }

            id = R.id.hot_comment_tv;
            TextView hotCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (hotCommentTv == null) {
                break missingId;
            }

            id = R.id.item_comment_author;
            TextView itemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentAuthor == null) {
                break missingId;
            }

            id = R.id.item_comment_iv;
            ImageView itemCommentIv = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentIv == null) {
                break missingId;
            }

            id = R.id.item_comment_rl;
            RelativeLayout itemCommentRl = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentRl == null) {
                break missingId;
            }

            id = R.id.item_comment_tv;
            TextView itemCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentTv == null) {
                break missingId;
            }

            // Containers such as this one are checked just like leaf views; a null here ends
            // binding and discards every view already found.
            id = R.id.pinfen;
            LinearLayout pinfen = ViewBindings.findChildViewById(rootView, id);
            if (pinfen == null) {
                break missingId;
            }

            id = R.id.pinfen_tv;
            TextView pinfenTv = ViewBindings.findChildViewById(rootView, id);
            if (pinfenTv == null) {
                break missingId;
            }

            id = R.id.reading_book_status;
            TextView readingBookStatus = ViewBindings.findChildViewById(rootView, id);
            if (readingBookStatus == null) {
                break missingId;
            }

            id = R.id.reading_font_tv;
            TextView readingFontTv = ViewBindings.findChildViewById(rootView, id);
            if (readingFontTv == null) {
                break missingId;
            }

            id = R.id.reading_font_unit_tv;
            TextView readingFontUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (readingFontUnitTv == null) {
                break missingId;
            }

            id = R.id.reading_person_tv;
            TextView readingPersonTv = ViewBindings.findChildViewById(rootView, id);
            if (readingPersonTv == null) {
                break missingId;
            }

            id = R.id.reading_person_unit_tv;
            TextView readingPersonUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (readingPersonUnitTv == null) {
                break missingId;
            }

            // Once this last lookup succeeds, every local is non-null, which is what the
            // constructor's NonNull parameters rely on.
            id = R.id.zzyd;
            TextView zzyd = ViewBindings.findChildViewById(rootView, id);
            if (zzyd == null) {
                break missingId;
            }

            // The root is cast a second time and passed as both rootView and commentParentRl, so
            // both fields hold the same object.
            return new CommentScrollBinding((RelativeLayout) rootView, bg, commentParentRl,
                    commentPersonTv, commentScrollScore, contentHb, contentLl, firstBriefMoreTv,
                    firstBriefTv, firstHbDetailTv, firstHbJjRl, firstHbJjTv, firstHbLl,
                    firstPageRl, fistAuthor, fistImageview, fistTitle, hotComment, hotCommentFirst,
                    hotCommentTitle, hotCommentTv, itemCommentAuthor, itemCommentIv, itemCommentRl,
                    itemCommentTv, pinfen, pinfenTv, readingBookStatus, readingFontTv,
                    readingFontUnitTv, readingPersonTv, readingPersonUnitTv, zzyd);
        }
        // Worked case: if content_ll is absent, the break happens right after id =
        // R.id.content_ll, so that id's full resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so bind and both inflate
        // overloads never return without a full binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
