/*
 * View binding for a LinearLayout that holds a caption text view. bind finds the child with id
 * captionText and wraps it, using the passed layout as root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
   public final LinearLayout root;
   public final AppCompatTextView captionText;

   public CaptionBinding(LinearLayout root, AppCompatTextView captionText) {
      this.root = root;
      this.captionText = captionText;
   }

   public static CaptionBinding bind(LinearLayout view) {
      AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.captionText);
      // A missing child fails at once with a NullPointerException that names the resource, instead
      // of returning a binding with a null field.
      if (captionText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.captionText)));
      }
      return new CaptionBinding(view, captionText);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
