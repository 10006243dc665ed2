/*
 * Holds the views of one screen rooted in a ConstraintLayout as final fields: two action buttons,
 * a close button, three groups, two plain separator views and a RecyclerView list. Callers read
 * them as fields, and getRoot returns the layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ListBinding implements ViewBinding {

   public final ConstraintLayout root;
   public final ActionButton primaryButton;
   public final View divider;
   public final ActionButton secondaryButton;
   public final Group groupA;
   public final Group groupB;
   public final Group groupC;
   public final ImageButton closeButton;
   public final View separator;
   public final RecyclerView list;

   /**
    * Each reference is assigned once here and never reassigned; nothing is checked, so whatever
    * the caller passes, including null, is stored as is.
    */
   public ListBinding(ConstraintLayout root, ActionButton primaryButton, View divider, ActionButton secondaryButton, Group groupA, Group groupB, Group groupC, ImageButton closeButton, View separator, RecyclerView list) {
      this.root = root;
      this.primaryButton = primaryButton;
      this.divider = divider;
      this.secondaryButton = secondaryButton;
      this.groupA = groupA;
      this.groupB = groupB;
      this.groupC = groupC;
      this.closeButton = closeButton;
      this.separator = separator;
      this.list = list;
   }

   @Override
   public View getRoot() {
      return root;
   }
}
