/*
 * Binds the item_friends_list row, giving callers typed references to its account, income and
 * other text fields. inflate produces the row view and passes it to bind, which looks up fourteen
 * children in declaration order. The binding is constructed only when every child is found; the
 * first missing id stops the search and is reported in a NullPointerException. The resulting
 * object keeps these references so the row can be filled without repeated lookups.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so no field is
 * ever null.
 */
public final class ItemFriendsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView accountCreateTime;

  @NonNull
  public final TextView accountLevel;

  /**
   * The view under account_logo must be a ShapeableImageView or a subclass, or the assignment from
   * findViewById fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView accountLogo;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountWechat;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView fansIncome;

  @NonNull
  public final TextView fansIncomeNum;

  @NonNull
  public final TextView selfIncome;

  @NonNull
  public final TextView selfIncomeNum;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final TextView totalIncomeNum;

  @NonNull
  public final TextView tuanFriendsNum;

  @NonNull
  public final TextView tuanNum;

  private ItemFriendsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCreateTime, @NonNull TextView accountLevel,
      @NonNull ShapeableImageView accountLogo, @NonNull TextView accountTitle,
      @NonNull TextView accountWechat, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView fansIncome, @NonNull TextView fansIncomeNum, @NonNull TextView selfIncome,
      @NonNull TextView selfIncomeNum, @NonNull TextView totalIncome,
      @NonNull TextView totalIncomeNum, @NonNull TextView tuanFriendsNum,
      @NonNull TextView tuanNum) {
    // Stores references only: views are not copied, so changes made through these fields affect
    // the inflated row directly.
    this.root = rootView;
    this.accountCreateTime = accountCreateTime;
    this.accountLevel = accountLevel;
    this.accountLogo = accountLogo;
    this.accountTitle = accountTitle;
    this.accountWechat = accountWechat;
    this.constraintLayout7 = constraintLayout7;
    this.fansIncome = fansIncome;
    this.fansIncomeNum = fansIncomeNum;
    this.selfIncome = selfIncome;
    this.selfIncomeNum = selfIncomeNum;
    this.totalIncome = totalIncome;
    this.totalIncomeNum = totalIncomeNum;
    this.tuanFriendsNum = tuanFriendsNum;
    this.tuanNum = tuanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the row detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the row root itself. With a parent it still
    // receives fitting layout params, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Order matters for reporting: if both account_level and tuan_num were absent, the search
      // stops at account_level and the message names id/account_level.
      id = R.id.account_create_time;
      TextView accountCreateTime = rootView.findViewById(id);
      if (accountCreateTime == null) {
        break missingId;
      }

      id = R.id.account_level;
      TextView accountLevel = rootView.findViewById(id);
      if (accountLevel == null) {
        break missingId;
      }

      id = R.id.account_logo;
      ShapeableImageView accountLogo = rootView.findViewById(id);
      if (accountLogo == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_wechat;
      TextView accountWechat = rootView.findViewById(id);
      if (accountWechat == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.fans_income;
      TextView fansIncome = rootView.findViewById(id);
      if (fansIncome == null) {
        break missingId;
      }

      id = R.id.fans_income_num;
      TextView fansIncomeNum = rootView.findViewById(id);
      if (fansIncomeNum == null) {
        break missingId;
      }

      id = R.id.self_income;
      TextView selfIncome = rootView.findViewById(id);
      if (selfIncome == null) {
        break missingId;
      }

      id = R.id.self_income_num;
      TextView selfIncomeNum = rootView.findViewById(id);
      if (selfIncomeNum == null) {
        break missingId;
      }

      id = R.id.total_income;
      TextView totalIncome = rootView.findViewById(id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.total_income_num;
      TextView totalIncomeNum = rootView.findViewById(id);
      if (totalIncomeNum == null) {
        break missingId;
      }

      id = R.id.tuan_friends_num;
      TextView tuanFriendsNum = rootView.findViewById(id);
      if (tuanFriendsNum == null) {
        break missingId;
      }

      id = R.id.tuan_num;
      TextView tuanNum = rootView.findViewById(id);
      if (tuanNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new ItemFriendsListBinding((ConstraintLayout) rootView, accountCreateTime,
          accountLevel, accountLogo, accountTitle, accountWechat, constraintLayout7, fansIncome,
          fansIncomeNum, selfIncome, selfIncomeNum, totalIncome, totalIncomeNum, tuanFriendsNum,
          tuanNum);
    }
    // id still holds the failed lookup's resource, so the message names exactly the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
