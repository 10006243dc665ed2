/*
 * Wraps the root of the item_suggest_multi layout together with its check box and title view, so
 * callers reach them as typed fields instead of repeating lookups. Both inflate overloads inflate
 * the layout and hand the result to bind, and bind resolves each child by id, throwing if either
 * is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.R;

public final class ItemSuggestMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbSuggestCheckBox;

  @NonNull
  public final TextView tvSuggestTitle;

  private ItemSuggestMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbSuggestCheckBox, @NonNull TextView tvSuggestTitle) {
    this.rootView = rootView;
    this.cbSuggestCheckBox = cbSuggestCheckBox;
    this.tvSuggestTitle = tvSuggestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestMultiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbSuggestCheckBox;
      MaterialCheckBox cbSuggestCheckBox = rootView.findViewById(id);
      if (cbSuggestCheckBox == null) {
        break missingId;
      }

      id = R.id.tvSuggestTitle;
      TextView tvSuggestTitle = rootView.findViewById(id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      // Lookups run before this cast, so a missing child is reported even when the root is not a
      // ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ItemSuggestMultiBinding((ConstraintLayout) rootView, cbSuggestCheckBox,
          tvSuggestTitle);
    }
    // id still holds the failed lookup, e.g. R.id.tvSuggestTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
