/*
 * Gives typed access to the item_resume_user layout: inflate builds the view tree from a
 * LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * edit button, user image, position text and name text by id in that order and stores them with
 * the root in final fields. The first lookup that finds nothing stops binding and throws
 * NullPointerException with that id's resource name, so the later ids are not checked.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibEditImage;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final AppCompatTextView tvPositionName;

  @NonNull
  public final AppCompatTextView tvUserName;

  public ItemResumeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibEditImage, @NonNull AppCompatImageView ivUserImage,
      @NonNull AppCompatTextView tvPositionName, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ibEditImage = ibEditImage;
    this.ivUserImage = ivUserImage;
    this.tvPositionName = tvPositionName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not generated from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when attachToParent is true the view
    // is added by hand, so the method returns the item root either way.
    View root = inflater.inflate(R.layout.item_resume_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; breaking out of this block leaves it on the failed id,
    // which the shared error path turns into a resource name. Example: if tvPositionName is
    // absent, the two earlier views are found and the message names tvPositionName, even if
    // tvUserName is missing too.
    missingId: {
      id = R.id.ibEditImage;
      AppCompatImageButton ibEditImage = ViewBindings.findChildViewById(rootView, id);
      if (ibEditImage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvPositionName;
      AppCompatTextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemResumeUserBinding((ConstraintLayout) rootView, ibEditImage, ivUserImage,
          tvPositionName, tvUserName);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
