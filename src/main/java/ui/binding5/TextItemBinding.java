/*
 * View binding for a LinearLayout root holding a single TextView. The constructor stores both
 * references, and getRoot returns the layout.
 */
package ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  public TextItemBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
