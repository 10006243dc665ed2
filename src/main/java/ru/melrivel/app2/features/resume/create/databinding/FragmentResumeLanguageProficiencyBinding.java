/*
 * Binds the views of the resume language-proficiency layout: a RecyclerView for the content, a
 * loading indicator, a save button in an action container, and a toolbar. Both inflate overloads
 * inflate R.layout.fragment_resume_language_proficiency and pass the root to bind. bind resolves
 * each required child by id and returns a binding only when every view is found, otherwise it
 * throws with the missing id's name. The instance only holds final view references.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumeLanguageProficiencyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnSave;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Filled with the root view cast to CoordinatorLayout, not found by id, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout searchParent;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResumeLanguageProficiencyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnSave,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flActionContainer,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvContent,
      @NonNull CoordinatorLayout searchParent, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.flActionContainer = flActionContainer;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
    this.searchParent = searchParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeLanguageProficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeLanguageProficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent only supplies layout params.
    // Attaching happens next, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resume_language_proficiency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeLanguageProficiencyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the exception below, and id still holds
    // the id that was not found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ActionButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast follows the rvContent lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after the earlier ids were all found.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when the toolbar, the last lookup, was also found.
      return new FragmentResumeLanguageProficiencyBinding((CoordinatorLayout) rootView,
          actionDivider, btnSave, clContent, flActionContainer, pbLoading, rvContent, searchParent,
          toolbar);
    }
    // For example, if pbLoading is absent, the lookups before it succeed, id stays R.id.pbLoading,
    // and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
