/*
 * Binds the third resume wizard step layout, which has a list, two action buttons, a back button,
 * a progress bar and a title. inflate builds the tree and may attach it to a parent before handing
 * the root to bind. bind finds the seven required children by id, throws on the first missing one,
 * and otherwise wraps them with the root, which must be a ConstraintLayout.
 */
package ru.melrivel.app2.features.resume.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.wizard.R;

/**
 * Every field is final and set once; all of them point into the one tree under root.
 */
public final class FragmentWizardResumeStep3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionButton btnAction;

  @NonNull
  public final ActionButton btnCompleteResume;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final LinearLayoutCompat llBtnContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views without checking them; bind does the existence checks before calling this.
   */
  public FragmentWizardResumeStep3Binding(@NonNull ConstraintLayout root,
      @NonNull ActionButton btnAction, @NonNull ActionButton btnCompleteResume,
      @NonNull AppCompatImageButton ivBack, @NonNull LinearLayoutCompat llBtnContainer,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnAction = btnAction;
    this.btnCompleteResume = btnCompleteResume;
    this.ivBack = ivBack;
    this.llBtnContainer = llBtnContainer;
    this.progress = progress;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static FragmentWizardResumeStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardResumeStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_resume_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardResumeStep3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups follow a fixed order, so with both ivBack and rvContent missing the message names
    // ivBack.
    missingId: {
      id = R.id.btnAction;
      ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCompleteResume;
      ActionButton btnCompleteResume = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteResume == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayoutCompat llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentWizardResumeStep3Binding((ConstraintLayout) rootView, btnAction,
          btnCompleteResume, ivBack, llBtnContainer, progress, rvContent, tvTitle);
    }
    // getResourceName turns the id left by the break into its package:type/entry name, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
