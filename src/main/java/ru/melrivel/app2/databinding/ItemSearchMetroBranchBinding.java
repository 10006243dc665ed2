/*
 * Binds the item_search_metro_branch layout: a ConstraintLayout root holding a branch color image,
 * an expand indicator and a title. inflate builds the tree and passes it to bind, which finds the
 * children by id, uses the root view itself as the root field and wraps them all. A missing child
 * stops bind with a NullPointerException naming the first missing id.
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

import ru.melrivel.app2.R;

public final class ItemSearchMetroBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBranchColor;

  /**
   * Typed as AppCompatImageView, so a view with this id of another ImageView type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icExpandIndicator;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ItemSearchMetroBranchBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchMetroBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMetroBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_search_metro_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMetroBranchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ic_branch_color;
      ImageView icBranchColor = rootView.findViewById(id);
      if (icBranchColor == null) {
        break missingId;
      }

      id = R.id.ic_expand_indicator;
      AppCompatImageView icExpandIndicator = rootView.findViewById(id);
      if (icExpandIndicator == null) {
        break missingId;
      }

      // This cast sits between lookups. If both image views are present and the root is not a
      // ConstraintLayout, ClassCastException is thrown before title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemSearchMetroBranchBinding((ConstraintLayout) rootView, icBranchColor,
          icExpandIndicator, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
