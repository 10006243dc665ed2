/*
 * View binding for a LinearLayout that holds a hint text view. bind finds the child with id
 * hintText and wraps it, using the passed layout as root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HintBinding implements ViewBinding {
   public final LinearLayout root;
   public final AppCompatTextView hintText;

   public HintBinding(LinearLayout root, AppCompatTextView hintText) {
      this.root = root;
      this.hintText = hintText;
   }

   public static HintBinding bind(LinearLayout view) {
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.hintText);
      // A missing child throws a NullPointerException that carries the resource name, so no
      // binding is built with a null hint view.
      if (hintText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.hintText)));
      }
      return new HintBinding(view, hintText);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
