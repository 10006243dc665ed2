package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a plain text view, paired with another.
 */
public final class TextViewPairBinding implements ViewBinding {
   public final TextView root;
   public final TextView firstText;

   public TextViewPairBinding(TextView root, TextView firstText) {
      this.root = root;
      this.firstText = firstText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
