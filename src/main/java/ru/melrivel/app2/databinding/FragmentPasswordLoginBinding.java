/*
 * Wraps the password sign-in layout in an object with typed references to its twelve required
 * widgets. The inflate overloads create the view tree and pass it to bind. bind checks each id in
 * a fixed order and either throws naming the first absent one or calls the constructor with all of
 * them. Every field is final and set once, so the object holds no state beyond these references.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * Binds the views of R.layout.fragment_password_login (the v6 password sign-in, PasswordLoginFragment). Every
 * field, the captcha views included, must be in the layout, because bind() treats each of them as required.
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
  /**
   * bind casts the view it gets to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout captchaContent;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final TextInputLayout firstLayout;

  /**
   * Shares its type with etPassword, so mixing the two up compiles cleanly; callers must pick by
   * field.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final LinearLayout passwordContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * Assigns fields without checks; going through bind is what ensures every reference exists.
   */
  public FragmentPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton, @NonNull LinearLayout captchaContent, @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageButton clearButton, @NonNull TextInputEditText etPassword, @NonNull AppCompatTextView firstLabel, @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText nameInput, @NonNull LinearLayout passwordContent, @NonNull ProgressBar progress, @NonNull AppCompatTextView secondLabel, @NonNull TextInputLayout secondLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captchaContent = captchaContent;
    this.checkBox = checkBox;
    this.clearButton = clearButton;
    this.etPassword = etPassword;
    this.firstLabel = firstLabel;
    this.firstLayout = firstLayout;
    this.nameInput = nameInput;
    this.passwordContent = passwordContent;
    this.progress = progress;
    this.secondLabel = secondLabel;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params; the caller
    // supplies them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach false, the root gets layout params from the parent and is returned
    // itself, which bind requires; attach true would return the parent.
    View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each required child in a fixed order and fails on the first one missing. */
  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after any break this variable still names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.captchaContent;
      LinearLayout captchaContent = ViewBindings.findChildViewById(rootView, id);
      if (captchaContent == null) {
        break missingId;
      }
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // Lookups are scoped to this root, so clearButton and progress ids reused by other layouts
      // resolve only to views in this one.
      id = R.id.clearButton;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.firstLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.passwordContent;
      LinearLayout passwordContent = ViewBindings.findChildViewById(rootView, id);
      if (passwordContent == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.secondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPasswordLoginBinding((LinearLayout) rootView, actionButton, captchaContent, checkBox, clearButton, etPassword, firstLabel, firstLayout, nameInput, passwordContent, progress, secondLabel, secondLayout);
    }
    // Maps the numeric id to a package:type/entry resource name; an absent secondLayout, for
    // instance, is reported with a name ending in id/secondLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a layout missing even one view yields no partial
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
