/*
 * Gives typed access to the views of the experience-editing layout, so callers use fields instead
 * of repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_cv_edit_experience and pass its root to bind. bind resolves each id in a fixed
 * order, then either constructs the binding or throws for the first view it cannot find. The
 * fields are final, so a binding stays tied to the one view tree it was built from, and a new
 * inflation needs a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 * Because bind checks every lookup before calling the constructor, no public field is ever null.
 */
public final class FragmentCvEditExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveExperience;

  @NonNull
  public final ConstraintLayout constraintSaveExperience;

  @NonNull
  public final InstantAutoCompleteTextView fieldCityExperiences;

  @NonNull
  public final InstantAutoCompleteTextView fieldCompanyName;

  @NonNull
  public final TextInputEditText fieldFinishWork;

  @NonNull
  public final TextInputEditText fieldResponsibilityOnWork;

  @NonNull
  public final TextInputEditText fieldStartsWork;

  @NonNull
  public final InstantAutoCompleteTextView fieldWorkPosition;

  @NonNull
  public final ConstraintLayout mainExperiences;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not looked up by id: bind casts the top-level view itself, so root and rootView always refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollFilter;

  @NonNull
  public final SwitchCompat switchToThisDay;

  @NonNull
  public final TextInputLayout tilCityExperiences;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilFinishWork;

  @NonNull
  public final TextInputLayout tilResponsibilityOnWork;

  @NonNull
  public final TextInputLayout tilStartsWork;

  @NonNull
  public final TextInputLayout tilWorkPosition;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument order in bind's return statement, or views land in the
   * wrong fields, and type-compatible ones would do so silently.
   */
  private FragmentCvEditExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveExperience,
      @NonNull ConstraintLayout constraintSaveExperience,
      @NonNull InstantAutoCompleteTextView fieldCityExperiences,
      @NonNull InstantAutoCompleteTextView fieldCompanyName,
      @NonNull TextInputEditText fieldFinishWork,
      @NonNull TextInputEditText fieldResponsibilityOnWork,
      @NonNull TextInputEditText fieldStartsWork,
      @NonNull InstantAutoCompleteTextView fieldWorkPosition,
      @NonNull ConstraintLayout mainExperiences, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull NestedScrollView scrollFilter,
      @NonNull SwitchCompat switchToThisDay, @NonNull TextInputLayout tilCityExperiences,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilFinishWork,
      @NonNull TextInputLayout tilResponsibilityOnWork, @NonNull TextInputLayout tilStartsWork,
      @NonNull TextInputLayout tilWorkPosition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSaveExperience = buttonSaveExperience;
    this.constraintSaveExperience = constraintSaveExperience;
    this.fieldCityExperiences = fieldCityExperiences;
    this.fieldCompanyName = fieldCompanyName;
    this.fieldFinishWork = fieldFinishWork;
    this.fieldResponsibilityOnWork = fieldResponsibilityOnWork;
    this.fieldStartsWork = fieldStartsWork;
    this.fieldWorkPosition = fieldWorkPosition;
    this.mainExperiences = mainExperiences;
    this.progress = progress;
    this.root = root;
    this.scrollFilter = scrollFilter;
    this.switchToThisDay = switchToThisDay;
    this.tilCityExperiences = tilCityExperiences;
    this.tilCompanyName = tilCompanyName;
    this.tilFinishWork = tilFinishWork;
    this.tilResponsibilityOnWork = tilResponsibilityOnWork;
    this.tilStartsWork = tilStartsWork;
    this.tilWorkPosition = tilWorkPosition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root from it, but always
    // with attachToRoot false. That makes the call return the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_cv_edit_experience, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the root stays added to parent even
    // though this call throws.
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. Lookups run in this order, so if both
    // button_save_experience and toolbar are absent, only the button is reported.
    missingId: {
      id = R.id.button_save_experience;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but of another class fails with ClassCastException rather than
      // the missing-id message.
      MaterialButton buttonSaveExperience = rootView.findViewById(id);
      if (buttonSaveExperience == null) {
        break missingId;
      }

      id = R.id.constraint_save_experience;
      ConstraintLayout constraintSaveExperience = rootView.findViewById(id);
      if (constraintSaveExperience == null) {
        break missingId;
      }

      id = R.id.field_city_experiences;
      InstantAutoCompleteTextView fieldCityExperiences = rootView.findViewById(id);
      if (fieldCityExperiences == null) {
        break missingId;
      }

      id = R.id.field_company_name;
      InstantAutoCompleteTextView fieldCompanyName = rootView.findViewById(id);
      if (fieldCompanyName == null) {
        break missingId;
      }

      id = R.id.field_finish_work;
      TextInputEditText fieldFinishWork = rootView.findViewById(id);
      if (fieldFinishWork == null) {
        break missingId;
      }

      id = R.id.field_responsibility_on_work;
      TextInputEditText fieldResponsibilityOnWork = rootView.findViewById(id);
      if (fieldResponsibilityOnWork == null) {
        break missingId;
      }

      id = R.id.field_starts_work;
      TextInputEditText fieldStartsWork = rootView.findViewById(id);
      if (fieldStartsWork == null) {
        break missingId;
      }

      id = R.id.field_work_position;
      InstantAutoCompleteTextView fieldWorkPosition = rootView.findViewById(id);
      if (fieldWorkPosition == null) {
        break missingId;
      }

      id = R.id.main_experiences;
      ConstraintLayout mainExperiences = rootView.findViewById(id);
      if (mainExperiences == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // No lookup and no update to id here, because the root cannot be null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_filter;
      NestedScrollView scrollFilter = rootView.findViewById(id);
      if (scrollFilter == null) {
        break missingId;
      }

      id = R.id.switch_to_this_day;
      SwitchCompat switchToThisDay = rootView.findViewById(id);
      if (switchToThisDay == null) {
        break missingId;
      }

      id = R.id.til_city_experiences;
      TextInputLayout tilCityExperiences = rootView.findViewById(id);
      if (tilCityExperiences == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = rootView.findViewById(id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_finish_work;
      TextInputLayout tilFinishWork = rootView.findViewById(id);
      if (tilFinishWork == null) {
        break missingId;
      }

      id = R.id.til_responsibility_on_work;
      TextInputLayout tilResponsibilityOnWork = rootView.findViewById(id);
      if (tilResponsibilityOnWork == null) {
        break missingId;
      }

      id = R.id.til_starts_work;
      TextInputLayout tilStartsWork = rootView.findViewById(id);
      if (tilStartsWork == null) {
        break missingId;
      }

      id = R.id.til_work_position;
      TextInputLayout tilWorkPosition = rootView.findViewById(id);
      if (tilWorkPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private field,
      // giving the same object as root.
      return new FragmentCvEditExperienceBinding((ConstraintLayout) rootView, buttonSaveExperience,
          constraintSaveExperience, fieldCityExperiences, fieldCompanyName, fieldFinishWork,
          fieldResponsibilityOnWork, fieldStartsWork, fieldWorkPosition, mainExperiences, progress,
          root, scrollFilter, switchToThisDay, tilCityExperiences, tilCompanyName, tilFinishWork,
          tilResponsibilityOnWork, tilStartsWork, tilWorkPosition, toolbar);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "ru.melrivel.app2:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause. On this path no binding
    // object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
