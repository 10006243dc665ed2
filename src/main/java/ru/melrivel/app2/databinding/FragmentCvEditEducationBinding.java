/*
 * Holds typed references to the education edit screen: four text fields with their four input
 * layouts, a save button inside its own container, an inner ConstraintLayout, a nested scroll
 * view, a progress bar and a toolbar. Either inflate overload inflates the layout without letting
 * the inflater attach it, attaches it by hand if asked, and passes the root to bind. bind checks
 * fourteen ids in a fixed order and throws NullPointerException naming the first one absent. Only
 * then does the private constructor run. The public root field and getRoot return the same
 * ConstraintLayout.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentCvEditEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveEducationCv;

  @NonNull
  public final ConstraintLayout constraintSaveEducation;

  @NonNull
  public final TextInputEditText fieldLevelOfEducation;

  @NonNull
  public final TextInputEditText fieldPlaceEducation;

  @NonNull
  public final TextInputEditText fieldSpecialtyCv;

  @NonNull
  public final TextInputEditText fieldTilYearOfEndingEducationCv;

  @NonNull
  public final ConstraintLayout mainEducations;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView: bind casts the passed view instead of looking it up, so this field
   * can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * NestedScrollView from AndroidX core. It scrolls a single child and works with nested scrolling
   * parents and children.
   */
  @NonNull
  public final NestedScrollView scrollFilter;

  @NonNull
  public final TextInputLayout tilLevelOfEducationCv;

  @NonNull
  public final TextInputLayout tilPlaceEducationCv;

  @NonNull
  public final TextInputLayout tilSpecialtyCv;

  @NonNull
  public final TextInputLayout tilYearOfEndingEducationCv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each of the fourteen lookups has passed its
   * null check.
   */
  private FragmentCvEditEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveEducationCv,
      @NonNull ConstraintLayout constraintSaveEducation,
      @NonNull TextInputEditText fieldLevelOfEducation,
      @NonNull TextInputEditText fieldPlaceEducation, @NonNull TextInputEditText fieldSpecialtyCv,
      @NonNull TextInputEditText fieldTilYearOfEndingEducationCv,
      @NonNull ConstraintLayout mainEducations, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull NestedScrollView scrollFilter,
      @NonNull TextInputLayout tilLevelOfEducationCv, @NonNull TextInputLayout tilPlaceEducationCv,
      @NonNull TextInputLayout tilSpecialtyCv,
      @NonNull TextInputLayout tilYearOfEndingEducationCv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSaveEducationCv = buttonSaveEducationCv;
    this.constraintSaveEducation = constraintSaveEducation;
    this.fieldLevelOfEducation = fieldLevelOfEducation;
    this.fieldPlaceEducation = fieldPlaceEducation;
    this.fieldSpecialtyCv = fieldSpecialtyCv;
    this.fieldTilYearOfEndingEducationCv = fieldTilYearOfEndingEducationCv;
    this.mainEducations = mainEducations;
    this.progress = progress;
    this.root = root;
    this.scrollFilter = scrollFilter;
    this.tilLevelOfEducationCv = tilLevelOfEducationCv;
    this.tilPlaceEducationCv = tilPlaceEducationCv;
    this.tilSpecialtyCv = tilSpecialtyCv;
    this.tilYearOfEndingEducationCv = tilYearOfEndingEducationCv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete ConstraintLayout, the same instance as the public root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself. The parent,
    // when given, is used only to build layout params for it.
    View root = inflater.inflate(R.layout.fragment_cv_edit_education, parent, false);
    // The view is added to the parent after inflation instead of by the inflater. Callers passing
    // true must pass a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed null check breaks out here, skipping the constructor with id set to the view that
    // was not found.
    missingId: {
      id = R.id.button_save_education_cv;
      // findViewById searches rootView and its descendants, so every bound view must sit inside
      // this inflated tree.
      MaterialButton buttonSaveEducationCv = rootView.findViewById(id);
      if (buttonSaveEducationCv == null) {
        break missingId;
      }

      id = R.id.constraint_save_education;
      ConstraintLayout constraintSaveEducation = rootView.findViewById(id);
      if (constraintSaveEducation == null) {
        break missingId;
      }

      id = R.id.field_level_of_education;
      TextInputEditText fieldLevelOfEducation = rootView.findViewById(id);
      if (fieldLevelOfEducation == null) {
        break missingId;
      }

      id = R.id.field_place_education;
      TextInputEditText fieldPlaceEducation = rootView.findViewById(id);
      if (fieldPlaceEducation == null) {
        break missingId;
      }

      id = R.id.field_specialty_cv;
      TextInputEditText fieldSpecialtyCv = rootView.findViewById(id);
      if (fieldSpecialtyCv == null) {
        break missingId;
      }

      // The field and input-layout ids are checked in alphabetical order of name, so
      // field_til_year_of_ending_education_cv is checked before main_educations and progress.
      id = R.id.field_til_year_of_ending_education_cv;
      TextInputEditText fieldTilYearOfEndingEducationCv = rootView.findViewById(id);
      if (fieldTilYearOfEndingEducationCv == null) {
        break missingId;
      }

      id = R.id.main_educations;
      ConstraintLayout mainEducations = rootView.findViewById(id);
      if (mainEducations == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root needs no lookup and does not change id. If the passed view is not a
      // ConstraintLayout, this cast throws ClassCastException before scroll_filter is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_filter;
      NestedScrollView scrollFilter = rootView.findViewById(id);
      if (scrollFilter == null) {
        break missingId;
      }

      id = R.id.til_level_of_education_cv;
      TextInputLayout tilLevelOfEducationCv = rootView.findViewById(id);
      if (tilLevelOfEducationCv == null) {
        break missingId;
      }

      id = R.id.til_place_education_cv;
      TextInputLayout tilPlaceEducationCv = rootView.findViewById(id);
      if (tilPlaceEducationCv == null) {
        break missingId;
      }

      id = R.id.til_specialty_cv;
      TextInputLayout tilSpecialtyCv = rootView.findViewById(id);
      if (tilSpecialtyCv == null) {
        break missingId;
      }

      id = R.id.til_year_of_ending_education_cv;
      TextInputLayout tilYearOfEndingEducationCv = rootView.findViewById(id);
      if (tilYearOfEndingEducationCv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and root are one object. Reached only
      // when no lookup returned null.
      return new FragmentCvEditEducationBinding((ConstraintLayout) rootView, buttonSaveEducationCv,
          constraintSaveEducation, fieldLevelOfEducation, fieldPlaceEducation, fieldSpecialtyCv,
          fieldTilYearOfEndingEducationCv, mainEducations, progress, root, scrollFilter,
          tilLevelOfEducationCv, tilPlaceEducationCv, tilSpecialtyCv, tilYearOfEndingEducationCv,
          toolbar);
    }
    // Runs only after a break. For example, if every view but til_specialty_cv is present, id
    // holds R.id.til_specialty_cv, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
