/*
 * Gives typed access to the item_sublist_empty layout, whose LinearLayout root holds a single
 * message text. inflate builds the view, optionally adds it to a parent, and hands it to bind,
 * which looks up the text by id and throws NullPointerException naming that id if it is absent.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemSublistEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  public ItemSublistEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEmptyMessage) {
    this.rootView = rootView;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSublistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSublistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so the returned binding always wraps the item
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_sublist_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSublistEmptyBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is thrown inline instead of through a labeled
    // block.
    int id = R.id.tvEmptyMessage;
    AppCompatTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
    if (tvEmptyMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a LinearLayout; another root type throws
    // ClassCastException.
    return new ItemSublistEmptyBinding((LinearLayout) rootView, tvEmptyMessage);
  }
}
