/*
 * Binds the dialog_update layout: a ConstraintLayout root with TextViews cancel, desc, ok and
 * title, an ImageView close, a ProgressBar and an inner ConstraintLayout. inflate creates the
 * layout without attaching it through the inflater, optionally adds it to a parent, then calls
 * bind. bind resolves the seven children by id and either builds the instance or throws naming the
 * missing id.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * The call at the end of bind passes these arguments by position. Swapping two parameters of the
   * same type, such as desc and ok, would still compile and silently cross the fields.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout6, @NonNull TextView desc,
      @NonNull TextView ok, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
    this.desc = desc;
    this.ok = ok;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; addView below
    // attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Each lookup searches rootView and its descendants, so an id found anywhere under the root
    // counts. The first absent id in the order cancel, close, constraintLayout6, desc, ok,
    // progress, title is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, cancel, close, constraintLayout6,
          desc, ok, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
