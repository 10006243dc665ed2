/*
 * Binds the item_suggest_multi layout's checkbox and title text to typed fields under a
 * ConstraintLayout root. Each inflate overload inflates that layout and calls bind on the result.
 * bind looks up the two children by id in order and throws on the first missing one.
 */
package ru.melrivel.app2.shared.suggester.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.shared.suggester.R;

public final class ItemSuggestMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbSuggestCheckBox;

  @NonNull
  public final TextView tvSuggestTitle;

  public ItemSuggestMultiBinding(@NonNull ConstraintLayout rootView,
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
    // A null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root; the optional attach happens
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.item_suggest_multi, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestMultiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from either lookup skips the return, and id then names the view that was not found.
    missingId: {
      id = R.id.cbSuggestCheckBox;
      MaterialCheckBox cbSuggestCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbSuggestCheckBox == null) {
        break missingId;
      }

      id = R.id.tvSuggestTitle;
      TextView tvSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws a ClassCastException.
      return new ItemSuggestMultiBinding((ConstraintLayout) rootView, cbSuggestCheckBox,
          tvSuggestTitle);
    }
    // Turns the failing id into its package:id/name form, so a missing tvSuggestTitle is reported
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
