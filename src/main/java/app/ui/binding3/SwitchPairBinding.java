package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is itself a switch, with one further switch.
 */
public final class SwitchPairBinding implements ViewBinding {
   public final SwitchCompat root;
   public final SwitchCompat firstSwitch;

   public SwitchPairBinding(SwitchCompat root, SwitchCompat firstSwitch) {
      this.root = root;
      this.firstSwitch = firstSwitch;
   }

   /** The layout is the switch alone, so it is both the root and the switch. */
   public static SwitchPairBinding bind(SwitchCompat view) {
      return new SwitchPairBinding(view, view);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
