/*
 * Holds typed references to a RelativeLayout root and fourteen descendants: three TextViews
 * (acountNum, acountTips, progressTv), three RelativeLayout sections, a RecyclerView, a
 * ProgressBar, five tips TextViews and a Button. inflate turns the layout into views and passes
 * the root to bind, which looks up every child in a fixed order and constructs the holder only
 * when all are present, otherwise throwing with the resource name of the first missing ID. Fields
 * are final and set once in the private constructor.
 */
package com.dallenia.yzmfxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acountNum;

  @NonNull
  public final TextView acountTips;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RelativeLayout countRl;

  @NonNull
  public final RecyclerView fundRecycler;

  @NonNull
  public final RelativeLayout levelRl;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar redProgress;

  /**
   * tips1 to tips5 come from the consecutive IDs 2131298790 to 2131298794 and are checked in that
   * order in bind.
   */
  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView tips4;

  @NonNull
  public final TextView tips5;

  /**
   * Typed as Button, so bind fails with ClassCastException if the view under ID 2131299162 is
   * another class.
   */
  @NonNull
  public final Button wxTx;

  private FragmentFundBinding(@NonNull RelativeLayout rootView, @NonNull TextView acountNum,
      @NonNull TextView acountTips, @NonNull RelativeLayout contentRl,
      @NonNull RelativeLayout countRl, @NonNull RecyclerView fundRecycler,
      @NonNull RelativeLayout levelRl, @NonNull TextView progressTv,
      @NonNull ProgressBar redProgress, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView tips3, @NonNull TextView tips4, @NonNull TextView tips5,
      @NonNull Button wxTx) {
    this.rootView = rootView;
    this.acountNum = acountNum;
    this.acountTips = acountTips;
    this.contentRl = contentRl;
    this.countRl = countRl;
    this.fundRecycler = fundRecycler;
    this.levelRl = levelRl;
    this.progressTv = progressTv;
    this.redProgress = redProgress;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
    this.tips5 = tips5;
    this.wxTx = wxTx;
  }

  /**
   * Returns the same root object passed to the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attachToRoot false so parent supplies layout params; the addView
    // below attaches the root, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundBinding bind(@NonNull View rootView) {
    // Each required view must be present; otherwise the missing ID is reported below.
    int id;
    // id is updated before each search so a break leaves it on the failing view; e.g. if
    // fundRecycler is missing, id is 2131297053 and the four earlier views already found are
    // discarded.
    missingId: {
      id = 2131296308;
      TextView acountNum = ViewBindings.findChildViewById(rootView, id);
      if (acountNum == null) {
        break missingId;
      }

      id = 2131296309;
      TextView acountTips = ViewBindings.findChildViewById(rootView, id);
      if (acountTips == null) {
        break missingId;
      }

      id = 2131296797;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = 2131296813;
      RelativeLayout countRl = ViewBindings.findChildViewById(rootView, id);
      if (countRl == null) {
        break missingId;
      }

      id = 2131297053;
      RecyclerView fundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fundRecycler == null) {
        break missingId;
      }

      id = 2131297884;
      RelativeLayout levelRl = ViewBindings.findChildViewById(rootView, id);
      if (levelRl == null) {
        break missingId;
      }

      id = 2131298401;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = 2131298451;
      ProgressBar redProgress = ViewBindings.findChildViewById(rootView, id);
      if (redProgress == null) {
        break missingId;
      }

      id = 2131298790;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = 2131298791;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = 2131298792;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = 2131298793;
      TextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      id = 2131298794;
      TextView tips5 = ViewBindings.findChildViewById(rootView, id);
      if (tips5 == null) {
        break missingId;
      }

      id = 2131299162;
      Button wxTx = ViewBindings.findChildViewById(rootView, id);
      if (wxTx == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups pass.
      return new FragmentFundBinding((RelativeLayout) rootView, acountNum, acountTips, contentRl,
          countRl, fundRecycler, levelRl, progressTv, redProgress, tips1, tips2, tips3, tips4,
          tips5, wxTx);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
