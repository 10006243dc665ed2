/*
 * Wraps the inflated restore-password layout and hands out typed, final references to the form's
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated tree to bind, and both paths end in bind. bind looks up every required view once and
 * fails fast if any is absent, so a binding object exists only when all of them were found. The
 * fields never change after construction, so a caller can read them repeatedly without new
 * lookups. The root must be a ConstraintLayout, because bind casts it to one.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRecover;

  @NonNull
  public final Group content;

  @NonNull
  public final TextView goToRegistration;

  @NonNull
  public final TextInputEditText login;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the same object as rootView, since bind takes it from the root by a cast rather than
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout restorePasswordParent;

  @NonNull
  public final TextInputLayout textInputPhoneOrEmail;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRestorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRecover, @NonNull Group content,
      @NonNull TextView goToRegistration, @NonNull TextInputEditText login,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout restorePasswordParent,
      @NonNull TextInputLayout textInputPhoneOrEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRecover = buttonRecover;
    this.content = content;
    this.goToRegistration = goToRegistration;
    this.login = login;
    this.progress = progress;
    this.restorePasswordParent = restorePasswordParent;
    this.textInputPhoneOrEmail = textInputPhoneOrEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters have no parent to resolve against, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by the explicit addView, which needs a non-null parent whenever attachToParent is
    // true or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Views are checked in a fixed order, so when several are absent only the first one in this
    // order is named in the exception.
    missingId: {
      id = R.id.button_recover;
      MaterialButton buttonRecover = rootView.findViewById(id);
      if (buttonRecover == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.go_to_registration;
      TextView goToRegistration = rootView.findViewById(id);
      if (goToRegistration == null) {
        break missingId;
      }

      id = R.id.login;
      TextInputEditText login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // No lookup here: the cast throws ClassCastException if the root is not a ConstraintLayout,
      // before the remaining views are checked.
      ConstraintLayout restorePasswordParent = (ConstraintLayout) rootView;

      id = R.id.text_input_phone_or_email;
      TextInputLayout textInputPhoneOrEmail = rootView.findViewById(id);
      if (textInputPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRestorePasswordBinding((ConstraintLayout) rootView, buttonRecover,
          content, goToRegistration, login, progress, restorePasswordParent, textInputPhoneOrEmail,
          toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing toolbar, for example, is reported with the entry toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
