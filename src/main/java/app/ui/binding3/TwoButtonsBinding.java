/*
 * Holds a ConstraintLayout root and two action buttons exactly as given, and getRoot returns the
 * layout. The constructor does no lookup or null check, so the caller supplies the views in root,
 * primary, secondary order.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class TwoButtonsBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ActionButton primaryButton;
   public final ActionButton secondaryButton;

   public TwoButtonsBinding(ConstraintLayout root, ActionButton primaryButton, ActionButton secondaryButton) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
