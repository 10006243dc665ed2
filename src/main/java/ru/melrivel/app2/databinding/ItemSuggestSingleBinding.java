/*
 * Gives typed access to the item_suggest_single layout, whose root is itself the only text view,
 * so bind does no id lookup.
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

public final class ItemSuggestSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSuggestText;

  private ItemSuggestSingleBinding(@NonNull TextView rootView, @NonNull TextView tvSuggestText) {
    this.rootView = rootView;
    this.tvSuggestText = tvSuggestText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestSingleBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a root that is not a
    // TextView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView view = (TextView) rootView;
    // The same view is passed twice, so getRoot and tvSuggestText are one object.
    return new ItemSuggestSingleBinding(view, view);
  }
}
