/*
 * Gives typed access to the dialog_book_group_edit layout: a ConstraintLayout root and nine
 * children, among them the app's own AccentTextView, CoverImageView, ThemeEditText and
 * TextInputLayout plus AppCompat's Toolbar and Spinner. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the children in a fixed order and only then casts the root
 * and builds the instance. Any absent id ends binding with a NullPointerException naming it, so a
 * partly bound object never exists.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AccentTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogBookGroupEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccentTextView btnCancel;

  @NonNull
  public final AccentTextView btnDelete;

  @NonNull
  public final AccentTextView btnOk;

  /**
   * Declared as CoverImageView, so the view under iv_cover must be that class or a subclass; a
   * plain ImageView there fails the lookup's implicit cast.
   */
  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatSpinner spSort;

  /**
   * Found by its own id from the root rather than through tilGroupName, so it binds wherever it
   * sits beneath the root.
   */
  @NonNull
  public final ThemeEditText tieGroupName;

  @NonNull
  public final TextInputLayout tilGroupName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvSort;

  /**
   * Only stores the references that bind has already checked for null.
   */
  private DialogBookGroupEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccentTextView btnCancel, @NonNull AccentTextView btnDelete,
      @NonNull AccentTextView btnOk, @NonNull CoverImageView ivCover,
      @NonNull AppCompatSpinner spSort, @NonNull ThemeEditText tieGroupName,
      @NonNull TextInputLayout tilGroupName, @NonNull Toolbar toolBar,
      @NonNull AccentTextView tvSort) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.ivCover = ivCover;
    this.spSort = spSort;
    this.tieGroupName = tieGroupName;
    this.tilGroupName = tilGroupName;
    this.toolBar = toolBar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added manually if asked; a null parent
    // with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.dialog_book_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGroupEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btn_cancel;
      AccentTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AccentTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AccentTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sp_sort;
      AppCompatSpinner spSort = ViewBindings.findChildViewById(rootView, id);
      if (spSort == null) {
        break missingId;
      }

      id = R.id.tie_group_name;
      ThemeEditText tieGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tieGroupName == null) {
        break missingId;
      }

      id = R.id.til_group_name;
      TextInputLayout tilGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tilGroupName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The local is AppCompat's Toolbar, so the view under tool_bar must be that class; a
      // platform Toolbar would fail the cast.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AccentTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found; a root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new DialogBookGroupEditBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          btnOk, ivCover, spSort, tieGroupName, tilGroupName, toolBar, tvSort);
    }
    // For example, if sp_sort is absent, the break follows id = R.id.sp_sort, and that id's
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
