/*
 * Binds a card layout for creating a resume, keeping references to its button, image and label.
 * The card root is exposed both as rootView and as addResumeParentCard. Both inflate overloads
 * inflate the layout and hand the root to bind, which finds the three children by id in a fixed
 * order. Any missing child ends bind with an exception naming that child's resource.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class ItemCreateResumeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, because the root itself carries
   * this id and the child search never returns the root.
   */
  @NonNull
  public final CardView addResumeParentCard;

  @NonNull
  public final MaterialButton btnCreateResume;

  @NonNull
  public final ImageView ivCreateResume;

  @NonNull
  public final TextView tvAddResume;

  public ItemCreateResumeBinding(@NonNull CardView rootView, @NonNull CardView addResumeParentCard,
      @NonNull MaterialButton btnCreateResume, @NonNull ImageView ivCreateResume,
      @NonNull TextView tvAddResume) {
    this.rootView = rootView;
    this.addResumeParentCard = addResumeParentCard;
    this.btnCreateResume = btnCreateResume;
    this.ivCreateResume = ivCreateResume;
    this.tvAddResume = tvAddResume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the card its layout params; it is attached only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_create_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Three lookups run in order: button, image, then label. The first one missing stops the
    // search, so a layout lacking both the image and the label is reported as missing
    // ivCreateResume.
    missingId: {
      // This cast comes before any child lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-view check.
      CardView addResumeParentCard = (CardView) rootView;

      id = R.id.btnCreateResume;
      MaterialButton btnCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateResume == null) {
        break missingId;
      }

      id = R.id.ivCreateResume;
      ImageView ivCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateResume == null) {
        break missingId;
      }

      id = R.id.tvAddResume;
      TextView tvAddResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAddResume == null) {
        break missingId;
      }

      return new ItemCreateResumeBinding((CardView) rootView, addResumeParentCard, btnCreateResume,
          ivCreateResume, tvAddResume);
    }
    // id still holds the last id assigned before the break. getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
