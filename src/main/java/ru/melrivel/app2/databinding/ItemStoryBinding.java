/*
 * Holds typed references to the views of the item_story layout: a ConstraintLayout root with one
 * AppCompatImageView and two AppCompatTextView children. Both inflate overloads end in bind, which
 * can also be called directly on an existing view tree; bind looks up each child by id and builds
 * the instance. The fields are final and set only in the constructor, so one binding stays tied to
 * one view tree.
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

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoryIcon;

  @NonNull
  public final AppCompatTextView tvStoryName;

  @NonNull
  public final AppCompatTextView tvStoryVacancyCount;

  public ItemStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStoryIcon, @NonNull AppCompatTextView tvStoryName,
      @NonNull AppCompatTextView tvStoryVacancyCount) {
    this.rootView = rootView;
    this.ivStoryIcon = ivStoryIcon;
    this.tvStoryName = tvStoryName;
    this.tvStoryVacancyCount = tvStoryVacancyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-derived layout params to the root and does
    // not attach it, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent, yet still return the layout's own root instead of parent; attaching is done
    // separately below so bind receives the right view.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed: if
    // ivStoryIcon is found but tvStoryName is not, id equals R.id.tvStoryName when control jumps
    // past the return to the throw.
    missingId: {
      id = R.id.ivStoryIcon;
      AppCompatImageView ivStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryIcon == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      AppCompatTextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      id = R.id.tvStoryVacancyCount;
      AppCompatTextView tvStoryVacancyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryVacancyCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemStoryBinding((ConstraintLayout) rootView, ivStoryIcon, tvStoryName,
          tvStoryVacancyCount);
    }
    // getResourceName gives a package:type/entry string, so the message ends in something like
    // ":id/tvStoryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
