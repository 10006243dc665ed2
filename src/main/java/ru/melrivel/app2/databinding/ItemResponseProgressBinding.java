/*
 * Holds the ConstraintLayout root of R.layout.item_response_progress together with its
 * CircularProgressView and AppCompatTextView children. inflate creates the tree and delegates to
 * bind. bind looks both children up by id, in the order the fields are declared, and builds the
 * binding only when both exist; otherwise it throws with the resource name of the first one
 * missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.circularprogressview.CircularProgressView;

public final class ItemResponseProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView responseProgress;

  @NonNull
  public final AppCompatTextView tvResponseCountTitle;

  public ItemResponseProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView responseProgress,
      @NonNull AppCompatTextView tvResponseCountTitle) {
    this.rootView = rootView;
    this.responseProgress = responseProgress;
    this.tvResponseCountTitle = tvResponseCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResponseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResponseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. When attachToParent is true the root is added
    // to parent afterwards; when it is false the root stays detached for the caller to place.
    View root = inflater.inflate(R.layout.item_response_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResponseProgressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If responseProgress is missing, the break happens with id still at R.id.responseProgress and
    // tvResponseCountTitle is not searched. The binding is returned only when both are found.
    missingId: {
      id = R.id.responseProgress;
      CircularProgressView responseProgress = ViewBindings.findChildViewById(rootView, id);
      if (responseProgress == null) {
        break missingId;
      }

      id = R.id.tvResponseCountTitle;
      AppCompatTextView tvResponseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseCountTitle == null) {
        break missingId;
      }

      return new ItemResponseProgressBinding((ConstraintLayout) rootView, responseProgress,
          tvResponseCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
