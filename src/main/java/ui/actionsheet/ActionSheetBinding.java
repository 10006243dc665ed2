/*
 * View binding for a sheet layout whose ConstraintLayout root holds two action buttons, a close
 * button, a progress bar and a scroll view. The constructor only stores the references it is given
 * and neither inflates nor looks up any view. getRoot returns the root to callers that attach or
 * display the sheet.
 */
package ui.actionsheet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionButton primaryButton;

  @NonNull
  public final ActionButton secondaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  public ActionSheetBinding(@NonNull ConstraintLayout root, @NonNull ActionButton primaryButton,
      @NonNull ActionButton secondaryButton, @NonNull AppCompatImageButton closeButton,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  /**
   * The root is stored as a ConstraintLayout but returned as a View, because the ViewBinding
   * interface declares it that way.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
