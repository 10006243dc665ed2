/*
 * Gives typed access to the views of the item_company_create_feedback layout. inflate builds the
 * view tree and passes its root to bind. bind finds five required children under that root by id
 * and stores them, with the root, in final fields. Lookups run in a fixed order and stop at the
 * first missing id, so the exception names that id. Whether it comes from inflate or from a
 * caller, the root given to bind must be a ConstraintLayout.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.company.R;

public final class ItemCompanyCreateFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton acFeedbackCreate;

  /**
   * A ConstraintLayout helper that positions its referenced views and draws nothing itself; bind
   * still requires it like the visible children.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvFeedbackCreateMessage;

  @NonNull
  public final AppCompatTextView tvFeedbackCreateTitle;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that confirms
   * each one exists.
   */
  public ItemCompanyCreateFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton acFeedbackCreate, @NonNull Barrier actionBarrier,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvFeedbackCreateMessage,
      @NonNull AppCompatTextView tvFeedbackCreateTitle) {
    this.rootView = rootView;
    this.acFeedbackCreate = acFeedbackCreate;
    this.actionBarrier = actionBarrier;
    this.ivLogo = ivLogo;
    this.tvFeedbackCreateMessage = tvFeedbackCreateMessage;
    this.tvFeedbackCreateTitle = tvFeedbackCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of parent, which bind
    // needs; a non-null parent still supplies layout params. The root is added by hand below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_company_create_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCreateFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. A break out of this block leaves the
    // failing id in place for the message below, while success returns before the throw is
    // reached.
    missingId: {
      id = R.id.acFeedbackCreate;
      ActionButton acFeedbackCreate = ViewBindings.findChildViewById(rootView, id);
      if (acFeedbackCreate == null) {
        break missingId;
      }

      id = R.id.actionBarrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackCreateMessage;
      AppCompatTextView tvFeedbackCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCreateMessage == null) {
        break missingId;
      }

      id = R.id.tvFeedbackCreateTitle;
      AppCompatTextView tvFeedbackCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCreateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCompanyCreateFeedbackBinding((ConstraintLayout) rootView, acFeedbackCreate,
          actionBarrier, ivLogo, tvFeedbackCreateMessage, tvFeedbackCreateTitle);
    }
    // Example: if ivLogo is absent, acFeedbackCreate and actionBarrier are found and id holds
    // R.id.ivLogo. The message then ends with id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
