/*
 * Binds the fragment_change_password layout. Its ConstraintLayout root holds a NestedScrollView, a
 * nested loginContent ConstraintLayout, a Barrier, a TextInputLayout with a TextInputEditText, a
 * MaterialCheckBox, two image buttons, an ActionButton, a ProgressBar and three text views, one of
 * them an OfferTextView. inflate builds the tree from the layout and passes its root to bind. bind
 * finds each of the thirteen children by id, in alphabetical order of field name, and only then
 * builds the binding. If any child is absent, bind throws a NullPointerException whose message
 * carries the resource name of the first one it missed.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.auth.ui.base.code.views.OfferTextView;

/**
 * Fields are public and final, so callers read the views directly and cannot replace them after
 * construction.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper but still a View, which is why findChildViewById can
   * return it like the other children.
   */
  @NonNull
  public final Barrier barrierNavigation;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbSber;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final ConstraintLayout loginContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final OfferTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order matches bind's lookup order after the root. Swapping two arguments of the same
   * type, such as ivBack and ivClose or tvDescription and tvTitle, would still compile but would
   * bind the wrong views.
   */
  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierNavigation, @NonNull ActionButton btnContinue,
      @NonNull MaterialCheckBox cbSber, @NonNull TextInputEditText etPassword,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageButton ivClose,
      @NonNull ConstraintLayout loginContent, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollContainer, @NonNull TextInputLayout tilPassword,
      @NonNull AppCompatTextView tvDescription, @NonNull OfferTextView tvOffer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierNavigation = barrierNavigation;
    this.btnContinue = btnContinue;
    this.cbSber = cbSber;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loginContent = loginContent;
    this.progress = progress;
    this.scrollContainer = scrollContainer;
    this.tilPassword = tilPassword;
    this.tvDescription = tvDescription;
    this.tvOffer = tvOffer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. Passing true would hand
    // bind the parent instead of that root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null here. addView runs before bind, so if bind fails the root stays
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. When an earlier child is absent,
      // the later children are never searched.
      id = R.id.barrierNavigation;
      Barrier barrierNavigation = ViewBindings.findChildViewById(rootView, id);
      if (barrierNavigation == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbSber;
      MaterialCheckBox cbSber = ViewBindings.findChildViewById(rootView, id);
      if (cbSber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loginContent;
      ConstraintLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      // scrollContainer and loginContent are searched from the root like every other child. Views
      // nested inside either of them are still found, because the search covers everything below
      // the root.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      OfferTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast of rootView to ConstraintLayout
      // is the one remaining point of failure.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, barrierNavigation,
          btnContinue, cbSber, etPassword, ivBack, ivClose, loginContent, progress, scrollContainer,
          tilPassword, tvDescription, tvOffer, tvTitle);
    }
    // Example: if tilPassword is absent, the first nine lookups succeed and id holds
    // R.id.tilPassword at the break. The exception message then ends with ":id/tilPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
