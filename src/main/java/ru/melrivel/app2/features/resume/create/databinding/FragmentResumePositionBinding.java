/*
 * Holds direct references to the views of the resume position form so a fragment can reach them
 * without repeated lookups. Both inflate overloads build the fragment_resume_position layout and
 * end in bind. bind can also be called on a tree inflated elsewhere. It looks up each required
 * child by id and passes them all to the constructor, which then searches the tree for six further
 * views that bind does not require. getRoot hands back the top ConstraintLayout that the tree
 * hangs from.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumePositionBinding implements ViewBinding {
  /**
   * Top of the tree; getRoot returns it, and searchParent refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ActionButton btnAction;

  @NonNull
  public final MaterialCheckBox cbBusinessTrip;

  @NonNull
  public final MaterialCheckBox cbRelocation;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etExperience;

  @NonNull
  public final TextInputEditText etPosition;

  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final TextInputEditText etSchedule;

  @NonNull
  public final TextInputEditText etSpecialization;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not a separate view: bind puts the root itself into this slot, so searchParent == rootView.
   */
  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilExperience;

  @NonNull
  public final TextInputLayout tilPosition;

  @NonNull
  public final TextInputLayout tilSalary;

  @NonNull
  public final TextInputLayout tilSchedule;

  @NonNull
  public final TextInputLayout tilSpecialization;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The new form's schedule fields (FeatureToggles.isNewSchedulesEnabled), found in the root. */
  public final TextInputLayout tilOperatingSchedule;
  public final TextInputEditText etOperatingSchedule;
  public final TextInputLayout tilWorkHours;
  public final TextInputEditText etWorkHours;
  public final TextInputLayout tilEmployment;
  public final TextInputEditText etEmployment;

  /**
   * Stores what bind found, one argument per final field, and then fills the six optional schedule
   * fields by searching under rootView. A direct caller therefore gets those six looked up too,
   * from whatever tree rootView heads.
   */
  public FragmentResumePositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull AppBarLayout appBar, @NonNull ActionButton btnAction,
      @NonNull MaterialCheckBox cbBusinessTrip, @NonNull MaterialCheckBox cbRelocation,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etExperience,
      @NonNull TextInputEditText etPosition, @NonNull TextInputEditText etSalary,
      @NonNull TextInputEditText etSchedule, @NonNull TextInputEditText etSpecialization,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout searchParent,
      @NonNull ScrollView svContent, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilExperience, @NonNull TextInputLayout tilPosition,
      @NonNull TextInputLayout tilSalary, @NonNull TextInputLayout tilSchedule,
      @NonNull TextInputLayout tilSpecialization, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.cbBusinessTrip = cbBusinessTrip;
    this.cbRelocation = cbRelocation;
    this.etCity = etCity;
    this.etExperience = etExperience;
    this.etPosition = etPosition;
    this.etSalary = etSalary;
    this.etSchedule = etSchedule;
    this.etSpecialization = etSpecialization;
    this.progress = progress;
    this.searchParent = searchParent;
    this.svContent = svContent;
    this.tilCity = tilCity;
    this.tilExperience = tilExperience;
    this.tilPosition = tilPosition;
    this.tilSalary = tilSalary;
    this.tilSchedule = tilSchedule;
    this.tilSpecialization = tilSpecialization;
    this.toolbar = toolbar;
    // findViewById searches the root and everything below it, and returns null when the layout
    // holds no view with that id. These six fields carry no @NonNull, and bind never fails on
    // their absence, so callers must null-check them before use.
    this.tilOperatingSchedule = rootView.findViewById(R.id.tilOperatingSchedule);
    this.etOperatingSchedule = rootView.findViewById(R.id.etOperatingSchedule);
    this.tilWorkHours = rootView.findViewById(R.id.tilWorkHours);
    this.etWorkHours = rootView.findViewById(R.id.etWorkHours);
    this.tilEmployment = rootView.findViewById(R.id.tilEmployment);
    this.etEmployment = rootView.findViewById(R.id.etEmployment);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. LayoutInflater then has no parent to build
   * layout params from, so the root's own XML layout attributes are not applied.
   */
  @NonNull
  public static FragmentResumePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent. The root is then added to parent by hand when asked. parent still supplies layout
   * params, and it must be non-null whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentResumePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resume_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and returns a binding only when every one is
   * found; the first absent view ends the search. rootView must be a ConstraintLayout, because it
   * is cast both for the root and for searchParent.
   */
  @NonNull
  public static FragmentResumePositionBinding bind(@NonNull View rootView) {
    // Always holds the id searched for last, so after a break it names exactly the view that was
    // missing.
    int id;
    // A failed lookup leaves this labeled block and falls through to the error below it; only a
    // run where all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cbBusinessTrip;
      MaterialCheckBox cbBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbBusinessTrip == null) {
        break missingId;
      }

      id = R.id.cbRelocation;
      MaterialCheckBox cbRelocation = ViewBindings.findChildViewById(rootView, id);
      if (cbRelocation == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etExperience;
      TextInputEditText etExperience = ViewBindings.findChildViewById(rootView, id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.etPosition;
      TextInputEditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.etSalary;
      TextInputEditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.etSchedule;
      TextInputEditText etSchedule = ViewBindings.findChildViewById(rootView, id);
      if (etSchedule == null) {
        break missingId;
      }

      id = R.id.etSpecialization;
      TextInputEditText etSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialization == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is reused, so this step cannot break out of
      // the block.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilExperience;
      TextInputLayout tilExperience = ViewBindings.findChildViewById(rootView, id);
      if (tilExperience == null) {
        break missingId;
      }

      id = R.id.tilPosition;
      TextInputLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = R.id.tilSalary;
      TextInputLayout tilSalary = ViewBindings.findChildViewById(rootView, id);
      if (tilSalary == null) {
        break missingId;
      }

      id = R.id.tilSchedule;
      TextInputLayout tilSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tilSchedule == null) {
        break missingId;
      }

      id = R.id.tilSpecialization;
      TextInputLayout tilSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tilSpecialization == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResumePositionBinding((ConstraintLayout) rootView, actionDivider, appBar,
          btnAction, cbBusinessTrip, cbRelocation, etCity, etExperience, etPosition, etSalary,
          etSchedule, etSpecialization, progress, searchParent, svContent, tilCity, tilExperience,
          tilPosition, tilSalary, tilSchedule, tilSpecialization, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks. Example: if etSalary is absent, the lookups from
    // actionDivider through etPosition succeed and id is left at R.id.etSalary. The exception then
    // ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
