/*
 * Binds the item_rating_progress layout: a progress indicator and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds the views
 * by id in the order progress, tvName, tvRating and keeps them in final fields. The first absent
 * view ends binding with a NullPointerException naming its id.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.melrivel.app2.features.company.R;

public final class ItemRatingProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRating;

  public ItemRatingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of parent. Attaching happens separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingProgressBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break delivers the failing id to the throw
    // after the block. Example: if only tvRating is missing, progress and tvName are found first.
    missingId: {
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRatingProgressBinding((ConstraintLayout) rootView, progress, tvName,
          tvRating);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
