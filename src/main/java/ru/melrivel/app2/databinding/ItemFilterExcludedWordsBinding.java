/*
 * Wraps item_filter_excluded_words, whose root is itself an AppCompatTextView, so rootView and
 * tvExcludedWordsFilter always hold the same object. The inflate overloads create the view and
 * pass it to bind, which checks for null, casts and builds the holder.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemFilterExcludedWordsBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvExcludedWordsFilter;

  public ItemFilterExcludedWordsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvExcludedWordsFilter) {
    this.rootView = rootView;
    this.tvExcludedWordsFilter = tvExcludedWordsFilter;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterExcludedWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterExcludedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_filter_excluded_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterExcludedWordsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // There are no children to search: the root is the text field, and a root of any other type
    // fails with ClassCastException.
    AppCompatTextView tvExcludedWordsFilter = (AppCompatTextView) rootView;

    return new ItemFilterExcludedWordsBinding((AppCompatTextView) rootView,
        tvExcludedWordsFilter);
  }
}
