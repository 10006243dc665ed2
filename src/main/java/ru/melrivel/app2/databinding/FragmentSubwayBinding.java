/*
 * Gives typed references to the fragment_subway layout: its FrameLayout root, a list of subway
 * lines and a button that applies the metro filter. inflate creates the tree and passes the root
 * to bind. bind resolves both children by id and fails with a NullPointerException naming the
 * first one that is missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentSubwayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApplyMetroFilter;

  @NonNull
  public final RecyclerView rvSubwayLines;

  /**
   * Stores the three references unchecked. bind calls it only after both lookups returned
   * non-null.
   */
  public FragmentSubwayBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApplyMetroFilter, @NonNull RecyclerView rvSubwayLines) {
    this.rootView = rootView;
    this.btnApplyMetroFilter = btnApplyMetroFilter;
    this.rvSubwayLines = rvSubwayLines;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. bind needs
    // that root to cast and search it.
    View root = inflater.inflate(R.layout.fragment_subway, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubwayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // btnApplyMetroFilter is checked first, so if both views are missing, the message names it
    // rather than rvSubwayLines.
    missingId: {
      id = R.id.btnApplyMetroFilter;
      MaterialButton btnApplyMetroFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyMetroFilter == null) {
        break missingId;
      }

      id = R.id.rvSubwayLines;
      RecyclerView rvSubwayLines = ViewBindings.findChildViewById(rootView, id);
      if (rvSubwayLines == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException unless the root
      // is a FrameLayout.
      return new FragmentSubwayBinding((FrameLayout) rootView, btnApplyMetroFilter, rvSubwayLines);
    }
    // For example, a missing rvSubwayLines gives a message ending in ":id/rvSubwayLines".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
