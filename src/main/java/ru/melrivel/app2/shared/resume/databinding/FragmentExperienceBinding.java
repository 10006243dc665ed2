/*
 * Holds typed references to the views of a form layout with text inputs, a checkbox, a progress
 * bar, a toolbar and a continue button. inflate creates the layout and passes its root to bind,
 * which looks up each required child by id and stops at the first one that is absent. bind hands
 * the found views to the constructor, which stores them in final fields, so each binding stays
 * tied to one inflated hierarchy. The root must be a NestedScrollView, because bind casts it to
 * that type.
 */
package ru.melrivel.app2.shared.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.resume.R;

public final class FragmentExperienceBinding implements ViewBinding {
  /**
   * The root of the inflated layout; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbUntilNow;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etEndWork;

  @NonNull
  public final TextInputEditText etPosition;

  @NonNull
  public final TextInputEditText etStartWork;

  @NonNull
  public final FrameLayout flUntilNowContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilEndWork;

  @NonNull
  public final TextInputLayout tilPosition;

  @NonNull
  public final TextInputLayout tilStartWork;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views exactly as given, with no checks of its own. Through bind, each one has
   * already been found.
   */
  public FragmentExperienceBinding(@NonNull NestedScrollView rootView,
      @NonNull View actionDivider, @NonNull ActionButton btnContinue,
      @NonNull MaterialCheckBox cbUntilNow, @NonNull Group content, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etComment, @NonNull TextInputEditText etCompany,
      @NonNull TextInputEditText etEndWork, @NonNull TextInputEditText etPosition,
      @NonNull TextInputEditText etStartWork, @NonNull FrameLayout flUntilNowContainer,
      @NonNull ProgressBar progress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilComment, @NonNull TextInputLayout tilCompany,
      @NonNull TextInputLayout tilEndWork, @NonNull TextInputLayout tilPosition,
      @NonNull TextInputLayout tilStartWork, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.btnContinue = btnContinue;
    this.cbUntilNow = cbUntilNow;
    this.content = content;
    this.etCity = etCity;
    this.etComment = etComment;
    this.etCompany = etCompany;
    this.etEndWork = etEndWork;
    this.etPosition = etPosition;
    this.etStartWork = etStartWork;
    this.flUntilNowContainer = flUntilNowContainer;
    this.progress = progress;
    this.tilCity = tilCity;
    this.tilComment = tilComment;
    this.tilCompany = tilCompany;
    this.tilEndWork = tilEndWork;
    this.tilPosition = tilPosition;
    this.tilStartWork = tilStartWork;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container against which to resolve the root's layout
   * parameters.
   */
  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the inflated root itself and not the
    // parent. Attaching is then done by addView below.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null stops the search. Only after all children
   * are found is the root cast, which throws ClassCastException if it is not a NestedScrollView.
   */
  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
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

      id = R.id.cbUntilNow;
      MaterialCheckBox cbUntilNow = ViewBindings.findChildViewById(rootView, id);
      if (cbUntilNow == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: if etCity is absent, id still holds R.id.etCity when the break runs, so the
      // message below names etCity. The lookups after it are skipped.
      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etCompany;
      TextInputEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etEndWork;
      TextInputEditText etEndWork = ViewBindings.findChildViewById(rootView, id);
      if (etEndWork == null) {
        break missingId;
      }

      id = R.id.etPosition;
      TextInputEditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.etStartWork;
      TextInputEditText etStartWork = ViewBindings.findChildViewById(rootView, id);
      if (etStartWork == null) {
        break missingId;
      }

      id = R.id.flUntilNowContainer;
      FrameLayout flUntilNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUntilNowContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilEndWork;
      TextInputLayout tilEndWork = ViewBindings.findChildViewById(rootView, id);
      if (tilEndWork == null) {
        break missingId;
      }

      id = R.id.tilPosition;
      TextInputLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = R.id.tilStartWork;
      TextInputLayout tilStartWork = ViewBindings.findChildViewById(rootView, id);
      if (tilStartWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new FragmentExperienceBinding((NestedScrollView) rootView, actionDivider, btnContinue,
          cbUntilNow, content, etCity, etComment, etCompany, etEndWork, etPosition, etStartWork,
          flUntilNowContainer, progress, tilCity, tilComment, tilCompany, tilEndWork, tilPosition,
          tilStartWork, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, never in a null field, so callers cannot receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
