/*
 * Binds R.layout.item_specialization_header, giving access to its ConstraintLayout root, an
 * AppCompatImageView found by ic_expand_indicator and a TextView found by title. inflate builds
 * the tree and calls bind. bind looks both children up by id and throws with the name of the first
 * missing id; the root field is the root view itself.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemSpecializationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icExpandIndicator;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public ItemSpecializationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icExpandIndicator, @NonNull ConstraintLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icExpandIndicator = icExpandIndicator;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecializationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecializationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_specialization_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecializationHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The indicator is searched first, so if it is absent the error names ic_expand_indicator even
    // when title is missing too.
    missingId: {
      id = R.id.ic_expand_indicator;
      AppCompatImageView icExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icExpandIndicator == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only after the indicator has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpecializationHeaderBinding((ConstraintLayout) rootView, icExpandIndicator,
          root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
