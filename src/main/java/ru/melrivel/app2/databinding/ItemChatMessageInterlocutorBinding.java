/*
 * Binds item_chat_message_interlocutor, a ConstraintLayout root with two TextViews, message and
 * title. Both inflate overloads pass the inflated root to bind. bind looks up message and then
 * title, and builds the binding only once both are found.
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

public final class ItemChatMessageInterlocutorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public ItemChatMessageInterlocutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView title) {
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
  public static ItemChatMessageInterlocutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets parent supply layout parameters while
   * the return value stays this layout's root. Passing attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ItemChatMessageInterlocutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_interlocutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageInterlocutorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // message is checked before title, so a layout lacking both reports message. id always names
    // the lookup that failed, because it is reassigned just before each search.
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

      return new ItemChatMessageInterlocutorBinding((ConstraintLayout) rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
