/*
 * Binds the dialog_datepicker layout: a ConstraintLayout root holding a Button, two TextViews, an
 * ImageView, an inner ConstraintLayout, a ChipGroup, a TimePicker and a plain View. Callers get an
 * instance from inflate, which creates the layout and forwards its root, or from bind on an
 * existing root. bind looks up the eight children by id and stops with a NullPointerException at
 * the first one it cannot find, so every public field of a returned instance is set.
 */
package com.pellavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellavio.android.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogDatepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertBtn;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ChipGroup cycleC;

  @NonNull
  public final TextView cycleTitle;

  /**
   * Typed only as View, so its lookup accepts a view of any class with that id and has no narrower
   * cast that could fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TimePicker picker;

  private DialogDatepickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button alertBtn,
      @NonNull TextView alertTitle, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ChipGroup cycleC,
      @NonNull TextView cycleTitle, @NonNull View line, @NonNull TimePicker picker) {
    this.rootView = rootView;
    this.alertBtn = alertBtn;
    this.alertTitle = alertTitle;
    this.close = close;
    this.constraintLayout6 = constraintLayout6;
    this.cycleC = cycleC;
    this.cycleTitle = cycleTitle;
    this.line = line;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view the layout root,
    // which bind expects; attachToParent then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatepickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Each typed assignment casts the view that was found. A view with the right id but the wrong
    // class, such as a TextView carrying the picker id, fails with ClassCastException rather than
    // the missing-view error.
    missingId: {
      id = R.id.alert_btn;
      Button alertBtn = rootView.findViewById(id);
      if (alertBtn == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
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

      id = R.id.cycle_c;
      ChipGroup cycleC = rootView.findViewById(id);
      if (cycleC == null) {
        break missingId;
      }

      id = R.id.cycle_title;
      TextView cycleTitle = rootView.findViewById(id);
      if (cycleTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.picker;
      TimePicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the eight children were all checked
      // above.
      return new DialogDatepickerBinding((ConstraintLayout) rootView, alertBtn, alertTitle, close,
          constraintLayout6, cycleC, cycleTitle, line, picker);
    }
    // The message uses the full resource name rather than the raw int, so it shows which XML id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
