/*
 * Holds typed references to the views of the bottom_sheet_dialog_expand_resume layout: a
 * ConstraintLayout root with an ActionButton, a logo image and two text views. Both inflate
 * overloads end in bind. bind looks up the four children by id in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException that names
 * the first id it did not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

public final class BottomSheetDialogExpandResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnCloseConfirm;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetDialogExpandResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnCloseConfirm, @NonNull ImageView icLogo,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseConfirm = btnCloseConfirm;
    this.icLogo = icLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogExpandResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogExpandResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done separately below, so bind
    // always receives the layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_expand_resume, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogExpandResumeBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCloseConfirm;
      ActionButton btnCloseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseConfirm == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new BottomSheetDialogExpandResumeBinding((ConstraintLayout) rootView, btnCloseConfirm,
          icLogo, tvMessage, tvTitle);
    }
    // Example: if icLogo is absent, id still holds R.id.icLogo at the break, so the message ends
    // with ":id/icLogo". The btnCloseConfirm found just before is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
