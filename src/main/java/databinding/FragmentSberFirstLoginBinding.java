/*
 * Gives the Sber-first sign-in screen typed access to its views from an already inflated root.
 * bind looks up the six children in order, stops at the first id it cannot find and throws a
 * NullPointerException carrying that id's resource name. Only when all six exist does it return a
 * binding whose root is the FrameLayout passed in; there is no inflate, so the view must already
 * exist.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.auth.ui.base.code.views.OfferTextView;

/**
 * Binding of the Sber-first sign-in screen (fragment_sber_first_login): the content with the close
 * button, the frame that takes the Sber ID button, the "another way" button and the offer text, and
 * the progress shown instead of the content while signing in.
 */
public final class FragmentSberFirstLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout loginContent;
  @NonNull
  public final AppCompatImageButton closeButton;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final OfferTextView offerText;
  @NonNull
  public final ProgressBar progress;

  /**
   * All fields are final and set once here; the private constructor leaves bind as the only way to
   * get an instance.
   */
  private FragmentSberFirstLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loginContent,
      @NonNull AppCompatImageButton closeButton, @NonNull FrameLayout frame, @NonNull AppCompatButton actionButton,
      @NonNull OfferTextView offerText, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loginContent = loginContent;
    this.closeButton = closeButton;
    this.frame = frame;
    this.actionButton = actionButton;
    this.offerText = offerText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSberFirstLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that after the break it still names the missing view,
    // e.g. a layout without offerText throws with offerText's resource name, not progress's.
    missingId: {
      id = R.id.loginContent;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.offerText;
      OfferTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The FrameLayout cast applies to the view passed in; a root of another type throws
      // ClassCastException.
      return new FragmentSberFirstLoginBinding((FrameLayout) rootView, loginContent, closeButton, frame,
          actionButton, offerText, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
