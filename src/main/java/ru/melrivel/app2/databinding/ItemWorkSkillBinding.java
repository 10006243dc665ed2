/*
 * Binds the item_work_skill layout: a CardView root, exposed as both rootView and root, containing
 * a title TextView. bind finds the title by ID and throws if it is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemWorkSkillBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView title;

  public ItemWorkSkillBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_work_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSkillBinding bind(@NonNull View rootView) {
    // The root cast happens before the lookup, so a root that is not a CardView fails with
    // ClassCastException even if the title is present.
    CardView root = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWorkSkillBinding((CardView) rootView, root, title);
    }
    // Reached only when title is absent. getResourceName gives its "package:type/entry" name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
