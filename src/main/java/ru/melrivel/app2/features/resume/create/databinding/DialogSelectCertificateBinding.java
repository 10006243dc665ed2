/*
 * Binds the dialog_select_certificate layout: a LinearLayout root with two text entries,
 * tvFromCamera and tvFromFile. Both inflate overloads finish in bind, which returns a binding only
 * if both children are found under the root.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class DialogSelectCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFromCamera;

  @NonNull
  public final AppCompatTextView tvFromFile;

  public DialogSelectCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFromCamera, @NonNull AppCompatTextView tvFromFile) {
    this.rootView = rootView;
    this.tvFromCamera = tvFromCamera;
    this.tvFromFile = tvFromFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so passing a parent with attachToParent false
    // yields a view that has the parent's layout params but is not added to it.
    View root = inflater.inflate(R.layout.dialog_select_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCertificateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // tvFromCamera is checked first. If both entries are absent, only the tvFromCamera id reaches
    // the exception message.
    missingId: {
      id = R.id.tvFromCamera;
      AppCompatTextView tvFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCamera == null) {
        break missingId;
      }

      id = R.id.tvFromFile;
      AppCompatTextView tvFromFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFromFile == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogSelectCertificateBinding((LinearLayout) rootView, tvFromCamera, tvFromFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
