package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.auth.ui.base.code.views.OfferTextView;

import zaltafen.sdk.auth.view.ZaltaFenButton;

/**
 * Binds the views of R.layout.fragment_new_login. Every field is non-null because bind() throws
 * before construction if any listed id is absent from the inflated tree.
 */
public final class FragmentNewLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnContinue;

  @NonNull
  public final ZaltaFenButton btnDalbeNex;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final ConstraintLayout loginContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout tilLogin;

  @NonNull
  public final AppCompatTextView titleLogin;

  @NonNull
  public final OfferTextView tvOffer;

  public FragmentNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnContinue, @NonNull ZaltaFenButton btnDalbeNex,
      @NonNull TextInputEditText etLogin, @NonNull AppCompatImageButton ivClose,
      @NonNull LinearLayout llSocial, @NonNull ConstraintLayout loginContent,
      @NonNull ProgressBar progress, @NonNull TextInputLayout tilLogin,
      @NonNull AppCompatTextView titleLogin, @NonNull OfferTextView tvOffer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDalbeNex = btnDalbeNex;
    this.etLogin = etLogin;
    this.ivClose = ivClose;
    this.llSocial = llSocial;
    this.loginContent = loginContent;
    this.progress = progress;
    this.tilLogin = tilLogin;
    this.titleLogin = titleLogin;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root element are not resolved against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view by hand afterwards, so the returned root
   * is always the inflated layout and never the parent. If attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and fails on the first one missing, so the error
   * names only that id.
   */
  @NonNull
  public static FragmentNewLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.btnContinue;
      ActionButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDalbeNex;
      ZaltaFenButton btnDalbeNex = ViewBindings.findChildViewById(rootView, id);
      if (btnDalbeNex == null) {
        break missingId;
      }

      id = R.id.etLogin;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSocial;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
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

      id = R.id.tilLogin;
      TextInputLayout tilLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilLogin == null) {
        break missingId;
      }

      id = R.id.titleLogin;
      AppCompatTextView titleLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleLogin == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      OfferTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // The cast assumes the passed root is the ConstraintLayout from this layout; a different
      // root type throws ClassCastException even when every child id is found.
      return new FragmentNewLoginBinding((ConstraintLayout) rootView, btnContinue, btnDalbeNex,
          etLogin, ivClose, llSocial, loginContent, progress, tilLogin, titleLogin, tvOffer);
    }
    // getResourceName turns the failed numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
