/*
 * Binds the branding-info layout: a ConstraintLayout root with an image, a progress bar, a scroll
 * view, a toolbar and two text views, each exposed as a final non-null field. Inflating goes
 * through bind, which resolves the six children in field order and throws at the first one it
 * cannot find. A returned binding therefore has every field set.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

/**
 * The binding for the fragment_company_branding_info.xml.
 */
public final class FragmentCompanyBrandingInfoBinding implements ViewBinding {
  /**
   * The same view that getRoot returns and that bind was given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBrandingImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBrandingDescription;

  @NonNull
  public final AppCompatTextView tvBrandingTitle;

  /**
   * Stores the views without checking them; nulls passed here are not caught the way bind catches
   * missing views.
   */
  public FragmentCompanyBrandingInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBrandingImage, @NonNull ProgressBar progress,
      @NonNull ScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBrandingDescription, @NonNull AppCompatTextView tvBrandingTitle) {
    this.root = root;
    this.ivBrandingImage = ivBrandingImage;
    this.progress = progress;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvBrandingDescription = tvBrandingDescription;
    this.tvBrandingTitle = tvBrandingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCompanyBrandingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBrandingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot so the call returns the inflated root that bind must cast;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_company_branding_info, parent, false);
    // Attaching happens before bind, so a missing child still throws after the root has already
    // been added to the parent. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBrandingInfoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Reaching the end of this block means every lookup succeeded; any null breaks out with id set
    // to the view that failed.
    missingId: {
      id = R.id.ivBrandingImage;
      AppCompatImageView ivBrandingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBrandingDescription;
      AppCompatTextView tvBrandingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingDescription == null) {
        break missingId;
      }

      // This is the last check: if only tvBrandingTitle is absent, all five earlier lookups pass
      // and the message names tvBrandingTitle.
      id = R.id.tvBrandingTitle;
      AppCompatTextView tvBrandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingTitle == null) {
        break missingId;
      }

      return new FragmentCompanyBrandingInfoBinding((ConstraintLayout) rootView, ivBrandingImage,
          progress, svContent, toolbar, tvBrandingDescription, tvBrandingTitle);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
