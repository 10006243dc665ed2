/*
 * Binds item_company_additional_info: a ConstraintLayout root containing a plain View divider and
 * two text views. inflate builds the tree and calls bind. bind resolves blockDivider,
 * tvAdditionalInfo and tvVerified in that order, then either returns a holder with all three or
 * throws naming the first missing id.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyAdditionalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup, and callers get
   * only View methods.
   */
  @NonNull
  public final View blockDivider;

  @NonNull
  public final AppCompatTextView tvAdditionalInfo;

  @NonNull
  public final AppCompatTextView tvVerified;

  public ItemCompanyAdditionalInfoBinding(@NonNull ConstraintLayout root,
      @NonNull View blockDivider, @NonNull AppCompatTextView tvAdditionalInfo,
      @NonNull AppCompatTextView tvVerified) {
    this.root = root;
    this.blockDivider = blockDivider;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent manually rather than by the inflater, so root stays the layout
    // root that bind expects. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_company_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null. If both tvAdditionalInfo and tvVerified are absent, the
    // message names only tvAdditionalInfo.
    missingId: {
      id = R.id.blockDivider;
      View blockDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockDivider == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      AppCompatTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      AppCompatTextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      return new ItemCompanyAdditionalInfoBinding((ConstraintLayout) rootView, blockDivider,
          tvAdditionalInfo, tvVerified);
    }
    // getResourceName yields a package:type/entry string, so the message carries the full name,
    // such as one ending in id/tvVerified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
