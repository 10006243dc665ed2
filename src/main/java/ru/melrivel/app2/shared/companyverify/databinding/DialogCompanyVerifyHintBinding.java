/*
 * Inflates the company-verification hint dialog layout and keeps direct references to its root and
 * its four child views. Both inflate overloads end in bind. bind looks up each required view in
 * turn and builds the binding only when all four are found; otherwise it throws, naming the id
 * that failed.
 */
package ru.melrivel.app2.shared.companyverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.shared.companyverify.R;

/**
 * Binding for dialog_company_verify_hint: the hint image, title, description and close button.
 */
public final class DialogCompanyVerifyHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private DialogCompanyVerifyHintBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout closeButton, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyVerifyHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and whoever shows
    // it must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyVerifyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view the
    // layout's own root. With true, inflate returns the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_company_verify_hint, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyVerifyHintBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception names the first missing view. For
    // example, if description is absent, id is R.id.description when the lookup chain falls
    // through.
    int id = R.id.closeButton;
    ConstraintLayout closeButton = rootView.findViewById(id);
    if (closeButton != null) {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description != null) {
        id = R.id.image;
        ImageView image = rootView.findViewById(id);
        if (image != null) {
          id = R.id.title;
          TextView title = rootView.findViewById(id);
          if (title != null) {
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogCompanyVerifyHintBinding((LinearLayout) rootView, closeButton,
                description, image, title);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
