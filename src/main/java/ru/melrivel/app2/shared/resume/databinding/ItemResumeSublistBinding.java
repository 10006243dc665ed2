/*
 * Binds a list item built on a ConstraintLayout that holds an image view and three text views.
 * inflate creates the item and passes its root to bind. bind finds the four children by id, throws
 * on the first one missing, and passes them to the constructor, which stores them in final fields.
 * The root itself is not looked up, only cast, so it must be a ConstraintLayout.
 */
package ru.melrivel.app2.shared.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.shared.resume.R;

public final class ItemResumeSublistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetails;

  @NonNull
  public final AppCompatTextView tvResumeSublistAdditional;

  @NonNull
  public final AppCompatTextView tvResumeSublistContent;

  @NonNull
  public final AppCompatTextView tvResumeSublistTitle;

  /**
   * Assigns the views as given, with no checks; bind is the path that ensures none are null.
   */
  public ItemResumeSublistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDetails, @NonNull AppCompatTextView tvResumeSublistAdditional,
      @NonNull AppCompatTextView tvResumeSublistContent,
      @NonNull AppCompatTextView tvResumeSublistTitle) {
    this.rootView = rootView;
    this.ivDetails = ivDetails;
    this.tvResumeSublistAdditional = tvResumeSublistAdditional;
    this.tvResumeSublistContent = tvResumeSublistContent;
    this.tvResumeSublistTitle = tvResumeSublistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, so root is always the item view. Attaching is done
    // separately below, and it throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_resume_sublist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSublistBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // The children are checked in this order: ivDetails, then the additional, content and title
    // text views.
    missingId: {
      id = R.id.ivDetails;
      AppCompatImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.tvResumeSublistAdditional;
      AppCompatTextView tvResumeSublistAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSublistAdditional == null) {
        break missingId;
      }

      id = R.id.tvResumeSublistContent;
      AppCompatTextView tvResumeSublistContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSublistContent == null) {
        break missingId;
      }

      // Example: if only tvResumeSublistTitle is absent, the first three lookups succeed, id ends
      // as R.id.tvResumeSublistTitle, and the exception names that view.
      id = R.id.tvResumeSublistTitle;
      AppCompatTextView tvResumeSublistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeSublistTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemResumeSublistBinding((ConstraintLayout) rootView, ivDetails,
          tvResumeSublistAdditional, tvResumeSublistContent, tvResumeSublistTitle);
    }
    // Converts the numeric id to its package:type/entry resource name, so the exception shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
