/*
 * Gives typed access to a checkbox row's title and check box. inflate adds the layout's views
 * straight into parent and binds parent itself, so getRoot returns the caller's container rather
 * than a new view. bind finds the title before the check box and throws naming the first id that
 * is missing.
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
 * Binds R.layout.melrivel_checkbox_layout: the row's title and its check box.
 */
public final class RabotaCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox checkBox;

  private RabotaCheckBoxBinding(@NonNull View rootView, @NonNull TextView tvTitle,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RabotaCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent, this two-argument call attaches the inflated views to it. That is
    // why the parent, not the returned view, is passed to bind next.
    inflater.inflate(R.layout.melrivel_checkbox_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RabotaCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new RabotaCheckBoxBinding(rootView, tvTitle, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
