/*
 * Wraps the item_radius_label layout: a CardView root holding one text view for the label. inflate
 * builds the tree and passes it to bind. bind stores the root twice, as rootView and as
 * cvRadiusLabel, and finds the text view by ID, throwing if it is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemRadiusLabelBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvRadiusLabel;

  @NonNull
  public final TextView tvRadiusLabel;

  public ItemRadiusLabelBinding(@NonNull CardView rootView, @NonNull CardView cvRadiusLabel,
      @NonNull TextView tvRadiusLabel) {
    this.rootView = rootView;
    this.cvRadiusLabel = cvRadiusLabel;
    this.tvRadiusLabel = tvRadiusLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiusLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiusLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radius_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiusLabelBinding bind(@NonNull View rootView) {
    // The root is cast to CardView before any lookup, so a root of another type fails with
    // ClassCastException even when the text view exists.
    CardView cvRadiusLabel = (CardView) rootView;

    int id;
    // Only one view is looked up, so when the block is left early id can only be
    // R.id.tvRadiusLabel.
    missingId: {
      id = R.id.tvRadiusLabel;
      TextView tvRadiusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusLabel == null) {
        break missingId;
      }

      // cvRadiusLabel and rootView are the same CardView, so changes made through either field
      // affect the same view.
      return new ItemRadiusLabelBinding((CardView) rootView, cvRadiusLabel, tvRadiusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
