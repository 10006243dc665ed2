/*
 * Binds the item_search_metro_check_box layout, whose ConstraintLayout root holds a check box and
 * a FrameLayout container. inflate builds the tree, attaches it when asked and calls bind. bind
 * looks up check_box and then container, and throws NullPointerException naming the first id it
 * does not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.R;

public final class ItemSearchMetroCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * A child found by id, unlike root, which is the top view itself.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemSearchMetroCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull FrameLayout container,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMetroCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMetroCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_metro_check_box, parent, false);
    // The addView call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMetroCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // findViewById checks rootView and all its descendants, so container may sit at any depth,
      // not only as a direct child.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Cast after both lookups, so a wrong root type throws ClassCastException only when both
      // children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemSearchMetroCheckBoxBinding((ConstraintLayout) rootView, checkBox, container,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
