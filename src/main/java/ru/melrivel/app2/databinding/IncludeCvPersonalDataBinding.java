/*
 * Holds direct references to every view of the include_cv_personal_data layout, so callers can use
 * them without repeated lookups. Callers get an instance from inflate, which builds the view tree
 * and passes its root to bind, or they call bind directly on a tree inflated elsewhere. bind finds
 * each of the twenty-two child views by id in a fixed order. It throws a NullPointerException
 * naming the first one absent, or otherwise hands them all to the private constructor. Every field
 * is final and set once, so a binding never changes after it is built.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;
import ru.melrivel.circlestack.CircleStackView;

public final class IncludeCvPersonalDataBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received and getRoot returns; every other field refers to a view
   * that findViewById found in this tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first of seven Barrier fields; each is a ConstraintLayout helper found by id, so
   * its id must exist in the layout or bind throws.
   */
  @NonNull
  public final Barrier barrierAvatar;

  @NonNull
  public final Barrier barrierBirthDateGender;

  @NonNull
  public final Barrier barrierCountry;

  @NonNull
  public final Barrier barrierEmail;

  @NonNull
  public final Barrier barrierLocation;

  @NonNull
  public final Barrier barrierMarriageChildren;

  @NonNull
  public final Barrier barrierMetro;

  @NonNull
  public final CircleStackView circleStackViewAmountOfMetroStations;

  @NonNull
  public final ImageView imageViewAddAvatar;

  @NonNull
  public final ImageView imageViewAvatar;

  /**
   * layoutFields and personalDataFrame are ConstraintLayouts found by id; in any successful bind
   * neither is the root view, since the root must pass the cast to FrameLayout.
   */
  @NonNull
  public final ConstraintLayout layoutFields;

  @NonNull
  public final ConstraintLayout personalDataFrame;

  @NonNull
  public final AppCompatTextView phoneTxt;

  @NonNull
  public final TextView textViewAmountOfMetroStations;

  @NonNull
  public final AppCompatTextView textViewBirthDate;

  @NonNull
  public final AppCompatTextView textViewCountry;

  @NonNull
  public final AppCompatTextView textViewEmail;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final AppCompatTextView textViewGender;

  @NonNull
  public final AppCompatTextView textViewHaveChildren;

  @NonNull
  public final AppCompatTextView textViewLocation;

  @NonNull
  public final AppCompatTextView textViewMarriageStatus;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * not null. The argument order must match the call in bind: many parameters share a type, so a
   * swap would still compile and silently wire the wrong views.
   */
  private IncludeCvPersonalDataBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierAvatar,
      @NonNull Barrier barrierBirthDateGender, @NonNull Barrier barrierCountry,
      @NonNull Barrier barrierEmail, @NonNull Barrier barrierLocation,
      @NonNull Barrier barrierMarriageChildren, @NonNull Barrier barrierMetro,
      @NonNull CircleStackView circleStackViewAmountOfMetroStations,
      @NonNull ImageView imageViewAddAvatar, @NonNull ImageView imageViewAvatar,
      @NonNull ConstraintLayout layoutFields, @NonNull ConstraintLayout personalDataFrame,
      @NonNull AppCompatTextView phoneTxt, @NonNull TextView textViewAmountOfMetroStations,
      @NonNull AppCompatTextView textViewBirthDate, @NonNull AppCompatTextView textViewCountry,
      @NonNull AppCompatTextView textViewEmail, @NonNull TextView textViewFullName,
      @NonNull AppCompatTextView textViewGender, @NonNull AppCompatTextView textViewHaveChildren,
      @NonNull AppCompatTextView textViewLocation, @NonNull AppCompatTextView textViewMarriageStatus) {
    this.rootView = rootView;
    this.barrierAvatar = barrierAvatar;
    this.barrierBirthDateGender = barrierBirthDateGender;
    this.barrierCountry = barrierCountry;
    this.barrierEmail = barrierEmail;
    this.barrierLocation = barrierLocation;
    this.barrierMarriageChildren = barrierMarriageChildren;
    this.barrierMetro = barrierMetro;
    this.circleStackViewAmountOfMetroStations = circleStackViewAmountOfMetroStations;
    this.imageViewAddAvatar = imageViewAddAvatar;
    this.imageViewAvatar = imageViewAvatar;
    this.layoutFields = layoutFields;
    this.personalDataFrame = personalDataFrame;
    this.phoneTxt = phoneTxt;
    this.textViewAmountOfMetroStations = textViewAmountOfMetroStations;
    this.textViewBirthDate = textViewBirthDate;
    this.textViewCountry = textViewCountry;
    this.textViewEmail = textViewEmail;
    this.textViewFullName = textViewFullName;
    this.textViewGender = textViewGender;
    this.textViewHaveChildren = textViewHaveChildren;
    this.textViewLocation = textViewLocation;
    this.textViewMarriageStatus = textViewMarriageStatus;
  }

  /**
   * Returns the same FrameLayout passed to bind, typed as FrameLayout rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
   * build layout params from; the caller adds the root to a container itself if needed.
   */
  @NonNull
  public static IncludeCvPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it unattached, so attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.include_cv_personal_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing all the listed ids, whether it
   * came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static IncludeCvPersonalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // holding the id whose lookup returned null.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one; for example, it names barrier_avatar before phone_txt.
      id = R.id.barrier_avatar;
      Barrier barrierAvatar = rootView.findViewById(id);
      if (barrierAvatar == null) {
        break missingId;
      }

      id = R.id.barrier_birth_date_gender;
      Barrier barrierBirthDateGender = rootView.findViewById(id);
      if (barrierBirthDateGender == null) {
        break missingId;
      }

      id = R.id.barrier_country;
      Barrier barrierCountry = rootView.findViewById(id);
      if (barrierCountry == null) {
        break missingId;
      }

      id = R.id.barrier_email;
      Barrier barrierEmail = rootView.findViewById(id);
      if (barrierEmail == null) {
        break missingId;
      }

      id = R.id.barrier_location;
      Barrier barrierLocation = rootView.findViewById(id);
      if (barrierLocation == null) {
        break missingId;
      }

      id = R.id.barrier_marriage_children;
      Barrier barrierMarriageChildren = rootView.findViewById(id);
      if (barrierMarriageChildren == null) {
        break missingId;
      }

      id = R.id.barrier_metro;
      Barrier barrierMetro = rootView.findViewById(id);
      if (barrierMetro == null) {
        break missingId;
      }

      id = R.id.circleStackView_amount_of_metro_stations;
      CircleStackView circleStackViewAmountOfMetroStations = rootView.findViewById(id);
      if (circleStackViewAmountOfMetroStations == null) {
        break missingId;
      }

      id = R.id.imageView_add_avatar;
      ImageView imageViewAddAvatar = rootView.findViewById(id);
      if (imageViewAddAvatar == null) {
        break missingId;
      }

      id = R.id.imageView_avatar;
      ImageView imageViewAvatar = rootView.findViewById(id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      ConstraintLayout layoutFields = rootView.findViewById(id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.personal_data_frame;
      ConstraintLayout personalDataFrame = rootView.findViewById(id);
      if (personalDataFrame == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      AppCompatTextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.textView_amount_of_metro_stations;
      TextView textViewAmountOfMetroStations = rootView.findViewById(id);
      if (textViewAmountOfMetroStations == null) {
        break missingId;
      }

      id = R.id.textView_birth_date;
      AppCompatTextView textViewBirthDate = rootView.findViewById(id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.textView_country;
      AppCompatTextView textViewCountry = rootView.findViewById(id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textView_email;
      AppCompatTextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_full_name;
      TextView textViewFullName = rootView.findViewById(id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.textView_gender;
      AppCompatTextView textViewGender = rootView.findViewById(id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.textView_have_children;
      AppCompatTextView textViewHaveChildren = rootView.findViewById(id);
      if (textViewHaveChildren == null) {
        break missingId;
      }

      id = R.id.textView_location;
      AppCompatTextView textViewLocation = rootView.findViewById(id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_marriage_status;
      AppCompatTextView textViewMarriageStatus = rootView.findViewById(id);
      if (textViewMarriageStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout, which is a failure separate from the missing-view error.
      return new IncludeCvPersonalDataBinding((FrameLayout) rootView, barrierAvatar,
          barrierBirthDateGender, barrierCountry, barrierEmail, barrierLocation,
          barrierMarriageChildren, barrierMetro, circleStackViewAmountOfMetroStations,
          imageViewAddAvatar, imageViewAvatar, layoutFields, personalDataFrame, phoneTxt,
          textViewAmountOfMetroStations, textViewBirthDate, textViewCountry, textViewEmail,
          textViewFullName, textViewGender, textViewHaveChildren, textViewLocation,
          textViewMarriageStatus);
    }
    // Turns the numeric id into its resource name so the error message names the view, for example
    // "ru.melrivel.app2:id/phone_txt".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended; no
    // binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
