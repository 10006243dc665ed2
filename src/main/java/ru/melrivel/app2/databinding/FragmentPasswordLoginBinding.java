package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * Binds the views of R.layout.fragment_password_login. Every field, the captcha views included,
 * must be in the layout, because bind() treats each of them as required.
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnPasswordContinue;

  @NonNull
  public final MaterialCheckBox captchaCheckBox;

  @NonNull
  public final ConstraintLayout captchaContent;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final ConstraintLayout passwordContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final AppCompatTextView titlePassword;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  public FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnPasswordContinue, @NonNull MaterialCheckBox captchaCheckBox,
      @NonNull ConstraintLayout captchaContent, @NonNull TextInputEditText etPassword,
      @NonNull AppCompatImageButton ivClose, @NonNull ConstraintLayout passwordContent,
      @NonNull ProgressBar progress, @NonNull NestedScrollView scrollContainer,
      @NonNull TextInputLayout tilPassword, @NonNull AppCompatTextView titlePassword,
      @NonNull AppCompatTextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnPasswordContinue = btnPasswordContinue;
    this.captchaCheckBox = captchaCheckBox;
    this.captchaContent = captchaContent;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.passwordContent = passwordContent;
    this.progress = progress;
    this.scrollContainer = scrollContainer;
    this.tilPassword = tilPassword;
    this.titlePassword = titlePassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is what gets bound, then adds it to parent only
   * when asked. Passing attachToParent true with a null parent throws.
   */
  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven required children in a fixed order and builds the binding only when all
   * are found; otherwise it throws naming the first missing id.
   */
  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the failed lookup, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.btnPasswordContinue;
      ActionButton btnPasswordContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordContinue == null) {
        break missingId;
      }

      // The captcha check box and its container are required even if the screen hides them, so
      // removing either from the layout makes every bind fail.
      id = R.id.captchaCheckBox;
      MaterialCheckBox captchaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (captchaCheckBox == null) {
        break missingId;
      }

      id = R.id.captchaContent;
      ConstraintLayout captchaContent = ViewBindings.findChildViewById(rootView, id);
      if (captchaContent == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.passwordContent;
      ConstraintLayout passwordContent = ViewBindings.findChildViewById(rootView, id);
      if (passwordContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.titlePassword;
      AppCompatTextView titlePassword = ViewBindings.findChildViewById(rootView, id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, btnPasswordContinue,
          captchaCheckBox, captchaContent, etPassword, ivClose, passwordContent, progress,
          scrollContainer, tilPassword, titlePassword, tvForgotPassword);
    }
    // The NullPointerException carries the resource name of the missing view, which points
    // straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
