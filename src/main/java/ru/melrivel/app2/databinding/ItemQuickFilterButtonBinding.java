/*
 * Wraps the item_quick_filter_button layout, whose only element is a checked text view that acts
 * as the quick filter button. inflate builds it and passes it to bind. bind performs no child
 * lookups because rootView and btnQuickFilter are the same object.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemQuickFilterButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView btnQuickFilter;

  public ItemQuickFilterButtonBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView btnQuickFilter) {
    this.rootView = rootView;
    this.btnQuickFilter = btnQuickFilter;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterButtonBinding bind(@NonNull View rootView) {
    // This is the only failure check in bind apart from the cast; a null view is rejected with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the button itself, so both fields receive the same object and a wrong
    // root type fails with ClassCastException.
    AppCompatCheckedTextView btnQuickFilter = (AppCompatCheckedTextView) rootView;

    return new ItemQuickFilterButtonBinding((AppCompatCheckedTextView) rootView, btnQuickFilter);
  }
}
