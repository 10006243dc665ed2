/*
 * Binds the cluster_view layout, a FrameLayout root with one TextView child, to a typed holder.
 * Inflation follows the same path as the other bindings: inflate unattached, add to the parent on
 * request, then bind looks up the amu_text child. If that child is absent, bind throws a
 * NullPointerException that names the missing resource.
 */
package ru.melrivel.app2.components.services.google.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.services.google.map.R;

public final class ClusterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView amuText;

  public ClusterViewBinding(@NonNull FrameLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cluster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup an early exit: a found child returns directly, while a
    // null result breaks out to the error path with id still holding the resource that was
    // searched for.
    missingId: {
      id = R.id.amu_text;
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new ClusterViewBinding((FrameLayout) rootView, amuText);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
