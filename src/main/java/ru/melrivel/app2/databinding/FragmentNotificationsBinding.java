/*
 * Gives the notifications screen's views typed references so callers avoid repeated lookups. Both
 * inflate overloads funnel into bind, which finds eight required children under the root in a
 * fixed order. It throws naming the first absent id, or else passes them with the root to the
 * constructor. Every field is final and set once.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Every field is non-null because bind refuses to construct the object unless all eight lookups
 * succeed.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting applies to all the views it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group notifyContent;

  @NonNull
  public final ProgressBar progressNotify;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields; presence checks happen in bind, not here.
   */
  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull Group notifyContent, @NonNull ProgressBar progressNotify,
      @NonNull RecyclerView recyclerNotifications, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.notifyContent = notifyContent;
    this.progressNotify = progressNotify;
    this.recyclerNotifications = recyclerNotifications;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root parent-derived layout params
    // yet returns the root itself, which bind needs; attach true would return the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the id being tried so the code after the block can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      // The Group is found like any other view, so it must carry this id in the layout even though
      // it only controls other views.
      id = R.id.notify_content;
      Group notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.progress_notify;
      ProgressBar progressNotify = ViewBindings.findChildViewById(rootView, id);
      if (progressNotify == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, imageViewLargeStar,
          layoutEmptyList, notifyContent, progressNotify, recyclerNotifications, textViewEmptyList,
          textViewNoFavoritesMessage, toolbar);
    }
    // Turns the numeric id into its package:type/entry name; for example, an absent toolbar is
    // reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
