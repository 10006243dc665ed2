/*
 * Wraps item_filter_tag_item, whose root is itself the AppCompatTextView, so rootView and
 * tvFilterTagName are always the same view. The inflate overloads create the view and hand it to
 * bind, which checks for null, casts and wraps it.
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

public final class ItemFilterTagItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvFilterTagName;

  public ItemFilterTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvFilterTagName) {
    this.rootView = rootView;
    this.tvFilterTagName = tvFilterTagName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout has nothing to look up; a root that is not an AppCompatTextView fails here with
    // ClassCastException.
    AppCompatTextView tvFilterTagName = (AppCompatTextView) rootView;

    return new ItemFilterTagItemBinding((AppCompatTextView) rootView, tvFilterTagName);
  }
}
