/*
 * Binds the item_notification_view_header layout: a ConstraintLayout root containing one TextView
 * with id title. inflate creates the tree and calls bind, which fails with a NullPointerException
 * naming title if it is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemNotificationViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, since bind returns a binding only after finding this view.
   */
  @NonNull
  public final TextView title;

  private ItemNotificationViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params and added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationViewHeaderBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name.
    int id;
    missingId: {
      // findViewById checks the root and all its descendants, so the title view may sit at any
      // depth in the layout.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The root is cast to ConstraintLayout only after the title was found; a different root type
      // throws ClassCastException.
      return new ItemNotificationViewHeaderBinding((ConstraintLayout) rootView, title);
    }
    // id was set just before the break, so the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
