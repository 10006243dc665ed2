/*
 * View binding for a row whose outer ConstraintLayout root wraps an inner content layout with a
 * switch, a progress bar, a divider, and title, subtitle and value text. The constructor only
 * stores the references it is given. getRoot returns the outer root, not the inner content.
 */
package ui.binding5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is a second ConstraintLayout separate from root, and getRoot never returns it, so use
   * root when attaching the whole row.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  public SwitchItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial switchView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.root = root;
    this.content = content;
    this.divider = divider;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
