/*
 * Binds the driver-licenses layout, holding the save button, divider, progress bar, list and
 * toolbar inside a ConstraintLayout root that is also exposed as searchParent. inflate builds the
 * view tree and hands its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one absent, so a binding it returns has no null field.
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

public final class FragmentResumeDriverLicensesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnSave;

  @NonNull
  public final ProgressBar pbContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentResumeDriverLicensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnSave, @NonNull ProgressBar pbContent,
      @NonNull RecyclerView rvContent, @NonNull ConstraintLayout searchParent,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnSave = btnSave;
    this.pbContent = pbContent;
    this.rvContent = rvContent;
    this.searchParent = searchParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeDriverLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeDriverLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so the root,
    // not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_resume_driver_licenses, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeDriverLicensesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order actionDivider, btnSave, pbContent, rvContent, toolbar. With
      // pbContent and toolbar both absent, only pbContent is named.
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

      id = R.id.pbContent;
      ProgressBar pbContent = ViewBindings.findChildViewById(rootView, id);
      if (pbContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only its
      // children. This throws ClassCastException for a root that is not a ConstraintLayout, before
      // toolbar is checked.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentResumeDriverLicensesBinding((ConstraintLayout) rootView, actionDivider,
          btnSave, pbContent, rvContent, searchParent, toolbar);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
