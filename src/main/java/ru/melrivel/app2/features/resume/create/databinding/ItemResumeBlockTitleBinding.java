/*
 * Binds the item_resume_block_title layout: a LinearLayout root holding an icon image and a title
 * text view. inflate builds the tree and passes it to bind. bind finds both children by id and
 * throws NullPointerException with the resource name of the first one that is absent.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeBlockTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemResumeBlockTitleBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's LinearLayout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBlockTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the failed id. If ivIcon
    // exists but tvTitle does not, the message names tvTitle.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemResumeBlockTitleBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    // getResourceName returns the full package:type/entry name for the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
