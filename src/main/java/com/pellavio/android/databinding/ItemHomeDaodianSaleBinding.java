/*
 * Holds typed references into the item_home_daodian_sale layout, a LinearLayout row with five
 * TextViews and one further LinearLayout found by id. Both inflate overloads end in bind, which
 * resolves six child ids in a fixed order, casts the root along the way and hands everything to
 * the private constructor. The root is reachable both through getRoot and as homeDaodianC. Any
 * missing id aborts binding with a NullPointerException that names it.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class ItemHomeDaodianSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final LinearLayout homeDaodianC;

  @NonNull
  public final TextView rewardPrice;

  @NonNull
  public final TextView sale;

  @NonNull
  public final LinearLayout saleC;

  @NonNull
  public final TextView type;

  private ItemHomeDaodianSaleBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView finalPrice, @NonNull LinearLayout homeDaodianC,
      @NonNull TextView rewardPrice, @NonNull TextView sale, @NonNull LinearLayout saleC,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.desc = desc;
    this.finalPrice = finalPrice;
    this.homeDaodianC = homeDaodianC;
    this.rewardPrice = rewardPrice;
    this.sale = sale;
    this.saleC = saleC;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDaodianSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the row unattached and without parent-derived layout params, so the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDaodianSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_daodian_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDaodianSaleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      // homeDaodianC is the row root itself. The cast comes after desc and finalPrice are found,
      // so those two are checked before the root's type.
      LinearLayout homeDaodianC = (LinearLayout) rootView;

      id = R.id.rewardPrice;
      TextView rewardPrice = rootView.findViewById(id);
      if (rewardPrice == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = rootView.findViewById(id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.sale_c;
      // saleC is found by id, whereas homeDaodianC was taken from the root directly. Its type is
      // checked by the implicit cast of findViewById's generic result.
      LinearLayout saleC = rootView.findViewById(id);
      if (saleC == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ItemHomeDaodianSaleBinding((LinearLayout) rootView, desc, finalPrice, homeDaodianC,
          rewardPrice, sale, saleC, type);
    }
    // For example, a layout lacking sale_c leaves id at R.id.sale_c, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
