/*
 * Holds typed references to the certificate edit screen: three text fields with their three input
 * layouts, a save button, an upload-file button, a progress bar and a toolbar. Either inflate
 * overload inflates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required view in a fixed order and throws NullPointerException naming
 * the first absent id. The public root field and getRoot both refer to the same ConstraintLayout
 * object, so either can be used to place the screen.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentCvEditCertificatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonUploadFile;

  @NonNull
  public final TextInputEditText dayCertification;

  @NonNull
  public final TextInputEditText fileNameCertification;

  @NonNull
  public final TextInputEditText linkCertification;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same instance as rootView, taken from the view passed to bind rather than looked up by id, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout textInputCertificateLink;

  @NonNull
  public final TextInputLayout textInputCertificateTitle;

  @NonNull
  public final TextInputLayout textInputCertificateYearOfReceiving;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding is built only by bind after all ten id lookups have passed their null
   * checks.
   */
  private FragmentCvEditCertificatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonUploadFile,
      @NonNull TextInputEditText dayCertification, @NonNull TextInputEditText fileNameCertification,
      @NonNull TextInputEditText linkCertification, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull TextInputLayout textInputCertificateLink,
      @NonNull TextInputLayout textInputCertificateTitle,
      @NonNull TextInputLayout textInputCertificateYearOfReceiving, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonUploadFile = buttonUploadFile;
    this.dayCertification = dayCertification;
    this.fileNameCertification = fileNameCertification;
    this.linkCertification = linkCertification;
    this.progress = progress;
    this.root = root;
    this.textInputCertificateLink = textInputCertificateLink;
    this.textInputCertificateTitle = textInputCertificateTitle;
    this.textInputCertificateYearOfReceiving = textInputCertificateYearOfReceiving;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete ConstraintLayout type, the same object as the public root field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root, which bind needs.
    // Returning the parent instead would make every lookup search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_cv_edit_certificates, parent, false);
    // Manual attachment keeps the returned view the layout root. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditCertificatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed null check breaks out of this block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.button_save;
      // Lookups run in alphabetical order of field name, not layout order. When several views are
      // missing, only the first in this order is reported.
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_upload_file;
      MaterialButton buttonUploadFile = rootView.findViewById(id);
      if (buttonUploadFile == null) {
        break missingId;
      }

      id = R.id.day_certification;
      TextInputEditText dayCertification = rootView.findViewById(id);
      if (dayCertification == null) {
        break missingId;
      }

      id = R.id.file_name_certification;
      TextInputEditText fileNameCertification = rootView.findViewById(id);
      if (fileNameCertification == null) {
        break missingId;
      }

      id = R.id.link_certification;
      TextInputEditText linkCertification = rootView.findViewById(id);
      if (linkCertification == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root needs no lookup and so leaves id unchanged. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textInput_certificate_link;
      TextInputLayout textInputCertificateLink = rootView.findViewById(id);
      if (textInputCertificateLink == null) {
        break missingId;
      }

      id = R.id.textInput_certificate_title;
      TextInputLayout textInputCertificateTitle = rootView.findViewById(id);
      if (textInputCertificateTitle == null) {
        break missingId;
      }

      id = R.id.textInput_certificate_year_of_receiving;
      TextInputLayout textInputCertificateYearOfReceiving = rootView.findViewById(id);
      if (textInputCertificateYearOfReceiving == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and root are the same object.
      return new FragmentCvEditCertificatesBinding((ConstraintLayout) rootView, buttonSave,
          buttonUploadFile, dayCertification, fileNameCertification, linkCertification, progress,
          root, textInputCertificateLink, textInputCertificateTitle,
          textInputCertificateYearOfReceiving, toolbar);
    }
    // Runs only after a break. For example, if the toolbar alone is missing, every earlier check
    // passes, id ends as R.id.toolbar, and the message gives that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
