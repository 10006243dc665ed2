package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a text view, with a second text view alongside it.
 */
public final class TextPairBinding implements ViewBinding {
   public final AppCompatTextView root;
   public final AppCompatTextView firstText;

   public TextPairBinding(AppCompatTextView root, AppCompatTextView firstText) {
      this.root = root;
      this.firstText = firstText;
   }

   /** The layout is the text view alone, so it is both the root and the text. */
   public static TextPairBinding bind(AppCompatTextView view) {
      return new TextPairBinding(view, view);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
