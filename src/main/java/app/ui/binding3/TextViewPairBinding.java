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

   /** The layout is the text view alone, so it is both the root and the text. */
   public static TextViewPairBinding bind(TextView view) {
      return new TextViewPairBinding(view, view);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
