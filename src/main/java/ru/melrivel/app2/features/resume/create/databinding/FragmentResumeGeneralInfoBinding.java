/*
 * Binds the views of the resume general-info layout, with its name, contact, birthday and family
 * fields, to typed fields so callers need no repeated findViewById calls. Both inflate overloads
 * build the view tree from R.layout.fragment_resume_general_info and hand the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only if every lookup
 * succeeds. Otherwise it throws, naming the first id in that order that was not found. The
 * resulting object just holds final references and keeps no other state.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.resume.create.R;

/**
 * Each public field points at a view inside one inflated tree, so all fields of one instance share
 * the same root and lifetime.
 */
public final class FragmentResumeGeneralInfoBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. It is the same instance as searchParent,
   * because bind passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbHasChildren;

  @NonNull
  public final MaterialCheckBox cbHasWorkRestriction;

  @NonNull
  public final MaterialCheckBox cbMarried;

  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etCitizenship;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etGender;

  @NonNull
  public final TextInputEditText etMetroStation;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSecondName;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is a second name for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout searchParent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilMetroStation;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSecondName;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final MaterialToolbar toolbar;

  // The contacts' verify buttons and hints that ResumeGeneralInfoFragment shows or hides.
  public final ActionButton abEmailVerify;
  public final ActionButton abPhoneVerify;
  public final AppCompatTextView tvEmailAdditional;
  public final AppCompatTextView tvPhoneAdditional;

  /**
   * Only assigns the arguments to fields, with no lookups or null checks. The guarantee that each
   * view exists and belongs to the same tree comes from the caller, which in this file is bind.
   */
  public FragmentResumeGeneralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnContinue,
      @NonNull MaterialCheckBox cbHasChildren, @NonNull MaterialCheckBox cbHasWorkRestriction,
      @NonNull MaterialCheckBox cbMarried, @NonNull TextInputEditText etBirthday,
      @NonNull TextInputEditText etCitizenship, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etGender, @NonNull TextInputEditText etMetroStation,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etSecondName,
      @NonNull TextInputEditText etSurname, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout searchParent, @NonNull ScrollView svContent,
      @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilCitizenship,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilMetroStation, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilSecondName, @NonNull TextInputLayout tilSurname,
      @NonNull MaterialToolbar toolbar, @NonNull ActionButton abEmailVerify,
      @NonNull ActionButton abPhoneVerify, @NonNull AppCompatTextView tvEmailAdditional,
      @NonNull AppCompatTextView tvPhoneAdditional) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnContinue = btnContinue;
    this.cbHasChildren = cbHasChildren;
    this.cbHasWorkRestriction = cbHasWorkRestriction;
    this.cbMarried = cbMarried;
    this.etBirthday = etBirthday;
    this.etCitizenship = etCitizenship;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etMetroStation = etMetroStation;
    this.etPhone = etPhone;
    this.etSecondName = etSecondName;
    this.etSurname = etSurname;
    this.progress = progress;
    this.searchParent = searchParent;
    this.svContent = svContent;
    this.tilBirthday = tilBirthday;
    this.tilCitizenship = tilCitizenship;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilMetroStation = tilMetroStation;
    this.tilPhone = tilPhone;
    this.tilSecondName = tilSecondName;
    this.tilSurname = tilSurname;
    this.toolbar = toolbar;
    this.abEmailVerify = abEmailVerify;
    this.abPhoneVerify = abPhoneVerify;
    this.tvEmailAdditional = tvEmailAdditional;
    this.tvPhoneAdditional = tvPhoneAdditional;
  }

  /**
   * Returns the stored root without searching again, so it is cheap to call repeatedly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater then has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static FragmentResumeGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root itself; the parent is only used to
    // build the root's layout params. Attaching, if asked, happens on the next line, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resume_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether the root was attached or not, the same id lookups run, so a layout missing a
    // required view fails here at inflate time.
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding. The root must be a ConstraintLayout containing
   * every required id, for example a view inflated from the same layout elsewhere.
   */
  @NonNull
  public static FragmentResumeGeneralInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. After a break it still names the view that
    // was not found, which the error message below reads.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the exception. The block is left normally only by returning a complete binding.
    missingId: {
      id = R.id.actionDivider;
      // ViewBindings.findChildViewById searches the root's descendants, so the view may sit at any
      // depth, for example inside svContent. It returns null when no descendant has the id.
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbHasChildren;
      MaterialCheckBox cbHasChildren = ViewBindings.findChildViewById(rootView, id);
      if (cbHasChildren == null) {
        break missingId;
      }

      id = R.id.cbHasWorkRestriction;
      MaterialCheckBox cbHasWorkRestriction = ViewBindings.findChildViewById(rootView, id);
      if (cbHasWorkRestriction == null) {
        break missingId;
      }

      id = R.id.cbMarried;
      MaterialCheckBox cbMarried = ViewBindings.findChildViewById(rootView, id);
      if (cbMarried == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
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

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etGender;
      TextInputEditText etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etMetroStation;
      TextInputEditText etMetroStation = ViewBindings.findChildViewById(rootView, id);
      if (etMetroStation == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSecondName;
      TextInputEditText etSecondName = ViewBindings.findChildViewById(rootView, id);
      if (etSecondName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast comes after the progress lookup. A root of the wrong type therefore fails with a
      // ClassCastException, not the missing-view message, but only once all earlier ids were
      // found.
      ConstraintLayout searchParent = (ConstraintLayout) rootView;

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tilBirthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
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

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilMetroStation;
      TextInputLayout tilMetroStation = ViewBindings.findChildViewById(rootView, id);
      if (tilMetroStation == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilSecondName;
      TextInputLayout tilSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tilSecondName == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      // The four contact views are checked after tilSurname and before toolbar, an order that
      // differs from the field order. If both a contact view and the toolbar are absent, the
      // contact view's id is the one reported.
      id = R.id.abEmailVerify;
      ActionButton abEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (abEmailVerify == null) {
        break missingId;
      }

      id = R.id.abPhoneVerify;
      ActionButton abPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (abPhoneVerify == null) {
        break missingId;
      }

      id = R.id.tvEmailAdditional;
      AppCompatTextView tvEmailAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdditional == null) {
        break missingId;
      }

      id = R.id.tvPhoneAdditional;
      AppCompatTextView tvPhoneAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAdditional == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all views in this block were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for rootView. The cast succeeds, since the same
      // cast for searchParent above already passed.
      return new FragmentResumeGeneralInfoBinding((ConstraintLayout) rootView, actionDivider,
          btnContinue, cbHasChildren, cbHasWorkRestriction, cbMarried, etBirthday, etCitizenship,
          etCity, etEmail, etFirstName, etGender, etMetroStation, etPhone, etSecondName, etSurname,
          progress, searchParent, svContent, tilBirthday, tilCitizenship, tilCity, tilEmail,
          tilFirstName, tilGender, tilMetroStation, tilPhone, tilSecondName, tilSurname, toolbar,
          abEmailVerify, abPhoneVerify, tvEmailAdditional, tvPhoneAdditional);
    }
    // Reached only through a break. For example, if tilEmail is absent, lookups through tilCity
    // succeed, id is left as R.id.tilEmail, and getResourceName turns it into its full
    // "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries the resource name,
    // so the offending id can be read from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
