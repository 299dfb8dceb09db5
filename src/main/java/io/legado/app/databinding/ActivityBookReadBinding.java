/*
 * Binds the views of the activity_book_read layout to typed final fields, so callers reach each
 * child without repeated lookups. The inflate methods build the view tree from the layout
 * resource, add it to a parent only if asked, and hand the root to bind. bind finds each required
 * child by ID in a fixed order and passes them all to the private constructor. A binding therefore
 * exists only once every listed child has been found, which is why every field can be marked
 * non-null. The root is exposed through getRoot and must be a FrameLayout.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.SearchMenu;
import io.legado.app.ui.book.read.page.ReadView;

/**
 * Holds one reference per required child plus the root. All fields are final and set once, and
 * instances come only from bind because the constructor is private.
 */
public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as FrameLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child at R.id.ad_frame. Like every public field here, bind assigns it through an implicit cast
   * to the declared type, so the layout must put a view of that class or a subclass at the ID.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView bookAuthorTv;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final RelativeLayout caBottomLl;

  @NonNull
  public final TextView caBottomRight;

  @NonNull
  public final LinearLayout catalogueLl;

  @NonNull
  public final TextView catalogueProgressOrder;

  @NonNull
  public final TextView catalogueProgressTv;

  /**
   * Typed as the androidx RecyclerView. If the view at catalogue_recycler is some other class,
   * bind throws ClassCastException at its lookup instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView catalogueRecycler;

  @NonNull
  public final RelativeLayout catalogueRl;

  @NonNull
  public final ImageView catalogueTopChBack;

  @NonNull
  public final RelativeLayout catalogueTopChRl;

  @NonNull
  public final ImageView catalogueTopIv;

  @NonNull
  public final RelativeLayout catalogueTopLzRl;

  @NonNull
  public final RelativeLayout catalogueTopRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final RelativeLayout endPage;

  @NonNull
  public final ImageView firstHandGuideIv;

  /**
   * item1 to item5 are five separate RelativeLayout lookups. bind checks them in numeric order,
   * and a missing one stops bind at that ID.
   */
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
  public final ImageView ivCashIcon;

  @NonNull
  public final ImageView muluIv;

  /**
   * Typed only as View, so any view class at navigation_bar satisfies bind. Code that needs a
   * narrower type has to cast it.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final RelativeLayout readFirstGuideRl;

  /**
   * Must be the app's ReadMenu class or a subclass. Any other view at read_menu fails inside bind
   * with ClassCastException.
   */
  @NonNull
  public final ReadMenu readMenu;

  /**
   * Must be the app's ReadView class or a subclass, for the same cast reason as readMenu.
   */
  @NonNull
  public final ReadView readView;

  @NonNull
  public final RelativeLayout redBg;

  /**
   * redTv1 to redTv5 are looked up one by one in numeric order, each as a TextView.
   */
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
  public final LinearLayout rewardCashToast;

  @NonNull
  public final TextView rewardCashToastTitle;

  @NonNull
  public final RelativeLayout rightRl;

  /**
   * rightTv1 to rightTv5 follow the same pattern as redTv1 to redTv5, under their own IDs.
   */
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
  public final RelativeLayout rlCashAnim;

  /**
   * Must be the app's SearchMenu class or a subclass. Another class at search_menu throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SearchMenu searchMenu;

  /**
   * Typed as the androidx SwipeRefreshLayout. Its resource ID is the camelCase
   * R.id.swipeRefreshLayout, unlike the snake_case IDs around it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed only as View, like navigationBar, so bind accepts any view class at text_menu_position.
   */
  @NonNull
  public final View textMenuPosition;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvToastCash;

  /**
   * Stores the views that bind passes in. The parameter order must match the argument order in
   * bind's final call. Many neighbouring parameters share a type, such as the runs of TextView and
   * RelativeLayout, so a swap would still compile but would bind the wrong view to a field.
   */
  private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull TextView bookAuthorTv, @NonNull TextView bookNameTv,
      @NonNull RelativeLayout caBottomLl, @NonNull TextView caBottomRight,
      @NonNull LinearLayout catalogueLl, @NonNull TextView catalogueProgressOrder,
      @NonNull TextView catalogueProgressTv, @NonNull RecyclerView catalogueRecycler,
      @NonNull RelativeLayout catalogueRl, @NonNull ImageView catalogueTopChBack,
      @NonNull RelativeLayout catalogueTopChRl, @NonNull ImageView catalogueTopIv,
      @NonNull RelativeLayout catalogueTopLzRl, @NonNull RelativeLayout catalogueTopRl,
      @NonNull ImageView close, @NonNull ImageView cursorLeft, @NonNull ImageView cursorRight,
      @NonNull RelativeLayout endPage, @NonNull ImageView firstHandGuideIv,
      @NonNull RelativeLayout item1, @NonNull RelativeLayout item2, @NonNull RelativeLayout item3,
      @NonNull RelativeLayout item4, @NonNull RelativeLayout item5, @NonNull LinearLayout itemPRl,
      @NonNull ImageView ivCashIcon, @NonNull ImageView muluIv, @NonNull View navigationBar,
      @NonNull RelativeLayout readFirstGuideRl, @NonNull ReadMenu readMenu,
      @NonNull ReadView readView, @NonNull RelativeLayout redBg, @NonNull TextView redTv1,
      @NonNull TextView redTv2, @NonNull TextView redTv3, @NonNull TextView redTv4,
      @NonNull TextView redTv5, @NonNull LinearLayout rewardCashToast,
      @NonNull TextView rewardCashToastTitle, @NonNull RelativeLayout rightRl,
      @NonNull TextView rightTv1, @NonNull TextView rightTv2, @NonNull TextView rightTv3,
      @NonNull TextView rightTv4, @NonNull TextView rightTv5, @NonNull RelativeLayout rlCashAnim,
      @NonNull SearchMenu searchMenu, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View textMenuPosition, @NonNull TextView titleTv, @NonNull TextView tvToastCash) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bookAuthorTv = bookAuthorTv;
    this.bookNameTv = bookNameTv;
    this.caBottomLl = caBottomLl;
    this.caBottomRight = caBottomRight;
    this.catalogueLl = catalogueLl;
    this.catalogueProgressOrder = catalogueProgressOrder;
    this.catalogueProgressTv = catalogueProgressTv;
    this.catalogueRecycler = catalogueRecycler;
    this.catalogueRl = catalogueRl;
    this.catalogueTopChBack = catalogueTopChBack;
    this.catalogueTopChRl = catalogueTopChRl;
    this.catalogueTopIv = catalogueTopIv;
    this.catalogueTopLzRl = catalogueTopLzRl;
    this.catalogueTopRl = catalogueTopRl;
    this.close = close;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.endPage = endPage;
    this.firstHandGuideIv = firstHandGuideIv;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.itemPRl = itemPRl;
    this.ivCashIcon = ivCashIcon;
    this.muluIv = muluIv;
    this.navigationBar = navigationBar;
    this.readFirstGuideRl = readFirstGuideRl;
    this.readMenu = readMenu;
    this.readView = readView;
    this.redBg = redBg;
    this.redTv1 = redTv1;
    this.redTv2 = redTv2;
    this.redTv3 = redTv3;
    this.redTv4 = redTv4;
    this.redTv5 = redTv5;
    this.rewardCashToast = rewardCashToast;
    this.rewardCashToastTitle = rewardCashToastTitle;
    this.rightRl = rightRl;
    this.rightTv1 = rightTv1;
    this.rightTv2 = rightTv2;
    this.rightTv3 = rightTv3;
    this.rightTv4 = rightTv4;
    this.rightTv5 = rightTv5;
    this.rlCashAnim = rlCashAnim;
    this.searchMenu = searchMenu;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textMenuPosition = textMenuPosition;
    this.titleTv = titleTv;
    this.tvToastCash = tvToastCash;
  }

  /**
   * Meets the ViewBinding contract with a covariant FrameLayout return, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached. The caller must place getRoot() into a view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root's layout_ attributes yield LayoutParams for that
   * parent type, but always passes false for attaching. With true, LayoutInflater would return
   * parent rather than the new root, and bind would then run on the wrong view.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Validates and wraps a tree that has already been inflated. It does no inflating itself, so it
   * also works on a root built elsewhere, provided that root is a FrameLayout containing every
   * required ID.
   */
  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is declared outside the labeled block, so its last value survives a break. Each step sets
    // id before its lookup, so after a break id holds exactly the ID that was not found. Example:
    // if ad_frame is present and book_author_tv is absent, id equals R.id.book_author_tv when the
    // block exits, and none of the later lookups run.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches beneath rootView for the ID and returns null when nothing
      // matches. A non-null result is cast implicitly to the local's declared type.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.book_author_tv;
      TextView bookAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorTv == null) {
        break missingId;
      }

      id = R.id.book_name_tv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.ca_bottom_ll;
      RelativeLayout caBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (caBottomLl == null) {
        break missingId;
      }

      id = R.id.ca_bottom_right;
      TextView caBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (caBottomRight == null) {
        break missingId;
      }

      id = R.id.catalogue_ll;
      LinearLayout catalogueLl = ViewBindings.findChildViewById(rootView, id);
      if (catalogueLl == null) {
        break missingId;
      }

      id = R.id.catalogue_progress_order;
      TextView catalogueProgressOrder = ViewBindings.findChildViewById(rootView, id);
      if (catalogueProgressOrder == null) {
        break missingId;
      }

      id = R.id.catalogue_progress_tv;
      TextView catalogueProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogueProgressTv == null) {
        break missingId;
      }

      id = R.id.catalogue_recycler;
      RecyclerView catalogueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catalogueRecycler == null) {
        break missingId;
      }

      id = R.id.catalogue_rl;
      RelativeLayout catalogueRl = ViewBindings.findChildViewById(rootView, id);
      if (catalogueRl == null) {
        break missingId;
      }

      id = R.id.catalogue_top_ch_back;
      ImageView catalogueTopChBack = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTopChBack == null) {
        break missingId;
      }

      id = R.id.catalogue_top_ch_rl;
      RelativeLayout catalogueTopChRl = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTopChRl == null) {
        break missingId;
      }

      id = R.id.catalogue_top_iv;
      ImageView catalogueTopIv = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTopIv == null) {
        break missingId;
      }

      id = R.id.catalogue_top_lz_rl;
      RelativeLayout catalogueTopLzRl = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTopLzRl == null) {
        break missingId;
      }

      id = R.id.catalogue_top_rl;
      RelativeLayout catalogueTopRl = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTopRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.end_page;
      RelativeLayout endPage = ViewBindings.findChildViewById(rootView, id);
      if (endPage == null) {
        break missingId;
      }

      id = R.id.first_hand_guide_iv;
      ImageView firstHandGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (firstHandGuideIv == null) {
        break missingId;
      }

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

      id = R.id.iv_cash_icon;
      ImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.mulu_iv;
      ImageView muluIv = ViewBindings.findChildViewById(rootView, id);
      if (muluIv == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.read_first_guide_rl;
      RelativeLayout readFirstGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (readFirstGuideRl == null) {
        break missingId;
      }

      id = R.id.read_menu;
      // A view at read_menu that is not a ReadMenu throws ClassCastException here, which bypasses
      // the missing-ID message.
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_view;
      ReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.red_bg;
      RelativeLayout redBg = ViewBindings.findChildViewById(rootView, id);
      if (redBg == null) {
        break missingId;
      }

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

      id = R.id.reward_cash_toast;
      LinearLayout rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast_title;
      TextView rewardCashToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToastTitle == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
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

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.search_menu;
      SearchMenu searchMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      // This lookup uses the camelCase resource name swipeRefreshLayout. The order of checks
      // follows the field order, not the style of the resource names.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_toast_cash;
      TextView tvToastCash = ViewBindings.findChildViewById(rootView, id);
      if (tvToastCash == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView to FrameLayout happens here,
      // so a root of another type passes every lookup and then throws ClassCastException at this
      // point.
      return new ActivityBookReadBinding((FrameLayout) rootView, adFrame, bookAuthorTv, bookNameTv,
          caBottomLl, caBottomRight, catalogueLl, catalogueProgressOrder, catalogueProgressTv,
          catalogueRecycler, catalogueRl, catalogueTopChBack, catalogueTopChRl, catalogueTopIv,
          catalogueTopLzRl, catalogueTopRl, close, cursorLeft, cursorRight, endPage,
          firstHandGuideIv, item1, item2, item3, item4, item5, itemPRl, ivCashIcon, muluIv,
          navigationBar, readFirstGuideRl, readMenu, readView, redBg, redTv1, redTv2, redTv3,
          redTv4, redTv5, rewardCashToast, rewardCashToastTitle, rightRl, rightTv1, rightTv2,
          rightTv3, rightTv4, rightTv5, rlCashAnim, searchMenu, swipeRefreshLayout, textMenuPosition,
          titleTv, tvToastCash);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException that carries the resource name. A partially filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
