/*
 * Holds typed references to the views of the fragment_create_password layout, whose root is a
 * LinearLayout. The views are an inner content container, two password fields each wrapped in a
 * TextInputLayout, a progress bar, a send button and a skip text. Both inflate paths funnel into
 * bind, which resolves all eight children by id in a fixed order. bind returns a binding only when
 * every lookup succeeds, so each public field is non-null once construction returns.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordRepeat;

  @NonNull
  public final TextInputLayout passwordRepeatContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView skip;

  private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordRepeat,
      @NonNull TextInputLayout passwordRepeatContainer, @NonNull ProgressBar progress,
      @NonNull MaterialButton send, @NonNull TextView skip) {
    this.rootView = rootView;
    this.content = content;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordRepeat = passwordRepeat;
    this.passwordRepeatContainer = passwordRepeatContainer;
    this.progress = progress;
    this.send = send;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root still has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so that inflate returns
    // the layout root rather than parent; it is then added to parent explicitly. Passing true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: content, password, password_container, password_repeat,
    // password_repeat_container, progress, send, skip. If password_container is absent, id still
    // holds that id when the block is left, and the error names it even if later views are also
    // missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = (TextInputEditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = (TextInputLayout) rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_repeat;
      TextInputEditText passwordRepeat = (TextInputEditText) rootView.findViewById(id);
      if (passwordRepeat == null) {
        break missingId;
      }

      id = R.id.password_repeat_container;
      TextInputLayout passwordRepeatContainer = (TextInputLayout) rootView.findViewById(id);
      if (passwordRepeatContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = (MaterialButton) rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the root passed to bind to be this layout's
      // LinearLayout; another root type throws ClassCastException.
      return new FragmentCreatePasswordBinding((LinearLayout) rootView, content, password,
          passwordContainer, passwordRepeat, passwordRepeatContainer, progress, send, skip);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
