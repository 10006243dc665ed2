/*
 * Binds a layout holding a checkbox and a frame container, keeping typed references to them and to
 * the root. Both inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. bind looks up the two children by id and turns the first absent one into an exception
 * that names it. The root is stored twice, once as rootView and once as root.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.R;

public final class ItemCheckBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView. The layout root carries this id, so bind fills it by casting the root
   * instead of searching, because the child lookup looks only below the root and not at the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout root;

  public ItemCheckBoxBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. If attachToParent
    // is true, the root is added to the parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The checkbox is checked before the container. If both are absent, the message names
    // check_box.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found, instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemCheckBoxBinding((ConstraintLayout) rootView, checkBox, container, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
