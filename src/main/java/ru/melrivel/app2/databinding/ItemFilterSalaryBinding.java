/*
 * Wraps item_filter_salary, a TextInputLayout root holding one salary input of the project's
 * TextInputEditTextRightCleanDrawable type. inflate builds the views and calls bind, which finds
 * the input by id, casts the root and builds the holder. If the input is missing, bind throws a
 * NullPointerException naming the id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.TextInputEditTextRightCleanDrawable;

public final class ItemFilterSalaryBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputEditTextRightCleanDrawable fieldFilterSalaryFrom;

  public ItemFilterSalaryBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditTextRightCleanDrawable fieldFilterSalaryFrom) {
    this.rootView = rootView;
    this.fieldFilterSalaryFrom = fieldFilterSalaryFrom;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSalaryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fieldFilterSalaryFrom;
      // The generic lookup result is cast at this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than yielding null.
      TextInputEditTextRightCleanDrawable fieldFilterSalaryFrom = ViewBindings.findChildViewById(rootView, id);
      if (fieldFilterSalaryFrom == null) {
        break missingId;
      }

      // Reached only when the input was found; the root must be a TextInputLayout or the cast
      // throws.
      return new ItemFilterSalaryBinding((TextInputLayout) rootView, fieldFilterSalaryFrom);
    }
    // Reached only through the break, when id is R.id.fieldFilterSalaryFrom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
