/*
 * Binds the job-wishes editing layout to typed, final fields. inflate creates the tree from
 * R.layout.fragment_cv_edit_job_wishes and passes its root to bind. bind makes twenty-three id
 * lookups plus a cast of the root, then calls the private constructor with all twenty-four views.
 * A single missing view makes the whole bind fail, so the layout and this class must keep the same
 * ids; removing any of them breaks every screen that binds this layout.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

/**
 * No field is ever null once an instance exists, because bind only constructs one after every
 * lookup has succeeded.
 */
public final class FragmentCvEditJobWishesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat businessTripSwitch;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * A ConstraintLayout Group whose visibility is applied to the views it references. It is
   * required like any other view here.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText fieldExperienceCv;

  @NonNull
  public final InstantAutoCompleteTextView fieldPositionCv;

  @NonNull
  public final TextInputEditText fieldSalaryCv;

  @NonNull
  public final TextInputEditText fieldSpecializationCv;

  @NonNull
  public final TextInputEditText fieldTransmittalLetterCv;

  @NonNull
  public final InstantAutoCompleteTextView fieldWishCityCv;

  @NonNull
  public final TextInputEditText fieldWorkScheduleCv;

  @NonNull
  public final ConstraintLayout mainJobWishes;

  @NonNull
  public final ProgressBar progress;

  /**
   * Filled by casting the top-level view, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollFilter;

  @NonNull
  public final TextInputLayout tilExperienceCv;

  @NonNull
  public final TextInputLayout tilPositionCv;

  @NonNull
  public final TextInputLayout tilSalaryCv;

  @NonNull
  public final TextInputLayout tilSpecializationCv;

  @NonNull
  public final TextInputLayout tilTransmittalLetterCv;

  @NonNull
  public final TextInputLayout tilWishCityCv;

  @NonNull
  public final TextInputLayout tilWorkScheduleCv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView wishCityRecycler;

  /**
   * Only bind calls this. Arguments must follow the same order as bind's return statement, since
   * several parameters share a type, such as the seven TextInputLayouts, and a swap would compile
   * without error.
   */
  private FragmentCvEditJobWishesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat businessTripSwitch, @NonNull MaterialButton buttonSave,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Group content,
      @NonNull TextInputEditText fieldExperienceCv,
      @NonNull InstantAutoCompleteTextView fieldPositionCv,
      @NonNull TextInputEditText fieldSalaryCv,
      @NonNull TextInputEditText fieldSpecializationCv,
      @NonNull TextInputEditText fieldTransmittalLetterCv,
      @NonNull InstantAutoCompleteTextView fieldWishCityCv,
      @NonNull TextInputEditText fieldWorkScheduleCv, @NonNull ConstraintLayout mainJobWishes,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scrollFilter, @NonNull TextInputLayout tilExperienceCv,
      @NonNull TextInputLayout tilPositionCv, @NonNull TextInputLayout tilSalaryCv,
      @NonNull TextInputLayout tilSpecializationCv,
      @NonNull TextInputLayout tilTransmittalLetterCv, @NonNull TextInputLayout tilWishCityCv,
      @NonNull TextInputLayout tilWorkScheduleCv, @NonNull Toolbar toolbar,
      @NonNull RecyclerView wishCityRecycler) {
    // Assignments only; the null checks already happened in bind.
    this.rootView = rootView;
    this.businessTripSwitch = businessTripSwitch;
    this.buttonSave = buttonSave;
    this.constraintLayout4 = constraintLayout4;
    this.content = content;
    this.fieldExperienceCv = fieldExperienceCv;
    this.fieldPositionCv = fieldPositionCv;
    this.fieldSalaryCv = fieldSalaryCv;
    this.fieldSpecializationCv = fieldSpecializationCv;
    this.fieldTransmittalLetterCv = fieldTransmittalLetterCv;
    this.fieldWishCityCv = fieldWishCityCv;
    this.fieldWorkScheduleCv = fieldWorkScheduleCv;
    this.mainJobWishes = mainJobWishes;
    this.progress = progress;
    this.root = root;
    this.scrollFilter = scrollFilter;
    this.tilExperienceCv = tilExperienceCv;
    this.tilPositionCv = tilPositionCv;
    this.tilSalaryCv = tilSalaryCv;
    this.tilSpecializationCv = tilSpecializationCv;
    this.tilTransmittalLetterCv = tilTransmittalLetterCv;
    this.tilWishCityCv = tilWishCityCv;
    this.tilWorkScheduleCv = tilWorkScheduleCv;
    this.toolbar = toolbar;
    this.wishCityRecycler = wishCityRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that inflate produced or that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCvEditJobWishesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditJobWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not parent. parent
    // still supplies layout parameters when it is present.
    View root = inflater.inflate(R.layout.fragment_cv_edit_job_wishes, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if a view is missing, bind throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditJobWishesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this block to the throw, with id holding the id that failed.
    // The order is fixed, so with both business_trip_switch and wish_city_recycler absent, only
    // business_trip_switch is named.
    missingId: {
      id = R.id.business_trip_switch;
      // findViewById searches rootView and all its descendants. A view with this id but another
      // class causes ClassCastException at the assignment, not the missing-id error.
      SwitchCompat businessTripSwitch = rootView.findViewById(id);
      if (businessTripSwitch == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.field_experience_cv;
      TextInputEditText fieldExperienceCv = rootView.findViewById(id);
      if (fieldExperienceCv == null) {
        break missingId;
      }

      id = R.id.field_position_cv;
      InstantAutoCompleteTextView fieldPositionCv = rootView.findViewById(id);
      if (fieldPositionCv == null) {
        break missingId;
      }

      id = R.id.field_salary_cv;
      TextInputEditText fieldSalaryCv = rootView.findViewById(id);
      if (fieldSalaryCv == null) {
        break missingId;
      }

      id = R.id.field_specialization_cv;
      TextInputEditText fieldSpecializationCv = rootView.findViewById(id);
      if (fieldSpecializationCv == null) {
        break missingId;
      }

      id = R.id.field_transmittal_letter_cv;
      TextInputEditText fieldTransmittalLetterCv = rootView.findViewById(id);
      if (fieldTransmittalLetterCv == null) {
        break missingId;
      }

      id = R.id.field_wish_city_cv;
      InstantAutoCompleteTextView fieldWishCityCv = rootView.findViewById(id);
      if (fieldWishCityCv == null) {
        break missingId;
      }

      id = R.id.field_work_schedule_cv;
      TextInputEditText fieldWorkScheduleCv = rootView.findViewById(id);
      if (fieldWorkScheduleCv == null) {
        break missingId;
      }

      id = R.id.main_job_wishes;
      ConstraintLayout mainJobWishes = rootView.findViewById(id);
      if (mainJobWishes == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // No lookup and id stays unchanged, because the root cannot be null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_filter;
      NestedScrollView scrollFilter = rootView.findViewById(id);
      if (scrollFilter == null) {
        break missingId;
      }

      id = R.id.til_experience_cv;
      TextInputLayout tilExperienceCv = rootView.findViewById(id);
      if (tilExperienceCv == null) {
        break missingId;
      }

      id = R.id.til_position_cv;
      TextInputLayout tilPositionCv = rootView.findViewById(id);
      if (tilPositionCv == null) {
        break missingId;
      }

      id = R.id.til_salary_cv;
      TextInputLayout tilSalaryCv = rootView.findViewById(id);
      if (tilSalaryCv == null) {
        break missingId;
      }

      id = R.id.til_specialization_cv;
      TextInputLayout tilSpecializationCv = rootView.findViewById(id);
      if (tilSpecializationCv == null) {
        break missingId;
      }

      id = R.id.til_transmittal_letter_cv;
      TextInputLayout tilTransmittalLetterCv = rootView.findViewById(id);
      if (tilTransmittalLetterCv == null) {
        break missingId;
      }

      id = R.id.til_wish_city_cv;
      TextInputLayout tilWishCityCv = rootView.findViewById(id);
      if (tilWishCityCv == null) {
        break missingId;
      }

      id = R.id.til_work_schedule_cv;
      TextInputLayout tilWorkScheduleCv = rootView.findViewById(id);
      if (tilWorkScheduleCv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup, so it is checked only after all the others have been found.
      id = R.id.wish_city_recycler;
      RecyclerView wishCityRecycler = rootView.findViewById(id);
      if (wishCityRecycler == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded. rootView is cast again, giving the
      // same object already held in root.
      return new FragmentCvEditJobWishesBinding((ConstraintLayout) rootView, businessTripSwitch,
          buttonSave, constraintLayout4, content, fieldExperienceCv, fieldPositionCv, fieldSalaryCv,
          fieldSpecializationCv, fieldTransmittalLetterCv, fieldWishCityCv, fieldWorkScheduleCv,
          mainJobWishes, progress, root, scrollFilter, tilExperienceCv, tilPositionCv, tilSalaryCv,
          tilSpecializationCv, tilTransmittalLetterCv, tilWishCityCv, tilWorkScheduleCv, toolbar,
          wishCityRecycler);
    }
    // Resolves the numeric id to a name such as "ru.melrivel.app2:id/wish_city_recycler" so the
    // failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it. No binding exists on this path, and
    // callers receive the exception instead of a partially filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
