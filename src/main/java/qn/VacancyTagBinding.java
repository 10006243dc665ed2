/*
 * Binds a tag layout. inflate adds the layout's views straight into the given parent, and bind
 * then finds the text and icon views by id under that view, throwing as soon as either is absent.
 */
package qn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binds R.layout.vacancy_tag, a merge layout inflated into its parent card: the tag's text and
 * icon.
 */
public final class VacancyTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView iconView;

  private VacancyTagBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.textView = textView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VacancyTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to parent and not returned, so binding runs on parent, which becomes
    // the binding's root.
    inflater.inflate(R.layout.vacancy_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static VacancyTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, and id
    // still holds the id just tried, so the message names the missing view.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new VacancyTagBinding(rootView, textView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
