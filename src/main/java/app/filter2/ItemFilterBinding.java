/*
 * Binds a filter row's view. bind finds editText under the given root, and the binding keeps both,
 * so getRoot returns the same view bind was given. The constructor is private, so bind is the only
 * way to get one.
 */
package app.filter2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding of a filter row that shows its value in a read-only text field (editText).
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  private ItemFilterBinding(@NonNull View rootView, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id = R.id.editText;
    EditText editText = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails here, at bind time, with the full resource name of R.id.editText in
    // the message.
    if (editText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFilterBinding(rootView, editText);
  }
}
