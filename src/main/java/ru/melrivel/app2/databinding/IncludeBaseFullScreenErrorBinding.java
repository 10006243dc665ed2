/*
 * Binds the include_base_full_screen_error layout: its action button, icon, content container,
 * title and message. inflate adds the layout's views to a caller-supplied parent and then hands
 * that parent to bind, so the parent becomes the binding's root. bind stops at the first missing
 * id and throws with its resource name, as in the other bindings.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class IncludeBaseFullScreenErrorBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; through inflate that is
   * the caller's parent, not a view taken from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnFullScreenErrorAction;

  @NonNull
  public final AppCompatImageView ivFullScreenErrorIcon;

  @NonNull
  public final LinearLayout llFullScreenErrorContent;

  @NonNull
  public final TextView tvFullScreenErrorMessage;

  @NonNull
  public final TextView tvFullScreenErrorTitle;

  public IncludeBaseFullScreenErrorBinding(@NonNull View rootView,
      @NonNull MaterialButton btnFullScreenErrorAction,
      @NonNull AppCompatImageView ivFullScreenErrorIcon,
      @NonNull LinearLayout llFullScreenErrorContent, @NonNull TextView tvFullScreenErrorMessage,
      @NonNull TextView tvFullScreenErrorTitle) {
    this.rootView = rootView;
    this.btnFullScreenErrorAction = btnFullScreenErrorAction;
    this.ivFullScreenErrorIcon = ivFullScreenErrorIcon;
    this.llFullScreenErrorContent = llFullScreenErrorContent;
    this.tvFullScreenErrorMessage = tvFullScreenErrorMessage;
    this.tvFullScreenErrorTitle = tvFullScreenErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: parent is required, and a null parent throws
   * NullPointerException with message "parent" before any inflation. The two-argument inflate
   * attaches the new views to parent, so calling this twice on one parent adds the layout's views
   * twice.
   */
  @NonNull
  public static IncludeBaseFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_base_full_screen_error, parent);
    // Binds parent rather than the inflated result, because the looked-up views now sit inside
    // parent.
    return bind(parent);
  }

  @NonNull
  public static IncludeBaseFullScreenErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it naming the failed view. When all five
    // views are found, the constructor receives rootView unchanged and uncast.
    missingId: {
      id = R.id.btnFullScreenErrorAction;
      MaterialButton btnFullScreenErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenErrorAction == null) {
        break missingId;
      }

      id = R.id.ivFullScreenErrorIcon;
      AppCompatImageView ivFullScreenErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenErrorIcon == null) {
        break missingId;
      }

      id = R.id.llFullScreenErrorContent;
      LinearLayout llFullScreenErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreenErrorContent == null) {
        break missingId;
      }

      id = R.id.tvFullScreenErrorMessage;
      TextView tvFullScreenErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFullScreenErrorTitle;
      TextView tvFullScreenErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenErrorTitle == null) {
        break missingId;
      }

      return new IncludeBaseFullScreenErrorBinding(rootView, btnFullScreenErrorAction,
          ivFullScreenErrorIcon, llFullScreenErrorContent, tvFullScreenErrorMessage,
          tvFullScreenErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
