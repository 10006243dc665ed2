/*
 * Gives typed access to the views of the fragment_profile_unauthorized layout. The inflate
 * overloads create the tree from R.layout.fragment_profile_unauthorized and pass it to bind, which
 * checks 14 ids in a fixed order and builds the instance only when every one is found, throwing
 * otherwise. Each field is then a view under the root ConstraintLayout that getRoot returns.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentProfileUnauthorizedBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ConstraintLayout clHonorChannel;

  /**
   * Typed as AppCompatImageView, so the layout's profile_avatar view must be of that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView profileAvatar;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View separate;

  @NonNull
  public final View separate1;

  @NonNull
  public final View separate2;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final FrameLayout support;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHonorChannel;

  @NonNull
  public final AppCompatTextView tvHonorChannelTitle;

  @NonNull
  public final TextView versionApp;

  /**
   * Assigns the arguments unchanged; the null checks live in bind, not here.
   */
  public FragmentProfileUnauthorizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutTitle, @NonNull MaterialButton buttonLogin,
      @NonNull ConstraintLayout clHonorChannel, @NonNull AppCompatImageView profileAvatar,
      @NonNull View separate, @NonNull View separate1, @NonNull View separate2,
      @NonNull TextView subTitle, @NonNull FrameLayout support,
      @NonNull TextView textViewAppVersion, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvHonorChannel, @NonNull AppCompatTextView tvHonorChannelTitle,
      @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.buttonLogin = buttonLogin;
    this.clHonorChannel = clHonorChannel;
    this.profileAvatar = profileAvatar;
    this.separate = separate;
    this.separate1 = separate1;
    this.separate2 = separate2;
    this.subTitle = subTitle;
    this.support = support;
    this.textViewAppVersion = textViewAppVersion;
    this.toolbar = toolbar;
    this.tvHonorChannel = tvHonorChannel;
    this.tvHonorChannelTitle = tvHonorChannelTitle;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root element's layout attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters; when attachToParent is true it
   * must be non-null, as addView is then called on it before bind runs.
   */
  @NonNull
  public static FragmentProfileUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all 14 ids below; a missing id throws
   * NullPointerException before the root's type is ever cast.
   */
  @NonNull
  public static FragmentProfileUnauthorizedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any break exits here with id naming the lookup that failed; only a full run reaches the
    // return inside.
    missingId: {
      // If, say, subTitle and versionApp were both absent, subTitle is checked first, so its name
      // is the one reported.
      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.clHonorChannel;
      ConstraintLayout clHonorChannel = ViewBindings.findChildViewById(rootView, id);
      if (clHonorChannel == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      // The result is cast to AppCompatImageView on assignment, so a view with this id but another
      // class throws ClassCastException instead of being treated as missing.
      AppCompatImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.separate;
      View separate = ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      id = R.id.separate1;
      View separate1 = ViewBindings.findChildViewById(rootView, id);
      if (separate1 == null) {
        break missingId;
      }

      id = R.id.separate2;
      View separate2 = ViewBindings.findChildViewById(rootView, id);
      if (separate2 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.support;
      FrameLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.textView_app_version;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHonorChannel;
      AppCompatTextView tvHonorChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorChannel == null) {
        break missingId;
      }

      id = R.id.tvHonorChannelTitle;
      AppCompatTextView tvHonorChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorChannelTitle == null) {
        break missingId;
      }

      id = R.id.versionApp;
      TextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new FragmentProfileUnauthorizedBinding((ConstraintLayout) rootView, aboutTitle,
          buttonLogin, clHonorChannel, profileAvatar, separate, separate1, separate2, subTitle,
          support, textViewAppVersion, toolbar, tvHonorChannel, tvHonorChannelTitle, versionApp);
    }
    // Resolves the failed int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
