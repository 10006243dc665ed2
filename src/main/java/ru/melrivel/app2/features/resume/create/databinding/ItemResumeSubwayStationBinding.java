/*
 * Gives typed access to the item_resume_subway_station layout: inflate builds the view tree and
 * hands its root to bind, which finds the color image and the name text by id and keeps them with
 * the root in final fields. bind checks both children before building the holder, so a layout
 * missing either one throws NullPointerException naming that id at bind time instead of failing
 * later on field access.
 */
package ru.melrivel.app2.features.resume.create.databinding;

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

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeSubwayStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSubwayStationColor;

  @NonNull
  public final AppCompatTextView tvSubwayStationName;

  public ItemResumeSubwayStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSubwayStationColor,
      @NonNull AppCompatTextView tvSubwayStationName) {
    this.rootView = rootView;
    this.ivSubwayStationColor = ivSubwayStationColor;
    this.tvSubwayStationName = tvSubwayStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSubwayStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout params are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSubwayStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself; the parent is passed only so layout params come from it,
    // and attachment is done by hand so the returned root is the item view, not the parent.
    View root = inflater.inflate(R.layout.item_resume_subway_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSubwayStationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path; id still holds the id that was being
    // looked up, so the message names the first missing view.
    missingId: {
      id = R.id.ivSubwayStationColor;
      AppCompatImageView ivSubwayStationColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSubwayStationColor == null) {
        break missingId;
      }

      id = R.id.tvSubwayStationName;
      AppCompatTextView tvSubwayStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubwayStationName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemResumeSubwayStationBinding((ConstraintLayout) rootView, ivSubwayStationColor,
          tvSubwayStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
