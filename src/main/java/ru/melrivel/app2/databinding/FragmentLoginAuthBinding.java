/*
 * Binds the fragment_login_auth layout to typed, final fields for its text inputs, buttons,
 * progress bar, a Group, a custom text view and two included separator layouts. inflate creates
 * the view tree and hands it to bind, and bind can also be called directly on an existing tree.
 * bind takes the root itself as one field, then looks up each other id in a fixed order and wraps
 * the two includes in their own bindings. It throws a NullPointerException naming the first id it
 * cannot find. Once built, the object only hands out these references.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.authorization.ui.views.OfferTextView;

/**
 * authFragment is the one field not looked up by id: it is the root view itself, so it and
 * getRoot() return the same object.
 */
public final class FragmentLoginAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup, so this field can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout authFragment;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final ImageButton buttonFbLogin;

  @NonNull
  public final ImageButton buttonGoogleLogin;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ImageButton buttonMailRuLogin;

  @NonNull
  public final ImageButton buttonOkLogin;

  @NonNull
  public final MaterialButton buttonSberbankLogin;

  @NonNull
  public final ImageButton buttonVkLogin;

  @NonNull
  public final ImageButton buttonYandexLogin;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, yet bind
   * still requires it to be present like any other view.
   */
  @NonNull
  public final Group grContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText login;

  /**
   * A custom view class from the app's own package; its lookup is cast to that class, just as the
   * standard widgets are cast to theirs.
   */
  @NonNull
  public final OfferTextView offerText;

  @NonNull
  public final TextInputEditText password;

  /**
   * Found by R.id.root and distinct from rootView; getRoot() returns rootView, not this scroll
   * view.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Nested bindings for the two included layouts, each built from the view that bind finds under
   * that id.
   */
  @NonNull
  public final IncludeSeparatorSocialNetworkBinding separateSocial;

  @NonNull
  public final IncludeSeparatorOrBinding separatorSber;

  @NonNull
  public final LinearLayout socialLoginContainer;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView subTitleSber;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhoneOrEmail;

  /**
   * Reachable only from bind. The argument order must match the single call there, so a change to
   * the view list means editing the field, this signature, the assignments and that call together.
   */
  private FragmentLoginAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authFragment, @NonNull Button btnForgotPassword,
      @NonNull ImageButton buttonFbLogin, @NonNull ImageButton buttonGoogleLogin,
      @NonNull MaterialButton buttonLogin, @NonNull ImageButton buttonMailRuLogin,
      @NonNull ImageButton buttonOkLogin, @NonNull MaterialButton buttonSberbankLogin,
      @NonNull ImageButton buttonVkLogin, @NonNull ImageButton buttonYandexLogin,
      @NonNull Group grContent, @NonNull ProgressBar loading, @NonNull TextInputEditText login,
      @NonNull OfferTextView offerText, @NonNull TextInputEditText password,
      @NonNull NestedScrollView root, @NonNull IncludeSeparatorSocialNetworkBinding separateSocial,
      @NonNull IncludeSeparatorOrBinding separatorSber, @NonNull LinearLayout socialLoginContainer,
      @NonNull View spaceView, @NonNull AppCompatTextView subTitleSber,
      @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputLayout textInputPhoneOrEmail) {
    this.rootView = rootView;
    this.authFragment = authFragment;
    this.btnForgotPassword = btnForgotPassword;
    this.buttonFbLogin = buttonFbLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonLogin = buttonLogin;
    this.buttonMailRuLogin = buttonMailRuLogin;
    this.buttonOkLogin = buttonOkLogin;
    this.buttonSberbankLogin = buttonSberbankLogin;
    this.buttonVkLogin = buttonVkLogin;
    this.buttonYandexLogin = buttonYandexLogin;
    this.grContent = grContent;
    this.loading = loading;
    this.login = login;
    this.offerText = offerText;
    this.password = password;
    this.root = root;
    this.separateSocial = separateSocial;
    this.separatorSber = separatorSber;
    this.socialLoginContainer = socialLoginContainer;
    this.spaceView = spaceView;
    this.subTitleSber = subTitleSber;
    this.textInputPassword = textInputPassword;
    this.textInputPhoneOrEmail = textInputPhoneOrEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is also the object held in authFragment.
    return rootView;
  }

  @NonNull
  public static FragmentLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the new root is what comes back; parent only
    // shapes its layout parameters, and the attach, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_login_auth, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id is reported only after the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The only normal exit from this block is the return at its end, so any path that reaches the
    // code after it has id set to the first lookup that failed, in the order these lookups run.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once, ahead of every missing-id check.
      ConstraintLayout authFragment = (ConstraintLayout) rootView;

      id = R.id.btn_forgot_password;
      // The generic findViewById casts at this assignment, so a view that has this id but a
      // different class throws ClassCastException rather than breaking out of the block.
      Button btnForgotPassword = rootView.findViewById(id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_fb_login;
      ImageButton buttonFbLogin = rootView.findViewById(id);
      if (buttonFbLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      ImageButton buttonGoogleLogin = rootView.findViewById(id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_mail_ru_login;
      ImageButton buttonMailRuLogin = rootView.findViewById(id);
      if (buttonMailRuLogin == null) {
        break missingId;
      }

      id = R.id.button_ok_login;
      ImageButton buttonOkLogin = rootView.findViewById(id);
      if (buttonOkLogin == null) {
        break missingId;
      }

      id = R.id.button_sberbank_login;
      MaterialButton buttonSberbankLogin = rootView.findViewById(id);
      if (buttonSberbankLogin == null) {
        break missingId;
      }

      id = R.id.button_vk_login;
      ImageButton buttonVkLogin = rootView.findViewById(id);
      if (buttonVkLogin == null) {
        break missingId;
      }

      id = R.id.button_yandex_login;
      ImageButton buttonYandexLogin = rootView.findViewById(id);
      if (buttonYandexLogin == null) {
        break missingId;
      }

      id = R.id.gr_content;
      Group grContent = rootView.findViewById(id);
      if (grContent == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      TextInputEditText login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.offerText;
      OfferTextView offerText = rootView.findViewById(id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.root;
      NestedScrollView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.separate_social;
      View separateSocial = rootView.findViewById(id);
      if (separateSocial == null) {
        break missingId;
      }
      // The included layout's root is handed to its binding class's bind, and only the resulting
      // nested object is kept.
      IncludeSeparatorSocialNetworkBinding binding_separateSocial = IncludeSeparatorSocialNetworkBinding.bind(separateSocial);

      id = R.id.separator_sber;
      View separatorSber = rootView.findViewById(id);
      if (separatorSber == null) {
        break missingId;
      }
      IncludeSeparatorOrBinding binding_separatorSber = IncludeSeparatorOrBinding.bind(separatorSber);

      id = R.id.socialLoginContainer;
      LinearLayout socialLoginContainer = rootView.findViewById(id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subTitleSber;
      AppCompatTextView subTitleSber = rootView.findViewById(id);
      if (subTitleSber == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone_or_email;
      TextInputLayout textInputPhoneOrEmail = rootView.findViewById(id);
      if (textInputPhoneOrEmail == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in authFragment, so the
      // first two constructor arguments refer to one view.
      return new FragmentLoginAuthBinding((ConstraintLayout) rootView, authFragment,
          btnForgotPassword, buttonFbLogin, buttonGoogleLogin, buttonLogin, buttonMailRuLogin,
          buttonOkLogin, buttonSberbankLogin, buttonVkLogin, buttonYandexLogin, grContent, loading,
          login, offerText, password, root, binding_separateSocial, binding_separatorSber,
          socialLoginContainer, spaceView, subTitleSber, textInputPassword, textInputPhoneOrEmail);
    }
    // getResourceName turns the failed numeric id into its readable resource name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
