/*
 * Binds the activity_cashing_record layout: an included title bar bound as
 * IncludeActivityTitleBackBinding, a LinearLayout with its own TextView, and a RecyclerView list.
 * Both inflate methods inflate this layout and pass its root to bind. bind looks up the four views
 * in a fixed order, binds the include as soon as its view is found, and throws a
 * NullPointerException naming the first ID it cannot find. The root is cast to RelativeLayout.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.yzmfxs.R;

public final class ActivityCashingRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeActivityTitleBackBinding cashingRecordInclude;

  /**
   * noCashingRecord and reviewingCashingList are separate views, both required; the binding only
   * exposes them and sets no visibility on either.
   */
  @NonNull
  public final LinearLayout noCashingRecord;

  @NonNull
  public final TextView noCashingRecordTv;

  @NonNull
  public final RecyclerView reviewingCashingList;

  private ActivityCashingRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeActivityTitleBackBinding cashingRecordInclude,
      @NonNull LinearLayout noCashingRecord, @NonNull TextView noCashingRecordTv,
      @NonNull RecyclerView reviewingCashingList) {
    this.rootView = rootView;
    this.cashingRecordInclude = cashingRecordInclude;
    this.noCashingRecord = noCashingRecord;
    this.noCashingRecordTv = noCashingRecordTv;
    this.reviewingCashingList = reviewingCashingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cashing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashingRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // One labeled block covers all four lookups, so a missing view anywhere in it leads to the
    // same error path with id still naming that view.
    missingId: {
      id = R.id.cashing_record_include;
      View cashingRecordInclude = ViewBindings.findChildViewById(rootView, id);
      if (cashingRecordInclude == null) {
        break missingId;
      }
      // The nested bind runs right after the include's view is found and before the other lookups,
      // so the include is bound even if a later view turns out to be missing.
      IncludeActivityTitleBackBinding binding_cashingRecordInclude = IncludeActivityTitleBackBinding.bind(cashingRecordInclude);

      // Reassigning id here means a missing no_cashing_record is reported under its own name, not
      // under cashing_record_include.
      id = R.id.no_cashing_record;
      LinearLayout noCashingRecord = ViewBindings.findChildViewById(rootView, id);
      if (noCashingRecord == null) {
        break missingId;
      }

      id = R.id.no_cashing_record_tv;
      TextView noCashingRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (noCashingRecordTv == null) {
        break missingId;
      }

      id = R.id.reviewing_cashing_list;
      RecyclerView reviewingCashingList = ViewBindings.findChildViewById(rootView, id);
      if (reviewingCashingList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityCashingRecordBinding((RelativeLayout) rootView,
          binding_cashingRecordInclude, noCashingRecord, noCashingRecordTv, reviewingCashingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
