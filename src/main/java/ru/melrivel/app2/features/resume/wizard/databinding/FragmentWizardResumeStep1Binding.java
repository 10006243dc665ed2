/*
 * Binds the first resume wizard step layout to typed view references. inflate builds the view tree
 * from the layout, may add it to a parent, and then hands the root to bind. bind looks up each
 * required child by id in a fixed order. On the first missing view it throws with that id's
 * resource name; otherwise it wraps the root and the found views in a new binding. The binding
 * only holds final references, so callers read the views as fields and get the top view from
 * getRoot.
 */
package ru.melrivel.app2.features.resume.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Every field is assigned once in the constructor and points into the single view tree whose top
 * is root.
 */
public final class FragmentWizardResumeStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayoutCompat llBtnContinue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StepperView stepper;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final AppCompatTextView tvStep1Description;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views exactly as passed and checks none of them; bind is the path that
   * confirms each one exists before calling this.
   */
  public FragmentWizardResumeStep1Binding(@NonNull NestedScrollView root,
      @NonNull ActionButton btnContinue, @NonNull Group content, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull LinearLayoutCompat llBtnContinue, @NonNull ProgressBar progress,
      @NonNull StepperView stepper, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull AppCompatTextView tvStep1Description,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.content = content;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llBtnContinue = llBtnContinue;
    this.progress = progress;
    this.stepper = stepper;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvStep1Description = tvStep1Description;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same top view given to the constructor, typed as NestedScrollView rather than
    // plain View.
    return root;
  }

  @NonNull
  public static FragmentWizardResumeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root belongs to no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardResumeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_resume_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks a required id fails
    // here with bind's exception.
    return bind(root);
  }

  @NonNull
  public static FragmentWizardResumeStep1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order, so when several views are absent the message names the
    // first of them. For example, with both etName and tvTitle missing, it names etName.
    missingId: {
      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvStep1Description;
      AppCompatTextView tvStep1Description = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The cast requires the bound view
      // itself to be a NestedScrollView, or a ClassCastException is thrown.
      return new FragmentWizardResumeStep1Binding((NestedScrollView) rootView, btnContinue, content,
          etEmail, etName, etPhone, llBtnContinue, progress, stepper, tilEmail, tilName, tilPhone,
          tvStep1Description, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of the id left in place by the
    // break; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
