/*
 * Binds R.layout.item_skill, whose RelativeLayout root contains a TextView found by the id
 * textView_diplomas_title. The root is exposed a second time through the field root.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemSkillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind takes both from the one root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textViewDiplomasTitle;

  public ItemSkillBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView textViewDiplomasTitle) {
    this.rootView = rootView;
    this.root = root;
    this.textViewDiplomasTitle = textViewDiplomasTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      // Since this is the only lookup, this id is the only one that can reach the error below.
      id = R.id.textView_diplomas_title;
      TextView textViewDiplomasTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiplomasTitle == null) {
        break missingId;
      }

      return new ItemSkillBinding((RelativeLayout) rootView, root, textViewDiplomasTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
