/*
 * Gives typed access to a filter row's checkbox and title text. inflate creates the row, adds it
 * to a parent only when asked, and passes the root to bind. bind looks up the checkbox and then
 * the text by id, and either returns a binding holding both or throws naming the id it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding for R.layout.item_search_filter_checkbox: a row holding a checkbox and its title.
 */
public final class ItemSearchFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvItem;

  private ItemSearchFilterCheckboxBinding(@NonNull View rootView, @NonNull CheckBox cbItem,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the row. Attaching happens
    // below only when asked, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.item_search_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the one error path while id still holds the id that failed. For
    // example, if cbItem is found but tvItem is not, the message names R.id.tvItem.
    missingId: {
      id = R.id.cbItem;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemSearchFilterCheckboxBinding(rootView, cbItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
