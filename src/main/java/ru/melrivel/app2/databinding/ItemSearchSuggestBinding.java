/*
 * Wraps the item_search_suggest layout, whose whole tree is one TextView, so the
 * tvSuggestSearchText field and getRoot return that same view and bind needs no id lookup.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

public final class ItemSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSuggestSearchText;

  private ItemSearchSuggestBinding(@NonNull TextView rootView,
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
    // The parent, if any, only shapes the layout params; attaching happens below.
    View root = inflater.inflate(R.layout.item_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before the
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView or a subclass of it throws ClassCastException.
    TextView tvSuggestSearchText = (TextView) rootView;
    return new ItemSearchSuggestBinding((TextView) rootView, tvSuggestSearchText);
  }
}
