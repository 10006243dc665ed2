/*
 * Gives typed access to the views of the include_cv_job_wishes layout: seven Barrier views, eight
 * TextView rows and the ConstraintLayout root. The inflate methods build the view tree and pass
 * its root to bind. bind resolves each child by id in a fixed order and throws at the first one it
 * cannot find, so a returned object never holds a null view. The root is exposed twice, through
 * getRoot and through contentJobWishes. Nothing is stored beyond these references.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvJobWishesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its concrete ConstraintLayout type instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierJobPosition;

  @NonNull
  public final Barrier barrierJobWishExperience;

  @NonNull
  public final Barrier barrierJobWishLocation;

  @NonNull
  public final Barrier barrierJobWishSchedule;

  @NonNull
  public final Barrier barrierJobWishSpecializations;

  @NonNull
  public final Barrier barrierJobWishThirdRow;

  @NonNull
  public final Barrier barrierJobWishTrips;

  /**
   * Not a child but the root itself, filled by a cast in bind. Changes made through it apply to
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentJobWishes;

  @NonNull
  public final TextView textViewJobWishExperience;

  @NonNull
  public final TextView textViewJobWishLocation;

  @NonNull
  public final TextView textViewJobWishPosition;

  @NonNull
  public final TextView textViewJobWishSchedule;

  @NonNull
  public final TextView textViewJobWishSpecializations;

  @NonNull
  public final TextView textViewJobWishThirdRow;

  @NonNull
  public final TextView textViewJobWishTransmittalLetter;

  @NonNull
  public final TextView textViewJobWishTrips;

  /**
   * Private, so instances come only from bind after every view has been found. The references are
   * stored as given, without further checks.
   */
  private IncludeCvJobWishesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierJobPosition, @NonNull Barrier barrierJobWishExperience,
      @NonNull Barrier barrierJobWishLocation, @NonNull Barrier barrierJobWishSchedule,
      @NonNull Barrier barrierJobWishSpecializations, @NonNull Barrier barrierJobWishThirdRow,
      @NonNull Barrier barrierJobWishTrips, @NonNull ConstraintLayout contentJobWishes,
      @NonNull TextView textViewJobWishExperience, @NonNull TextView textViewJobWishLocation,
      @NonNull TextView textViewJobWishPosition, @NonNull TextView textViewJobWishSchedule,
      @NonNull TextView textViewJobWishSpecializations, @NonNull TextView textViewJobWishThirdRow,
      @NonNull TextView textViewJobWishTransmittalLetter, @NonNull TextView textViewJobWishTrips) {
    this.rootView = rootView;
    this.barrierJobPosition = barrierJobPosition;
    this.barrierJobWishExperience = barrierJobWishExperience;
    this.barrierJobWishLocation = barrierJobWishLocation;
    this.barrierJobWishSchedule = barrierJobWishSchedule;
    this.barrierJobWishSpecializations = barrierJobWishSpecializations;
    this.barrierJobWishThirdRow = barrierJobWishThirdRow;
    this.barrierJobWishTrips = barrierJobWishTrips;
    this.contentJobWishes = contentJobWishes;
    this.textViewJobWishExperience = textViewJobWishExperience;
    this.textViewJobWishLocation = textViewJobWishLocation;
    this.textViewJobWishPosition = textViewJobWishPosition;
    this.textViewJobWishSchedule = textViewJobWishSchedule;
    this.textViewJobWishSpecializations = textViewJobWishSpecializations;
    this.textViewJobWishThirdRow = textViewJobWishThirdRow;
    this.textViewJobWishTransmittalLetter = textViewJobWishTransmittalLetter;
    this.textViewJobWishTrips = textViewJobWishTrips;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static IncludeCvJobWishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvJobWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only supplies layout params, and
    // addView runs afterwards for a true attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_cv_job_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvJobWishesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_job_position;
      // findViewById searches the root and its descendants. The first null result breaks out with
      // id still naming that view.
      Barrier barrierJobPosition = rootView.findViewById(id);
      if (barrierJobPosition == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_experience;
      Barrier barrierJobWishExperience = rootView.findViewById(id);
      if (barrierJobWishExperience == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_location;
      Barrier barrierJobWishLocation = rootView.findViewById(id);
      if (barrierJobWishLocation == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_schedule;
      Barrier barrierJobWishSchedule = rootView.findViewById(id);
      if (barrierJobWishSchedule == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_specializations;
      Barrier barrierJobWishSpecializations = rootView.findViewById(id);
      if (barrierJobWishSpecializations == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_third_row;
      Barrier barrierJobWishThirdRow = rootView.findViewById(id);
      if (barrierJobWishThirdRow == null) {
        break missingId;
      }

      id = R.id.barrier_job_wish_trips;
      Barrier barrierJobWishTrips = rootView.findViewById(id);
      if (barrierJobWishTrips == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this view. A root of another type throws
      // ClassCastException at this cast, before any TextView is checked.
      ConstraintLayout contentJobWishes = (ConstraintLayout) rootView;

      id = R.id.textView_job_wish_experience;
      // TextView lookups come after all barrier lookups, so a layout missing both kinds reports
      // the barrier. For example, if barrier_job_wish_trips and textView_job_wish_trips are both
      // missing, only barrier_job_wish_trips is named.
      TextView textViewJobWishExperience = rootView.findViewById(id);
      if (textViewJobWishExperience == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_location;
      TextView textViewJobWishLocation = rootView.findViewById(id);
      if (textViewJobWishLocation == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_position;
      TextView textViewJobWishPosition = rootView.findViewById(id);
      if (textViewJobWishPosition == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_schedule;
      TextView textViewJobWishSchedule = rootView.findViewById(id);
      if (textViewJobWishSchedule == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_specializations;
      TextView textViewJobWishSpecializations = rootView.findViewById(id);
      if (textViewJobWishSpecializations == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_third_row;
      TextView textViewJobWishThirdRow = rootView.findViewById(id);
      if (textViewJobWishThirdRow == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_transmittal_letter;
      TextView textViewJobWishTransmittalLetter = rootView.findViewById(id);
      if (textViewJobWishTransmittalLetter == null) {
        break missingId;
      }

      id = R.id.textView_job_wish_trips;
      TextView textViewJobWishTrips = rootView.findViewById(id);
      if (textViewJobWishTrips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. Arguments must keep constructor order,
      // since the eight TextView parameters share a type and a swap would still compile.
      return new IncludeCvJobWishesBinding((ConstraintLayout) rootView, barrierJobPosition,
          barrierJobWishExperience, barrierJobWishLocation, barrierJobWishSchedule,
          barrierJobWishSpecializations, barrierJobWishThirdRow, barrierJobWishTrips,
          contentJobWishes, textViewJobWishExperience, textViewJobWishLocation,
          textViewJobWishPosition, textViewJobWishSchedule, textViewJobWishSpecializations,
          textViewJobWishThirdRow, textViewJobWishTransmittalLetter, textViewJobWishTrips);
    }
    // id holds the lookup that failed. getResourceName yields a package:type/entry string, such as
    // ru.melrivel.app2:id/textView_job_wish_trips, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The incomplete layout surfaces as a NullPointerException to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
