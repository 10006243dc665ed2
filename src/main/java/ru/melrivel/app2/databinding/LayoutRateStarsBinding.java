/*
 * Wraps a star-rating layout whose root LinearLayout holds five ImageButton children, so callers
 * get typed fields instead of repeated lookups. Both inflate methods end in bind, which is also
 * the entry point for an already inflated view; bind is the only place that checks the children
 * and calls the private constructor. The root doubles as the stars container, so getRoot and
 * starsContainer return the same object.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class LayoutRateStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton starRatingFive;

  @NonNull
  public final ImageButton starRatingFour;

  @NonNull
  public final ImageButton starRatingOne;

  @NonNull
  public final ImageButton starRatingThree;

  @NonNull
  public final ImageButton starRatingTwo;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the cast root twice rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout starsContainer;

  private LayoutRateStarsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton starRatingFive, @NonNull ImageButton starRatingFour,
      @NonNull ImageButton starRatingOne, @NonNull ImageButton starRatingThree,
      @NonNull ImageButton starRatingTwo, @NonNull LinearLayout starsContainer) {
    this.rootView = rootView;
    this.starRatingFive = starRatingFive;
    this.starRatingFour = starRatingFour;
    this.starRatingOne = starRatingOne;
    this.starRatingThree = starRatingThree;
    this.starRatingTwo = starRatingTwo;
    this.starsContainer = starsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rate_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateStarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Buttons are checked in name order (five, four, one, three, two), not rating order; with
      // five present and both four and two missing, the block exits at four and the message names
      // star_rating_four.
      id = R.id.star_rating_five;
      ImageButton starRatingFive = rootView.findViewById(id);
      if (starRatingFive == null) {
        break missingId;
      }

      id = R.id.star_rating_four;
      ImageButton starRatingFour = rootView.findViewById(id);
      if (starRatingFour == null) {
        break missingId;
      }

      id = R.id.star_rating_one;
      ImageButton starRatingOne = rootView.findViewById(id);
      if (starRatingOne == null) {
        break missingId;
      }

      id = R.id.star_rating_three;
      ImageButton starRatingThree = rootView.findViewById(id);
      if (starRatingThree == null) {
        break missingId;
      }

      id = R.id.star_rating_two;
      ImageButton starRatingTwo = rootView.findViewById(id);
      if (starRatingTwo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      LinearLayout starsContainer = (LinearLayout) rootView;

      return new LayoutRateStarsBinding((LinearLayout) rootView, starRatingFive, starRatingFour,
          starRatingOne, starRatingThree, starRatingTwo, starsContainer);
    }
    // getResourceName turns the integer id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
