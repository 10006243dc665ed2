/*
 * Binds the resume screen layout, whose ConstraintLayout root is also exposed as clContent, and
 * holds the publish button, progress bar, list and toolbar found inside it. inflate produces the
 * view tree and passes its root to bind. bind resolves the children in a fixed order and throws a
 * NullPointerException with the name of the first missing id, so a binding it returns has every
 * field set.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnResumePublish;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar pbContent;

  @NonNull
  public final RecyclerView rvResume;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResumeBinding(@NonNull ConstraintLayout rootView, @NonNull View actionDivider,
      @NonNull ActionButton btnResumePublish, @NonNull ConstraintLayout clContent,
      @NonNull ProgressBar pbContent, @NonNull RecyclerView rvResume,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnResumePublish = btnResumePublish;
    this.clContent = clContent;
    this.pbContent = pbContent;
    this.rvResume = rvResume;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the root is what bind receives. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_resume, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order actionDivider, btnResumePublish, pbContent, rvResume, toolbar decides which id
      // is reported when several are missing; only the first is named.
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnResumePublish;
      ActionButton btnResumePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnResumePublish == null) {
        break missingId;
      }

      // clContent is the root itself, not a child found by id, so it has no missing-id check. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.pbContent;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      id = R.id.rvResume;
      RecyclerView rvResume = ViewBindings.findChildViewById(rootView, id);
      if (rvResume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResumeBinding((ConstraintLayout) rootView, actionDivider,
          btnResumePublish, clContent, pbContent, rvResume, toolbar);
    }
    // Reached only through a break, with id left at the lookup that returned null. The resulting
    // message reads "Missing required view with ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
