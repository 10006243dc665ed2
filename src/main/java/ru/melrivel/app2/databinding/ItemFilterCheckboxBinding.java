/*
 * Holds a ConstraintLayout row from item_filter_checkbox together with its checkbox and title
 * text. inflate builds the views and passes the root to bind, which looks up each child by id in a
 * fixed order. If a child is missing, bind throws on the first id it cannot find. Otherwise the
 * holder keeps all three views, so callers reach them without further lookups.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.R;

public final class ItemFilterCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbFilterCheckBox;

  @NonNull
  public final TextView tvFilterTitle;

  public ItemFilterCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbFilterCheckBox, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.cbFilterCheckBox = cbFilterCheckBox;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies the parent's layout params, while the addView below decides
    // attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found: if the checkbox is found but the title is not, id holds R.id.tvFilterTitle when
    // control reaches the throw.
    missingId: {
      id = R.id.cbFilterCheckBox;
      MaterialCheckBox cbFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast expects the layout root to be a
      // ConstraintLayout.
      return new ItemFilterCheckboxBinding((ConstraintLayout) rootView, cbFilterCheckBox,
          tvFilterTitle);
    }
    // The numeric id is turned into its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
