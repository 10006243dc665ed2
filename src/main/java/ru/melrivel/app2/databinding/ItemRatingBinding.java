/*
 * Binds the item_rating layout, a FrameLayout root with three text views, to typed fields. inflate
 * builds the tree and hands it to bind, which looks up the three views by id in a fixed order and
 * only then casts the root. If any lookup fails, bind throws NullPointerException naming the first
 * id it could not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ratingNo;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView ratingYes;

  private ItemRatingBinding(@NonNull FrameLayout rootView, @NonNull TextView ratingNo,
      @NonNull TextView ratingTitle, @NonNull TextView ratingYes) {
    this.rootView = rootView;
    this.ratingNo = ratingNo;
    this.ratingTitle = ratingTitle;
    this.ratingYes = ratingYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Lookups run in the order rating_no, rating_title, rating_yes. If rating_title and rating_yes
    // are both absent, id still holds rating_title when the break fires, so only that one is
    // named.
    missingId: {
      id = R.id.rating_no;
      TextView ratingNo = rootView.findViewById(id);
      if (ratingNo == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.rating_yes;
      TextView ratingYes = rootView.findViewById(id);
      if (ratingYes == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRatingBinding((FrameLayout) rootView, ratingNo, ratingTitle, ratingYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
