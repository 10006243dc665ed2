/*
 * Binds item_company_branding: a ConstraintLayout root with two images, ivBrandingIcon and ivNext,
 * and a title text. inflate builds the tree and passes the root to bind. bind finds each child by
 * id and either returns a holder whose fields are all non-null or throws naming the first missing
 * id.
 */
package ru.melrivel.app2.features.company.databinding;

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

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyBrandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBrandingIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvBrandingTitle;

  public ItemCompanyBrandingBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBrandingIcon, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatTextView tvBrandingTitle) {
    this.root = root;
    this.ivBrandingIcon = ivBrandingIcon;
    this.ivNext = ivNext;
    this.tvBrandingTitle = tvBrandingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Adding to parent here
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBrandingBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is ivBrandingIcon, ivNext, tvBrandingTitle, with id reassigned before each
    // one. If ivNext alone is absent, the reported name is that of R.id.ivNext.
    missingId: {
      id = R.id.ivBrandingIcon;
      AppCompatImageView ivBrandingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvBrandingTitle;
      AppCompatTextView tvBrandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingTitle == null) {
        break missingId;
      }

      // Only after all three lookups succeed is the root cast and the holder built. A root that is
      // not a ConstraintLayout throws here.
      return new ItemCompanyBrandingBinding((ConstraintLayout) rootView, ivBrandingIcon, ivNext,
          tvBrandingTitle);
    }
    // A missing view is reported as a NullPointerException whose message carries the resolved
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
