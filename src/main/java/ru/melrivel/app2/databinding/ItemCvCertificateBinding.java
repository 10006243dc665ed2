/*
 * Binds a certificate row made of an image, a title text and a year-of-receiving text, with the
 * root kept both as rootView and as root. Both inflate overloads inflate the layout, optionally
 * attach it, and delegate to bind. bind searches for the three children by id in a fixed order.
 * Any one that is missing stops binding with an exception that names its resource.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemCvCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCertificate;

  /**
   * Same object as rootView. bind takes it by casting the root, since the root carries this id and
   * a child search would not return it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewCertificateTitle;

  @NonNull
  public final TextView textViewCertificateYearOfReceiving;

  public ItemCvCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCertificate, @NonNull ConstraintLayout root,
      @NonNull TextView textViewCertificateTitle,
      @NonNull TextView textViewCertificateYearOfReceiving) {
    this.rootView = rootView;
    this.imageViewCertificate = imageViewCertificate;
    this.root = root;
    this.textViewCertificateTitle = textViewCertificateTitle;
    this.textViewCertificateYearOfReceiving = textViewCertificateYearOfReceiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the inflated root, not the parent, is
    // passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cv_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvCertificateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order of checks: image, title, year. If the title and the year are both missing, the
    // exception names textView_certificate_title.
    missingId: {
      id = R.id.imageView_certificate;
      ImageView imageViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCertificate == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException after the image is
      // found but before the text views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView_certificate_title;
      TextView textViewCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertificateTitle == null) {
        break missingId;
      }

      id = R.id.textView_certificate_year_of_receiving;
      TextView textViewCertificateYearOfReceiving = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertificateYearOfReceiving == null) {
        break missingId;
      }

      return new ItemCvCertificateBinding((ConstraintLayout) rootView, imageViewCertificate, root,
          textViewCertificateTitle, textViewCertificateYearOfReceiving);
    }
    // The resource name comes from the id left by the failed lookup; each lookup sets id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
