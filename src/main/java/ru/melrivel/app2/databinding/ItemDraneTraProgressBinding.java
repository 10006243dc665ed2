/*
 * Wraps an inflated R.layout.item_response_more_progress view tree and keeps direct references to
 * its eight views, so callers reach them without repeating id lookups. A caller gets an instance
 * from inflate, which builds the tree and hands its root to bind, or from bind on a tree that
 * already exists. bind looks up seven children by id and throws if any of them is absent. The
 * constructor only stores its arguments and every field is final, so a binding always reflects the
 * tree it was made from.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.circularprogressview.CircularProgressView;

public final class ItemDraneTraProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView cpvResponseCount;

  @NonNull
  public final CardView cvResponseCount;

  @NonNull
  public final FrameLayout flResponseContContainer;

  @NonNull
  public final AppCompatImageView ivResponseCount;

  @NonNull
  public final TextView tvDraneTraMessage;

  @NonNull
  public final TextView tvDraneTraTitle;

  @NonNull
  public final AppCompatTextView tvResponseSuccess;

  public ItemDraneTraProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView cpvResponseCount, @NonNull CardView cvResponseCount,
      @NonNull FrameLayout flResponseContContainer, @NonNull AppCompatImageView ivResponseCount,
      @NonNull TextView tvDraneTraMessage, @NonNull TextView tvDraneTraTitle,
      @NonNull AppCompatTextView tvResponseSuccess) {
    this.rootView = rootView;
    this.cpvResponseCount = cpvResponseCount;
    this.cvResponseCount = cvResponseCount;
    this.flResponseContContainer = flResponseContContainer;
    this.ivResponseCount = ivResponseCount;
    this.tvDraneTraMessage = tvDraneTraMessage;
    this.tvDraneTraTitle = tvDraneTraTitle;
    this.tvResponseSuccess = tvResponseSuccess;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the tree is inflated without layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemDraneTraProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraneTraProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // without adding the view. Attaching is done by the addView below, and only when requested, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_response_more_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraneTraProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. For example, if cpvResponseCount is
    // found but cvResponseCount is not, the break leaves id equal to R.id.cvResponseCount and the
    // remaining five ids are never searched.
    missingId: {
      id = R.id.cpvResponseCount;
      CircularProgressView cpvResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (cpvResponseCount == null) {
        break missingId;
      }

      id = R.id.cvResponseCount;
      CardView cvResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (cvResponseCount == null) {
        break missingId;
      }

      id = R.id.flResponseContContainer;
      FrameLayout flResponseContContainer = ViewBindings.findChildViewById(rootView, id);
      if (flResponseContContainer == null) {
        break missingId;
      }

      id = R.id.ivResponseCount;
      AppCompatImageView ivResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivResponseCount == null) {
        break missingId;
      }

      id = R.id.tvDraneTraMessage;
      TextView tvDraneTraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDraneTraMessage == null) {
        break missingId;
      }

      id = R.id.tvDraneTraTitle;
      TextView tvDraneTraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDraneTraTitle == null) {
        break missingId;
      }

      id = R.id.tvResponseSuccess;
      AppCompatTextView tvResponseSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseSuccess == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; any other type raises ClassCastException here.
      return new ItemDraneTraProgressBinding((ConstraintLayout) rootView, cpvResponseCount,
          cvResponseCount, flResponseContContainer, ivResponseCount, tvDraneTraMessage,
          tvDraneTraTitle, tvResponseSuccess);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
