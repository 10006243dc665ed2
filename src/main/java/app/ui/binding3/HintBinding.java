package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a linear layout wrapping one hint text view.
 */
public final class HintBinding implements ViewBinding {
   public final LinearLayout root;
   public final AppCompatTextView hintText;

   public HintBinding(LinearLayout root, AppCompatTextView hintText) {
      this.root = root;
      this.hintText = hintText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
