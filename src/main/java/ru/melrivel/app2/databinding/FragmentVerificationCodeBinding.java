/*
 * Binds the fragment_verification_code layout to typed fields: a constraint Group, a logo, three
 * text views, a progress bar, a toolbar and a PinEntryEditText from an external pin library.
 * inflate creates the tree from the layout and calls bind. bind finds all eight views by id under
 * the root and builds the binding, or throws with the resource name of the first missing one. Once
 * built, every field is final and non-null.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ru.melrivel.app2.R;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group content;

  @NonNull
  public final TextView editPhoneOrEmail;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final TextView labelCodeSentInfo;

  @NonNull
  public final TextView labelEnterVerCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  private FragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group content, @NonNull TextView editPhoneOrEmail, @NonNull ImageView icLogo,
      @NonNull TextView labelCodeSentInfo, @NonNull TextView labelEnterVerCode,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.content = content;
    this.editPhoneOrEmail = editPhoneOrEmail;
    this.icLogo = icLogo;
    this.labelCodeSentInfo = labelCodeSentInfo;
    this.labelEnterVerCode = labelEnterVerCode;
    this.progress = progress;
    this.toolbar = toolbar;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params until a container gives it
    // some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // Adding the view here, after inflating with attach false, keeps root as the value passed to
    // bind. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Ids use snake_case resource names while the fields are camelCase; for example,
      // R.id.edit_phone_or_email maps to editPhoneOrEmail. Renaming an id in the layout changes
      // the constant this line needs.
      id = R.id.edit_phone_or_email;
      TextView editPhoneOrEmail = rootView.findViewById(id);
      if (editPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = rootView.findViewById(id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.label_code_sent_info;
      TextView labelCodeSentInfo = rootView.findViewById(id);
      if (labelCodeSentInfo == null) {
        break missingId;
      }

      id = R.id.label_enter_ver_code;
      TextView labelEnterVerCode = rootView.findViewById(id);
      if (labelEnterVerCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(id);
      if (txtPinEntry == null) {
        break missingId;
      }

      return new FragmentVerificationCodeBinding((ConstraintLayout) rootView, content,
          editPhoneOrEmail, icLogo, labelCodeSentInfo, labelEnterVerCode, progress, toolbar,
          txtPinEntry);
    }
    // This is reached only through a break, so id always holds an assigned value. For example, a
    // layout without the pin field yields a message ending in id/txt_pin_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
