/*
 * Wraps item_filter_input_disabled, whose root is a TextInputLayout holding one TextInputEditText.
 * bind looks up the edit field by id and reuses the root for textInputLayoutFilter, so rootView
 * and textInputLayoutFilter are always the same object. If the field is absent, bind throws a
 * NullPointerException that names its id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class ItemFilterInputDisabledBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText fieldInputFilter;

  @NonNull
  public final TextInputLayout textInputLayoutFilter;

  public ItemFilterInputDisabledBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText fieldInputFilter,
      @NonNull TextInputLayout textInputLayoutFilter) {
    this.rootView = rootView;
    this.fieldInputFilter = fieldInputFilter;
    this.textInputLayoutFilter = textInputLayoutFilter;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterInputDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterInputDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only when requested; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_filter_input_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterInputDisabledBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only one lookup can fail, so on a break id is always R.id.fieldInputFilter.
    missingId: {
      id = R.id.fieldInputFilter;
      TextInputEditText fieldInputFilter = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputFilter == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast rather than by lookup, so it cannot cause a
      // break; a root of another type fails with ClassCastException.
      TextInputLayout textInputLayoutFilter = (TextInputLayout) rootView;

      return new ItemFilterInputDisabledBinding((TextInputLayout) rootView, fieldInputFilter,
          textInputLayoutFilter);
    }
    // Converts the id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
