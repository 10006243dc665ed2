/*
 * Binds the item_inline_rating layout: a FrameLayout root holding one RatingInlineView, found by
 * id and exposed as vacancySearchInlineRating. inflate builds the tree and calls bind, which
 * throws a NullPointerException naming the id if that view is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;
import ru.melrivel.app2.shared.ratingui.ui.inline.RatingInlineView;

public final class ItemInlineRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatingInlineView vacancySearchInlineRating;

  private ItemInlineRatingBinding(@NonNull FrameLayout rootView,
      @NonNull RatingInlineView vacancySearchInlineRating) {
    this.rootView = rootView;
    this.vacancySearchInlineRating = vacancySearchInlineRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params and added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inline_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineRatingBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name.
    int id;
    // Here id is assigned only on the failure path, just before the break; this is enough because
    // only one lookup can fail.
    missingId: {
      RatingInlineView vacancySearchInlineRating = rootView.findViewById(R.id.vacancySearchInlineRating);
      if (vacancySearchInlineRating == null) {
        id = R.id.vacancySearchInlineRating;
        break missingId;
      }
      // The FrameLayout cast runs after the lookup, so a missing rating view is reported before a
      // wrong root type is detected.
      return new ItemInlineRatingBinding((FrameLayout) rootView, vacancySearchInlineRating);
    }
    // Reached only through the break above, where id was set to vacancySearchInlineRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
