/*
 * Binds the item_views_notifications layout: a date text, a message text, an icon image over a
 * background frame and a separator view, all under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up the five children in order and fails on the first one that is
 * absent. The root field and rootView are the same object, exposed under two names.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemViewsNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateViewsNotifications;

  @NonNull
  public final FrameLayout iconBgNotifications;

  @NonNull
  public final ImageView iconImgNotifications;

  @NonNull
  public final View lastSeparatorNotifications;

  @NonNull
  public final TextView messageViewsNotifications;

  /**
   * Same instance as rootView, because bind casts the one root view for both, so state changed
   * through one reference is visible through the other.
   */
  @NonNull
  public final ConstraintLayout root;

  public ItemViewsNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateViewsNotifications, @NonNull FrameLayout iconBgNotifications,
      @NonNull ImageView iconImgNotifications, @NonNull View lastSeparatorNotifications,
      @NonNull TextView messageViewsNotifications, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.dateViewsNotifications = dateViewsNotifications;
    this.iconBgNotifications = iconBgNotifications;
    this.iconImgNotifications = iconImgNotifications;
    this.lastSeparatorNotifications = lastSeparatorNotifications;
    this.messageViewsNotifications = messageViewsNotifications;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits the parent to supplying layout params, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_views_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewsNotificationsBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup so the message after the labeled block can name
    // whichever view was missing. For example, it names last_separator_notifications when the
    // first three lookups succeed.
    int id;
    missingId: {
      id = R.id.date_views_notifications;
      TextView dateViewsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (dateViewsNotifications == null) {
        break missingId;
      }

      id = R.id.icon_bg_notifications;
      FrameLayout iconBgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconBgNotifications == null) {
        break missingId;
      }

      id = R.id.icon_img_notifications;
      ImageView iconImgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconImgNotifications == null) {
        break missingId;
      }

      id = R.id.last_separator_notifications;
      View lastSeparatorNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lastSeparatorNotifications == null) {
        break missingId;
      }

      id = R.id.message_views_notifications;
      TextView messageViewsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (messageViewsNotifications == null) {
        break missingId;
      }

      // The root is not looked up by ID, since it is the view passed in. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout, before the constructor is
      // reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemViewsNotificationsBinding((ConstraintLayout) rootView,
          dateViewsNotifications, iconBgNotifications, iconImgNotifications,
          lastSeparatorNotifications, messageViewsNotifications, root);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns that
    // ID into a readable "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
