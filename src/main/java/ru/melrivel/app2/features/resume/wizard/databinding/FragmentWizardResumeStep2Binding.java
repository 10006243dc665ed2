/*
 * Binds the second resume wizard step layout to typed view references. inflate builds the view
 * tree from the layout, may add it to a parent, and passes the root to bind. bind requires
 * seventeen children by id and throws on the first one missing. The constructor then fills nine
 * more fields by its own search from the root. Those nine are never checked, so they can hold
 * null, while every other field is guaranteed non-null when the binding comes from bind.
 */
package ru.melrivel.app2.features.resume.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.StepperView;
import ru.melrivel.app2.features.resume.wizard.R;

/**
 * Holds final references only; nothing here reacts to input or changes after construction.
 */
public final class FragmentWizardResumeStep2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final CheckBox cbHasWorkPermissions;

  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etCitizenship;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etWantedVacancy;

  @NonNull
  public final FrameLayout flHasWorkPermissionsContainer;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final LinearLayoutCompat llBtnContinue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilWantedVacancy;

  @NonNull
  public final AppCompatTextView tvTitle;

  /** The step's salary, gender, experience and education fields and the birth date's clear icon, found in the root. */
  public final TextInputLayout tilSalary;
  /**
   * These fields carry no NonNull mark. The constructor fills them with findViewById, which
   * returns null for an id absent from the tree, and bind does not test them.
   */
  public final TextInputEditText etSalary;
  public final TextInputLayout tilGender;
  public final TextInputEditText etGender;
  public final TextInputLayout tilExperience;
  public final TextInputEditText etExperience;
  public final TextInputLayout tilEducationLevel;
  public final TextInputEditText etEducationLevel;
  public final AppCompatImageView ivClear;

  /**
   * The first eighteen arguments are stored as given; the trailing lookups depend on root already
   * being the top of the same tree.
   */
  public FragmentWizardResumeStep2Binding(@NonNull NestedScrollView root,
      @NonNull ActionButton btnContinue, @NonNull CheckBox cbHasWorkPermissions,
      @NonNull Group content, @NonNull TextInputEditText etBirthDate,
      @NonNull TextInputEditText etCitizenship, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etWantedVacancy, @NonNull FrameLayout flHasWorkPermissionsContainer,
      @NonNull AppCompatImageView icBack, @NonNull LinearLayoutCompat llBtnContinue,
      @NonNull ProgressBar progress, @NonNull StepperView stepper, @NonNull TextInputLayout tilBirthDate,
      @NonNull TextInputLayout tilCitizenship, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilWantedVacancy, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.cbHasWorkPermissions = cbHasWorkPermissions;
    this.content = content;
    this.etBirthDate = etBirthDate;
    this.etCitizenship = etCitizenship;
    this.etCity = etCity;
    this.etWantedVacancy = etWantedVacancy;
    this.flHasWorkPermissionsContainer = flHasWorkPermissionsContainer;
    this.icBack = icBack;
    this.llBtnContinue = llBtnContinue;
    this.progress = progress;
    this.stepper = stepper;
    this.tilBirthDate = tilBirthDate;
    this.tilCitizenship = tilCitizenship;
    this.tilCity = tilCity;
    this.tilWantedVacancy = tilWantedVacancy;
    this.tvTitle = tvTitle;
    // Searches the whole subtree under root. A root that lacks these ids still builds the binding,
    // with the matching fields left null. Because findViewById is generic, a view of another type
    // under one of these ids fails the assignment with a ClassCastException.
    this.tilSalary = root.findViewById(R.id.tilSalary);
    this.etSalary = root.findViewById(R.id.etSalary);
    this.tilGender = root.findViewById(R.id.tilGender);
    this.etGender = root.findViewById(R.id.etGender);
    this.tilExperience = root.findViewById(R.id.tilExperience);
    this.etExperience = root.findViewById(R.id.etExperience);
    this.tilEducationLevel = root.findViewById(R.id.tilEducationLevel);
    this.etEducationLevel = root.findViewById(R.id.etEducationLevel);
    this.ivClear = root.findViewById(R.id.ivClear);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the top view passed in, typed as NestedScrollView.
    return root;
  }

  @NonNull
  public static FragmentWizardResumeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root belongs to no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardResumeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_resume_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs bind in both branches, so a missing required id fails after any attach has already
    // happened.
    return bind(root);
  }

  @NonNull
  public static FragmentWizardResumeStep2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, so the error names the first absent view in that order.
    // For example, with icBack and tvTitle both missing, it names icBack.
    missingId: {
      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbHasWorkPermissions;
      CheckBox cbHasWorkPermissions = ViewBindings.findChildViewById(rootView, id);
      if (cbHasWorkPermissions == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      TextInputEditText etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etWantedVacancy;
      TextInputEditText etWantedVacancy = ViewBindings.findChildViewById(rootView, id);
      if (etWantedVacancy == null) {
        break missingId;
      }

      id = R.id.flHasWorkPermissionsContainer;
      FrameLayout flHasWorkPermissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHasWorkPermissionsContainer == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.llBtnContinue;
      LinearLayoutCompat llBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContinue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stepper;
      StepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tilBirthDate;
      TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.tilCitizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilWantedVacancy;
      TextInputLayout tilWantedVacancy = ViewBindings.findChildViewById(rootView, id);
      if (tilWantedVacancy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen required lookups succeed. The cast requires the root
      // itself to be a NestedScrollView, and the constructor then runs the nine unchecked lookups.
      return new FragmentWizardResumeStep2Binding((NestedScrollView) rootView, btnContinue,
          cbHasWorkPermissions, content, etBirthDate, etCitizenship, etCity, etWantedVacancy,
          flHasWorkPermissionsContainer, icBack, llBtnContinue, progress, stepper, tilBirthDate,
          tilCitizenship, tilCity, tilWantedVacancy, tvTitle);
    }
    // Uses the id left by the break; getResourceName gives the package:type/entry form and throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
