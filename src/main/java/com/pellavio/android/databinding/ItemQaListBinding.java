/*
 * Binds the item_qa_list layout: three required text views under a ConstraintLayout root. inflate
 * inflates the layout and hands the root to bind, which looks the views up in a fixed order and
 * throws a NullPointerException naming the first absent one. Found views go to the private
 * constructor and stay in final fields.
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

public final class ItemQaListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView title;

  private ItemQaListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView index, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.index = index;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried; if content is found but index is not, the break leaves it
    // as R.id.index.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemQaListBinding((ConstraintLayout) rootView, content, index, title);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
