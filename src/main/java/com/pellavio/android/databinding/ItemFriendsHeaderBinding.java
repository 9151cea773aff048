/*
 * Wraps the item_friends_header layout so callers can set the header's counters, spinner, share
 * button and empty-search block through typed fields. inflate builds the view tree and passes its
 * root to bind. bind walks fourteen ids in a fixed order, turning the empty_search child into its
 * own EmptyResultBinding, and creates the instance only after every lookup has returned a view.
 * Any missing id ends the walk and raises NullPointerException naming that id, so a partly bound
 * header is never returned.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

/**
 * The constructor is private and called only from bind after all null checks, so each public field
 * is non-null.
 */
public final class ItemFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the nested binding made by EmptyResultBinding.bind from the view found under
   * empty_search, so children of the included layout are reached through this object.
   */
  @NonNull
  public final EmptyResultBinding emptySearch;

  @NonNull
  public final ConstraintLayout friendsListHeader;

  @NonNull
  public final TextView friendsListHeaderDesc;

  @NonNull
  public final Spinner friendsListSpinner;

  @NonNull
  public final ConstraintLayout friendsOverviewC;

  @NonNull
  public final TextView friendsOverviewNum;

  @NonNull
  public final Button friendsOverviewShare;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView todayDirectly;

  @NonNull
  public final TextView todayIndirect;

  @NonNull
  public final TextView totalDirectly;

  @NonNull
  public final TextView totalIndirect;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ItemFriendsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyResultBinding emptySearch, @NonNull ConstraintLayout friendsListHeader,
      @NonNull TextView friendsListHeaderDesc, @NonNull Spinner friendsListSpinner,
      @NonNull ConstraintLayout friendsOverviewC, @NonNull TextView friendsOverviewNum,
      @NonNull Button friendsOverviewShare, @NonNull TextView textView26,
      @NonNull TextView textView37, @NonNull TextView todayDirectly,
      @NonNull TextView todayIndirect, @NonNull TextView totalDirectly,
      @NonNull TextView totalIndirect, @NonNull View view) {
    this.root = rootView;
    this.emptySearch = emptySearch;
    this.friendsListHeader = friendsListHeader;
    this.friendsListHeaderDesc = friendsListHeaderDesc;
    this.friendsListSpinner = friendsListSpinner;
    this.friendsOverviewC = friendsOverviewC;
    this.friendsOverviewNum = friendsOverviewNum;
    this.friendsOverviewShare = friendsOverviewShare;
    this.textView26 = textView26;
    this.textView37 = textView37;
    this.todayDirectly = todayDirectly;
    this.todayIndirect = todayIndirect;
    this.totalDirectly = totalDirectly;
    this.totalIndirect = totalIndirect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static ItemFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the caller choose attachment. A non-null parent still supplies
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // empty_search is checked first, so if it is missing nothing else is looked up and the
      // message ends in id/empty_search.
      id = R.id.empty_search;
      View emptySearch = rootView.findViewById(id);
      if (emptySearch == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids of this
      // header are looked up.
      EmptyResultBinding binding_emptySearch = EmptyResultBinding.bind(emptySearch);

      id = R.id.friends_list_header;
      ConstraintLayout friendsListHeader = rootView.findViewById(id);
      if (friendsListHeader == null) {
        break missingId;
      }

      id = R.id.friends_list_header_desc;
      TextView friendsListHeaderDesc = rootView.findViewById(id);
      if (friendsListHeaderDesc == null) {
        break missingId;
      }

      id = R.id.friends_list_spinner;
      Spinner friendsListSpinner = rootView.findViewById(id);
      if (friendsListSpinner == null) {
        break missingId;
      }

      id = R.id.friends_overview_c;
      ConstraintLayout friendsOverviewC = rootView.findViewById(id);
      if (friendsOverviewC == null) {
        break missingId;
      }

      id = R.id.friends_overview_num;
      TextView friendsOverviewNum = rootView.findViewById(id);
      if (friendsOverviewNum == null) {
        break missingId;
      }

      id = R.id.friends_overview_share;
      Button friendsOverviewShare = rootView.findViewById(id);
      if (friendsOverviewShare == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.today_directly;
      TextView todayDirectly = rootView.findViewById(id);
      if (todayDirectly == null) {
        break missingId;
      }

      id = R.id.today_indirect;
      TextView todayIndirect = rootView.findViewById(id);
      if (todayIndirect == null) {
        break missingId;
      }

      id = R.id.total_directly;
      TextView totalDirectly = rootView.findViewById(id);
      if (totalDirectly == null) {
        break missingId;
      }

      id = R.id.total_indirect;
      TextView totalIndirect = rootView.findViewById(id);
      if (totalIndirect == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds is the binding constructed, with
      // binding_emptySearch passed in place of the raw included view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemFriendsHeaderBinding((ConstraintLayout) rootView, binding_emptySearch,
          friendsListHeader, friendsListHeaderDesc, friendsListSpinner, friendsOverviewC,
          friendsOverviewNum, friendsOverviewShare, textView26, textView37, todayDirectly,
          todayIndirect, totalDirectly, totalIndirect, view);
    }
    // Reached only through a break, with id holding the resource that findViewById could not find.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
