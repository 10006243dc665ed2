/*
 * Binds the dialog_spinner_date_spicker layout, whose LinearLayout root holds three NumberPicker
 * views for day, month and year, a title TextView and two buttons. bind looks up the six child
 * views by id, uses the root itself for the extra root field, and hands everything to the
 * constructor. A missing child ends in a NullPointerException that names its id. The inflate
 * overloads only create the view tree and then delegate to bind.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import ru.melrivel.app2.R;

public final class DialogSpinnerDateSpickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final Button positive;

  /**
   * Refers to the same LinearLayout object as rootView. bind fills it from the root view itself,
   * not from an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleDatePicker;

  @NonNull
  public final NumberPicker yearPicker;

  public DialogSpinnerDateSpickerBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull NumberPicker dayPicker, @NonNull NumberPicker monthPicker, @NonNull Button positive,
      @NonNull LinearLayout root, @NonNull TextView titleDatePicker,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.positive = positive;
    this.root = root;
    this.titleDatePicker = titleDatePicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerDateSpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerDateSpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_spinner_date_spicker, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerDateSpickerBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.day_picker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // This cast has no lookup or null check, so it cannot trigger the missing-view exception. A
      // root that is not a LinearLayout throws ClassCastException here, before the title and year
      // pickers are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title_date_picker;
      TextView titleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (titleDatePicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new DialogSpinnerDateSpickerBinding((LinearLayout) rootView, cancel, dayPicker,
          monthPicker, positive, root, titleDatePicker, yearPicker);
    }
    // Example: if only year_picker is absent, id was last set to R.id.year_picker and the message
    // ends with ":id/year_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
