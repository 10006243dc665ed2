/*
 * Binds R.layout.item_search_res_offer_new_jobs, exposing its ConstraintLayout root plus an image,
 * a MaterialButton, a text view, an inner ConstraintLayout and a CardView. inflate builds the tree
 * and passes it to bind. bind finds the five children by id in field order and returns a binding
 * only if all are present; otherwise it throws with the name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class ItemSearchResOfferNewJobsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton offerNewJobsBtn;

  @NonNull
  public final TextView offerNewJobsTxt;

  /**
   * Typed as ConstraintLayout whatever its name suggests, and distinct from rootView: it is found
   * beneath the root by R.id.relativeLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * This is a child CardView looked up by R.id.root, not the top-level view; the top-level view is
   * rootView.
   */
  @NonNull
  public final CardView root;

  public ItemSearchResOfferNewJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MaterialButton offerNewJobsBtn,
      @NonNull TextView offerNewJobsTxt, @NonNull ConstraintLayout relativeLayout,
      @NonNull CardView root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.offerNewJobsBtn = offerNewJobsBtn;
    this.offerNewJobsTxt = offerNewJobsTxt;
    this.relativeLayout = relativeLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResOfferNewJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResOfferNewJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params during inflation. Attaching is a separate addView, done only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_res_offer_new_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResOfferNewJobsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // offerNewJobsBtn comes from the id offer_new_jobs_btn and offerNewJobsTxt from
    // offer_new_jobs_txt. If the button is missing, the break leaves id at
    // R.id.offer_new_jobs_btn, so the text, inner layout and card ids are never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offer_new_jobs_btn;
      MaterialButton offerNewJobsBtn = ViewBindings.findChildViewById(rootView, id);
      if (offerNewJobsBtn == null) {
        break missingId;
      }

      id = R.id.offer_new_jobs_txt;
      TextView offerNewJobsTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerNewJobsTxt == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ItemSearchResOfferNewJobsBinding((ConstraintLayout) rootView, imageView,
          offerNewJobsBtn, offerNewJobsTxt, relativeLayout, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
