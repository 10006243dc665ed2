/*
 * Binds the three child views of one row built from item_additional_item: an arrow image and two
 * text views, under a ConstraintLayout root. Both inflate overloads build the row and pass it to
 * bind. bind looks each child up by id and fails with the missing view's resource name if any is
 * absent.
 */
package ru.melrivel.app2.features.resume.create.databinding;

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

import ru.melrivel.app2.features.resume.create.R;

public final class ItemAdditionalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowNext;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemAdditionalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowNext, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowNext = ivArrowNext;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned binding wraps the row root rather
   * than parent. The row is added to parent by hand only when attachToParent is true, and parent
   * must then be non-null.
   */
  @NonNull
  public static ItemAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_additional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivArrowNext, tvText and tvTitle in that order, and id is left at the first one missing
   * so the exception can name it. The root is cast to ConstraintLayout, so binding a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public static ItemAdditionalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrowNext;
      AppCompatImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdditionalItemBinding((ConstraintLayout) rootView, ivArrowNext, tvText,
          tvTitle);
    }
    // Example: if tvText is absent, ivArrowNext is found, id stays at R.id.tvText, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
