/*
 * Wraps an inflated chat-message layout and keeps direct references to its two text views, so
 * callers do not look them up again. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child by id and throws at once if one is absent. bind can also be
 * called on a view that was inflated elsewhere.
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
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemChatMessageUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public ItemChatMessageUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params to the root; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attaching happens
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in order, so if both children are missing the exception names message, the first
    // id checked.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemChatMessageUserBinding((ConstraintLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
