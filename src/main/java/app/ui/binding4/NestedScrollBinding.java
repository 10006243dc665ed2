/*
 * Holds the views of a scrolling screen as final fields: two action buttons and a title text. The
 * NestedScrollView itself is returned as the root view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class NestedScrollBinding implements ViewBinding {

   public final NestedScrollView root;
   public final ActionButton primaryButton;
   public final ActionButton secondaryButton;
   public final AppCompatTextView titleView;

   /**
    * Fields are assigned once here without any checks and are never changed afterwards.
    */
   public NestedScrollBinding(NestedScrollView root, ActionButton primaryButton, ActionButton secondaryButton, AppCompatTextView titleView) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.titleView = titleView;
   }

   @Override
   public View getRoot() {
      return root;
   }
}
