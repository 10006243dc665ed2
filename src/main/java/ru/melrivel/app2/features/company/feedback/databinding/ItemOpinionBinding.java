/*
 * Wraps the opinion item layout, a ConstraintLayout holding a next icon, an opinion text and a
 * title text, in a holder of typed view references. The inflate overloads produce the root view,
 * and bind resolves the three children by ID in a fixed order, stopping at the first one absent
 * and throwing with its resource name.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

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

import ru.melrivel.app2.features.company.feedback.R;

public final class ItemOpinionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvOpinion;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemOpinionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatTextView tvOpinion, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvOpinion = tvOpinion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add getRoot() to
    // a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to inflate so the root gets layout parameters matching it, even when
    // it is not attached here.
    View root = inflater.inflate(R.layout.item_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvOpinion;
      AppCompatTextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast assumes the layout root is
      // a ConstraintLayout.
      return new ItemOpinionBinding((ConstraintLayout) rootView, ivNext, tvOpinion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
