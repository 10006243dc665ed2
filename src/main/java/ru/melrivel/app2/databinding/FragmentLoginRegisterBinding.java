/*
 * Collects the views of the fragment_login_register layout into typed, non-null fields: sixteen
 * direct views and two nested bindings for included layouts. The inflate overloads build the tree
 * and pass its root to bind. bind looks up every id in a fixed order, wraps the two include roots
 * in their own bindings, and only then calls the private constructor, so a finished instance never
 * has a missing view. Any absent id ends the lookups early and raises an exception that names that
 * id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.authorization.ui.views.OfferTextView;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonFbLogin;

  @NonNull
  public final ImageButton buttonGoogleLogin;

  @NonNull
  public final ImageButton buttonMailRuLogin;

  @NonNull
  public final ImageButton buttonOkLogin;

  @NonNull
  public final MaterialButton buttonSberbankLogin;

  @NonNull
  public final MaterialButton buttonSignup;

  @NonNull
  public final ImageButton buttonVkLogin;

  @NonNull
  public final ImageButton buttonYandexLogin;

  @NonNull
  public final TextInputEditText editTextPhoneOrEmail;

  /**
   * Looked up and cast like any other view; bind requires its element to be a ConstraintLayout
   * Group.
   */
  @NonNull
  public final Group grContent;

  @NonNull
  public final ProgressBar loading;

  /**
   * bind casts to this custom view type, so the matching element in the layout must be an
   * OfferTextView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final OfferTextView offerText;

  /**
   * Holds the nested binding of the included layout, not the include's root view; the views inside
   * that include are reached through this object's own fields.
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
  public final TextInputLayout textInputPhoneOrEmail;

  /**
   * Private, so instances come only from bind, either directly or through inflate. Several
   * parameters share a type (six ImageButtons, two MaterialButtons), so a swapped argument in the
   * call at the end of bind would still compile; keep the order aligned with that call.
   */
  private FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFbLogin, @NonNull ImageButton buttonGoogleLogin,
      @NonNull ImageButton buttonMailRuLogin, @NonNull ImageButton buttonOkLogin,
      @NonNull MaterialButton buttonSberbankLogin, @NonNull MaterialButton buttonSignup,
      @NonNull ImageButton buttonVkLogin, @NonNull ImageButton buttonYandexLogin,
      @NonNull TextInputEditText editTextPhoneOrEmail, @NonNull Group grContent,
      @NonNull ProgressBar loading, @NonNull OfferTextView offerText,
      @NonNull IncludeSeparatorSocialNetworkBinding separateSocial,
      @NonNull IncludeSeparatorOrBinding separatorSber,
      @NonNull LinearLayout socialLoginContainer, @NonNull View spaceView,
      @NonNull AppCompatTextView subTitleSber, @NonNull TextInputLayout textInputPhoneOrEmail) {
    this.rootView = rootView;
    this.buttonFbLogin = buttonFbLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.buttonMailRuLogin = buttonMailRuLogin;
    this.buttonOkLogin = buttonOkLogin;
    this.buttonSberbankLogin = buttonSberbankLogin;
    this.buttonSignup = buttonSignup;
    this.buttonVkLogin = buttonVkLogin;
    this.buttonYandexLogin = buttonYandexLogin;
    this.editTextPhoneOrEmail = editTextPhoneOrEmail;
    this.grContent = grContent;
    this.loading = loading;
    this.offerText = offerText;
    this.separateSocial = separateSocial;
    this.separatorSber = separatorSber;
    this.socialLoginContainer = socialLoginContainer;
    this.spaceView = spaceView;
    this.subTitleSber = subTitleSber;
    this.textInputPhoneOrEmail = textInputPhoneOrEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from XML are not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand below; the parent still lets the
    // root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers must pair true
    // with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path: any null lookup breaks out to the code after
    // it, with id left on the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in this
      // sequence is reported.
      id = R.id.button_fb_login;
      ImageButton buttonFbLogin = (ImageButton) rootView.findViewById(id);
      if (buttonFbLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      ImageButton buttonGoogleLogin = (ImageButton) rootView.findViewById(id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.button_mail_ru_login;
      ImageButton buttonMailRuLogin = (ImageButton) rootView.findViewById(id);
      if (buttonMailRuLogin == null) {
        break missingId;
      }

      id = R.id.button_ok_login;
      ImageButton buttonOkLogin = (ImageButton) rootView.findViewById(id);
      if (buttonOkLogin == null) {
        break missingId;
      }

      id = R.id.button_sberbank_login;
      MaterialButton buttonSberbankLogin = (MaterialButton) rootView.findViewById(id);
      if (buttonSberbankLogin == null) {
        break missingId;
      }

      id = R.id.button_signup;
      MaterialButton buttonSignup = (MaterialButton) rootView.findViewById(id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.button_vk_login;
      ImageButton buttonVkLogin = (ImageButton) rootView.findViewById(id);
      if (buttonVkLogin == null) {
        break missingId;
      }

      id = R.id.button_yandex_login;
      ImageButton buttonYandexLogin = (ImageButton) rootView.findViewById(id);
      if (buttonYandexLogin == null) {
        break missingId;
      }

      id = R.id.editText_phone_or_email;
      TextInputEditText editTextPhoneOrEmail = (TextInputEditText) rootView.findViewById(id);
      if (editTextPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.gr_content;
      Group grContent = (Group) rootView.findViewById(id);
      if (grContent == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.offerText;
      OfferTextView offerText = (OfferTextView) rootView.findViewById(id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.separate_social;
      // The include is found by the include's own id, so the layout must give the include element
      // this id for the lookup to succeed.
      View separateSocial = rootView.findViewById(id);
      if (separateSocial == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the include's root and can throw its own
      // missing-view exception before any of the later ids here are checked.
      IncludeSeparatorSocialNetworkBinding binding_separateSocial = IncludeSeparatorSocialNetworkBinding.bind(separateSocial);

      id = R.id.separator_sber;
      View separatorSber = rootView.findViewById(id);
      if (separatorSber == null) {
        break missingId;
      }
      IncludeSeparatorOrBinding binding_separatorSber = IncludeSeparatorOrBinding.bind(separatorSber);

      id = R.id.socialLoginContainer;
      LinearLayout socialLoginContainer = (LinearLayout) rootView.findViewById(id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subTitleSber;
      AppCompatTextView subTitleSber = (AppCompatTextView) rootView.findViewById(id);
      if (subTitleSber == null) {
        break missingId;
      }

      id = R.id.textInput_phone_or_email;
      TextInputLayout textInputPhoneOrEmail = (TextInputLayout) rootView.findViewById(id);
      if (textInputPhoneOrEmail == null) {
        break missingId;
      }

      // Both include slots receive the nested bindings rather than the raw views found for them.
      return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, buttonFbLogin,
          buttonGoogleLogin, buttonMailRuLogin, buttonOkLogin, buttonSberbankLogin, buttonSignup,
          buttonVkLogin, buttonYandexLogin, editTextPhoneOrEmail, grContent, loading, offerText,
          binding_separateSocial, binding_separatorSber, socialLoginContainer, spaceView,
          subTitleSber, textInputPhoneOrEmail);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id; it runs only after the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
