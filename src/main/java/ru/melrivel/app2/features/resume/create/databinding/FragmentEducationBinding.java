/*
 * Binds the fragment_education layout: a ConstraintLayout root containing a toolbar, a scroll
 * area, four TextInputLayout/TextInputEditText pairs, a progress bar, a divider and an
 * ActionButton. Both inflate overloads build the tree and hand its root to bind. bind resolves
 * twelve children by id, one after another, and aborts with a NullPointerException naming the
 * first id it cannot find. searchParent is not looked up at all; it is the root view itself under
 * a second name.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

public final class FragmentEducationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final TextInputEditText etEducationLevel;

  @NonNull
  public final TextInputEditText etFinished;

  @NonNull
  public final TextInputEditText etInstitutionName;

  @NonNull
  public final TextInputEditText etSpeciality;

  @NonNull
  public final ProgressBar progress;

  /**
   * Refers to the same object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextInputLayout tilEducationLevel;

  @NonNull
  public final TextInputLayout tilFinished;

  @NonNull
  public final TextInputLayout tilInstitutionName;

  @NonNull
  public final TextInputLayout tilSpeciality;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the references, with no checks. bind is the path that guarantees every field comes
   * from one inflated tree.
   */
  public FragmentEducationBinding(@NonNull ConstraintLayout rootView, @NonNull View actionDivider,
      @NonNull ActionButton btnContinue, @NonNull TextInputEditText etEducationLevel,
      @NonNull TextInputEditText etFinished, @NonNull TextInputEditText etInstitutionName,
      @NonNull TextInputEditText etSpeciality, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout searchParent, @NonNull ScrollView svContent,
      @NonNull TextInputLayout tilEducationLevel, @NonNull TextInputLayout tilFinished,
      @NonNull TextInputLayout tilInstitutionName, @NonNull TextInputLayout tilSpeciality,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnContinue = btnContinue;
    this.etEducationLevel = etEducationLevel;
    this.etFinished = etFinished;
    this.etInstitutionName = etInstitutionName;
    this.etSpeciality = etSpeciality;
    this.progress = progress;
    this.searchParent = searchParent;
    this.svContent = svContent;
    this.tilEducationLevel = tilEducationLevel;
    this.tilFinished = tilFinished;
    this.tilInstitutionName = tilInstitutionName;
    this.tilSpeciality = tilSpeciality;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand afterwards, so
    // parent only shapes the layout params when attaching is off.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup runs only after every earlier one succeeded. For example, a missing etFinished
    // stops the chain at the fourth lookup, and the later children, such as tilSpeciality or
    // toolbar, are not searched.
    missingId: {
      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etEducationLevel;
      TextInputEditText etEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (etEducationLevel == null) {
        break missingId;
      }

      id = R.id.etFinished;
      TextInputEditText etFinished = ViewBindings.findChildViewById(rootView, id);
      if (etFinished == null) {
        break missingId;
      }

      id = R.id.etInstitutionName;
      TextInputEditText etInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (etInstitutionName == null) {
        break missingId;
      }

      id = R.id.etSpeciality;
      TextInputEditText etSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (etSpeciality == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root itself stands in as searchParent instead of being found by id. id is not changed
      // here, so this step can never be the one reported as missing.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tilEducationLevel;
      TextInputLayout tilEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tilEducationLevel == null) {
        break missingId;
      }

      id = R.id.tilFinished;
      TextInputLayout tilFinished = ViewBindings.findChildViewById(rootView, id);
      if (tilFinished == null) {
        break missingId;
      }

      id = R.id.tilInstitutionName;
      TextInputLayout tilInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (tilInstitutionName == null) {
        break missingId;
      }

      id = R.id.tilSpeciality;
      TextInputLayout tilSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tilSpeciality == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as searchParent. The cast requires
      // that root to be a ConstraintLayout.
      return new FragmentEducationBinding((ConstraintLayout) rootView, actionDivider, btnContinue,
          etEducationLevel, etFinished, etInstitutionName, etSpeciality, progress, searchParent,
          svContent, tilEducationLevel, tilFinished, tilInstitutionName, tilSpeciality, toolbar);
    }
    // Only a break reaches this point, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
