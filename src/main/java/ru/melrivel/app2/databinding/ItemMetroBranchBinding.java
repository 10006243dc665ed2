/*
 * Holds a ConstraintLayout row from item_metro_branch with a colour image, an expand indicator and
 * a title. bind looks up those three by id and stops with a NullPointerException naming the first
 * one missing. The root is stored twice, as rootView and as root. Callers then read every view
 * from the holder instead of searching the tree again.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemMetroBranchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBranchColor;

  @NonNull
  public final AppCompatImageView icExpandIndicator;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public ItemMetroBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBranchColor, @NonNull AppCompatImageView icExpandIndicator,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.icBranchColor = icBranchColor;
    this.icExpandIndicator = icExpandIndicator;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetroBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_metro_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetroBranchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The searches run for the branch colour, then the expand indicator, then the title, and
      // each sets id first so a break leaves it on the missing view.
      id = R.id.ic_branch_color;
      ImageView icBranchColor = ViewBindings.findChildViewById(rootView, id);
      if (icBranchColor == null) {
        break missingId;
      }

      id = R.id.ic_expand_indicator;
      AppCompatImageView icExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icExpandIndicator == null) {
        break missingId;
      }

      // The field named root is the root view itself, taken by cast rather than by lookup, so
      // rootView and root hold the same object; this step cannot break out, only throw
      // ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Checked last, so if both images are present but the title is absent the message names
      // R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMetroBranchBinding((ConstraintLayout) rootView, icBranchColor,
          icExpandIndicator, root, title);
    }
    // Reached only through a break, and it turns the numeric id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
