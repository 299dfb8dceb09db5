/*
 * Connects the search screen's layout to typed view references, so callers reach each child view
 * through a field instead of looking it up by id. inflate builds the view tree from
 * R.layout.search and hands it to bind. bind finds every required child, throws a
 * NullPointerException naming the first one that is absent, and otherwise passes all of them to
 * the private constructor. Because objects are only created through bind, every field is set once
 * and is non-null for the life of the object. getRoot returns the RelativeLayout at the top of the
 * tree, which the caller installs as the screen's content.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clToolbar;

  @NonNull
  public final TextView clearAllRecords;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RelativeLayout editQueryLl;

  /**
   * Bound to the view with id tl_history_record, whose id does not match the field name, so look
   * up that id when editing the layout.
   */
  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final RelativeLayout historyTitleRl;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final RelativeLayout hotRl;

  /**
   * Bound to id record_no_more_arrow.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as LinearLayout although named like an icon; if the view with id iv_back becomes another
   * type, bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout ivBack;

  /**
   * Bound to id clear_search.
   */
  @NonNull
  public final ImageView ivClearSearch;

  /**
   * A TextView bound to id searchBtn, not an ImageView.
   */
  @NonNull
  public final TextView ivSearch;

  /**
   * A RelativeLayout bound to id history_content.
   */
  @NonNull
  public final RelativeLayout llHistoryContent;

  @NonNull
  public final RelativeLayout noSearchRl;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final RecyclerView serchResultList;

  @NonNull
  public final TextView tvHistoryHint;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private so that bind is the only way to build an instance; it stores views that bind has
   * already checked for null and does no lookups itself.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clToolbar,
      @NonNull TextView clearAllRecords, @NonNull EditText editQuery,
      @NonNull RelativeLayout editQueryLl, @NonNull TagFlowLayout flSearchRecords,
      @NonNull RelativeLayout historyTitleRl, @NonNull RecyclerView hotRecycler,
      @NonNull RelativeLayout hotRl, @NonNull ImageView ivArrow, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivClearSearch, @NonNull TextView ivSearch,
      @NonNull RelativeLayout llHistoryContent, @NonNull RelativeLayout noSearchRl,
      @NonNull ImageView searchImg, @NonNull RecyclerView serchResultList,
      @NonNull TextView tvHistoryHint, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.clearAllRecords = clearAllRecords;
    this.editQuery = editQuery;
    this.editQueryLl = editQueryLl;
    this.flSearchRecords = flSearchRecords;
    this.historyTitleRl = historyTitleRl;
    this.hotRecycler = hotRecycler;
    this.hotRl = hotRl;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.llHistoryContent = llHistoryContent;
    this.noSearchRl = noSearchRl;
    this.searchImg = searchImg;
    this.serchResultList = serchResultList;
    this.tvHistoryHint = tvHistoryHint;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument, narrowing the plain View type
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root element get no container to
    // apply to; use the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own top view.
    // The parent is passed only so the inflater can build layout params for that view. Attaching
    // is left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Labeled block: each lookup that returns null jumps past the return to the throw below, with
    // id still holding the view that failed. Lookups run in field order, so if both cl_toolbar and
    // edit_query are missing, the error reports cl_toolbar.
    missingId: {
      id = R.id.cl_toolbar;
      // findChildViewById searches only below rootView and skips rootView itself, so each id here
      // must belong to a descendant of the layout's top view.
      RelativeLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.clearAll_records;
      TextView clearAllRecords = ViewBindings.findChildViewById(rootView, id);
      if (clearAllRecords == null) {
        break missingId;
      }

      id = com.dallenia.yzmfxs.R.id.edit_query;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.edit_query_ll;
      RelativeLayout editQueryLl = ViewBindings.findChildViewById(rootView, id);
      if (editQueryLl == null) {
        break missingId;
      }

      id = R.id.tl_history_record;
      TagFlowLayout flSearchRecords = ViewBindings.findChildViewById(rootView, id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.history_title_rl;
      RelativeLayout historyTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleRl == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.hot_rl;
      RelativeLayout hotRl = ViewBindings.findChildViewById(rootView, id);
      if (hotRl == null) {
        break missingId;
      }

      id = R.id.record_no_more_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.history_content;
      RelativeLayout llHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryContent == null) {
        break missingId;
      }

      id = R.id.no_search_rl;
      RelativeLayout noSearchRl = ViewBindings.findChildViewById(rootView, id);
      if (noSearchRl == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.serch_result_list;
      RecyclerView serchResultList = ViewBindings.findChildViewById(rootView, id);
      if (serchResultList == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      TextView tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose top is not a
      // RelativeLayout, even when every child was found.
      return new ActivitySearchBinding((RelativeLayout) rootView, clToolbar, clearAllRecords,
          editQuery, editQueryLl, flSearchRecords, historyTitleRl, hotRecycler, hotRl, ivArrow,
          ivBack, ivClearSearch, ivSearch, llHistoryContent, noSearchRl, searchImg, serchResultList,
          tvHistoryHint, videoTitle);
    }
    // Converts the numeric id into its resource name, in the form package:id/name, so the message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
