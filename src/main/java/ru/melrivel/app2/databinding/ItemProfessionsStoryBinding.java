/*
 * Holds typed references to the views of the item_professions_story layout: one icon and two text
 * views under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID and creates the holder, and it can also wrap a view that
 * was inflated elsewhere. The references are final, so one instance always points at the same
 * views.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemProfessionsStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvProfessionCount;

  @NonNull
  public final AppCompatTextView tvStoryName;

  public ItemProfessionsStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvProfessionCount,
      @NonNull AppCompatTextView tvStoryName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvProfessionCount = tvProfessionCount;
    this.tvStoryName = tvStoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionsStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionsStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but it never attaches
    // the root itself. Attaching is decided just below, so when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_professions_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionsStoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the error path while id still holds the ID
    // that was not found. For example, if ivIcon is found but tvProfessionCount is not, the
    // message names tvProfessionCount.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvProfessionCount;
      AppCompatTextView tvProfessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionCount == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      AppCompatTextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      // This succeeds only when the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemProfessionsStoryBinding((ConstraintLayout) rootView, ivIcon,
          tvProfessionCount, tvStoryName);
    }
    // This is reached only through a break, and the exception reports the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
