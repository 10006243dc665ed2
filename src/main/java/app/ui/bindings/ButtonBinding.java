package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the button row (layout button_item): the row is a single TextView, which is both the
 * root and the button ({@link #view}).
 */
public final class ButtonBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView view;

  public ButtonBinding(@NonNull TextView rootView, @NonNull TextView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    TextView textView = (TextView) rootView;
    return new ButtonBinding(textView, textView);
  }
}
