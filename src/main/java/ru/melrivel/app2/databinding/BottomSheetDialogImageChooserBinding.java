/*
 * Wraps the bottom_sheet_dialog_image_chooser layout in a binding with a ConstraintLayout root,
 * four FrameLayout containers (camera, gallery, delete avatar, download photo) and four TextViews.
 * Callers use one of the inflate overloads, or call bind directly on an existing view. bind
 * resolves the eight children by id and passes them, with the cast root, to the constructor. Any
 * missing child stops binding with a NullPointerException that carries that child's resource name,
 * so a partly filled binding is never returned.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Fields are final and set once by the constructor. bind only calls the constructor with views it
 * has found.
 */
public final class BottomSheetDialogImageChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chooserCamera;

  @NonNull
  public final FrameLayout chooserGallery;

  @NonNull
  public final FrameLayout deleteAvatar;

  @NonNull
  public final TextView deleteAvatarTitle;

  @NonNull
  public final FrameLayout downloadPhoto;

  @NonNull
  public final TextView downloadPhotoTitle;

  @NonNull
  public final TextView getFromCamera;

  @NonNull
  public final TextView getFromGallery;

  /**
   * Stores the references as given without checking them. bind is the path that ensures each one
   * was found.
   */
  public BottomSheetDialogImageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chooserCamera, @NonNull FrameLayout chooserGallery,
      @NonNull FrameLayout deleteAvatar, @NonNull TextView deleteAvatarTitle,
      @NonNull FrameLayout downloadPhoto, @NonNull TextView downloadPhotoTitle,
      @NonNull TextView getFromCamera, @NonNull TextView getFromGallery) {
    this.rootView = rootView;
    this.chooserCamera = chooserCamera;
    this.chooserGallery = chooserGallery;
    this.deleteAvatar = deleteAvatar;
    this.deleteAvatarTitle = deleteAvatarTitle;
    this.downloadPhoto = downloadPhoto;
    this.downloadPhotoTitle = downloadPhotoTitle;
    this.getFromCamera = getFromCamera;
    this.getFromGallery = getFromGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. inflate therefore returns the layout
    // root rather than the parent, and bind needs that root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_image_chooser, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The root
    // is added before binding, so if bind throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogImageChooserBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id for the error message.
    int id;
    missingId: {
      // Children are checked in this order. The first absent one decides the reported id, and the
      // children after it are not looked up.
      id = R.id.chooser_camera;
      FrameLayout chooserCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooserCamera == null) {
        break missingId;
      }

      id = R.id.chooser_gallery;
      FrameLayout chooserGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooserGallery == null) {
        break missingId;
      }

      id = R.id.delete_avatar;
      FrameLayout deleteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAvatar == null) {
        break missingId;
      }

      id = R.id.delete_avatar_title;
      TextView deleteAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAvatarTitle == null) {
        break missingId;
      }

      id = R.id.download_photo;
      FrameLayout downloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (downloadPhoto == null) {
        break missingId;
      }

      id = R.id.download_photo_title;
      TextView downloadPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadPhotoTitle == null) {
        break missingId;
      }

      id = R.id.get_from_camera;
      TextView getFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (getFromCamera == null) {
        break missingId;
      }

      id = R.id.get_from_gallery;
      TextView getFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (getFromGallery == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new BottomSheetDialogImageChooserBinding((ConstraintLayout) rootView, chooserCamera,
          chooserGallery, deleteAvatar, deleteAvatarTitle, downloadPhoto, downloadPhotoTitle,
          getFromCamera, getFromGallery);
    }
    // Example: if delete_avatar and get_from_camera are both absent, the break happens at the
    // third lookup. The message names only delete_avatar, as a resource name of the form
    // package:id/delete_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
