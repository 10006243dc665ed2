/*
 * Binds the item_search_suggest layout, whose root view is itself the suggestion TextView. bind
 * does no child lookup and stores the same view in both fields. The inflate overloads build that
 * view from the layout and hand it to bind.
 */
package ru.melrivel.app2.shared.suggester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.shared.suggester.R;

public final class ItemSearchSuggestBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSuggestSearchText;

  public ItemSearchSuggestBinding(@NonNull TextView rootView,
      @NonNull TextView tvSuggestSearchText) {
    this.rootView = rootView;
    this.tvSuggestSearchText = tvSuggestSearchText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null, or addView above throws first.
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is reported here under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point at the same view, and the cast throws a ClassCastException if the root is
    // not a TextView.
    TextView tvSuggestSearchText = (TextView) rootView;

    return new ItemSearchSuggestBinding((TextView) rootView, tvSuggestSearchText);
  }
}
