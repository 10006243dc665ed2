/*
 * Binds the fragment_professional_skills layout: a CoordinatorLayout root holding a toolbar, a
 * search field pair, a content ConstraintLayout, a RecyclerView of skills, a loading ProgressBar,
 * a divider and a save ActionButton. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds eight children by id in a fixed order and throws on the first absent one.
 * searchParent is filled from the root itself rather than found by id.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentProfessionalSkillsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnSave;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvProfessionalSkills;

  /**
   * Same object as rootView, assigned from the root cast rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout searchParent;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the references as given; callers that build the binding directly, instead of through
   * bind, must ensure all the views come from one hierarchy.
   */
  public FragmentProfessionalSkillsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnSave,
      @NonNull ConstraintLayout clContent, @NonNull TextInputEditText etSearch,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvProfessionalSkills,
      @NonNull CoordinatorLayout searchParent, @NonNull TextInputLayout tilSearch,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.pbLoading = pbLoading;
    this.rvProfessionalSkills = rvProfessionalSkills;
    this.searchParent = searchParent;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. addView afterwards makes it the parent's last
    // child, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_professional_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalSkillsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order matches the field order. If both etSearch and toolbar are absent, the message
    // names etSearch, because the chain stops at the fourth lookup.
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

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvProfessionalSkills;
      RecyclerView rvProfessionalSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvProfessionalSkills == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the rvProfessionalSkills id. Since this step
      // cannot break, that value never reaches the exception from this point.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast must succeed as a CoordinatorLayout, and that root fills both rootView and
      // searchParent.
      return new FragmentProfessionalSkillsBinding((CoordinatorLayout) rootView, actionDivider,
          btnSave, clContent, etSearch, pbLoading, rvProfessionalSkills, searchParent, tilSearch,
          toolbar);
    }
    // getResourceName converts the id that stopped the chain into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
