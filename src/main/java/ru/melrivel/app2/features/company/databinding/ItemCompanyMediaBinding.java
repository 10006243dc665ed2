/*
 * Wraps the item_company_media layout, whose root is itself the image view, so no child lookup
 * takes place. bind null-checks and casts the root, and inflate hands it the freshly inflated
 * root.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyMediaBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivCompanyMedia;

  public ItemCompanyMediaBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivCompanyMedia) {
    this.rootView = rootView;
    this.ivCompanyMedia = ivCompanyMedia;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the image view, not parent. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_company_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyMediaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivCompanyMedia and rootView end up as the same object. A root of any other type makes these
    // casts throw ClassCastException.
    AppCompatImageView ivCompanyMedia = (AppCompatImageView) rootView;

    return new ItemCompanyMediaBinding((AppCompatImageView) rootView, ivCompanyMedia);
  }
}
