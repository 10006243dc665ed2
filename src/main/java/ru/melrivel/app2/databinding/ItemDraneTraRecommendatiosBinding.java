/*
 * Binds R.layout.item_response_more_recommendatios, whose LinearLayout root holds one required
 * TextView. inflate builds the tree and passes it to bind, and bind finds the TextView by id or
 * throws with the name of the absent id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemDraneTraRecommendatiosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRecommendation;

  public ItemDraneTraRecommendatiosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecommendation) {
    this.rootView = rootView;
    this.tvRecommendation = tvRecommendation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraneTraRecommendatiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraneTraRecommendatiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_response_more_recommendatios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraneTraRecommendatiosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, the block either returns a binding or breaks with id set to
    // R.id.tvRecommendation, which is the only id the error can name.
    missingId: {
      id = R.id.tvRecommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemDraneTraRecommendatiosBinding((LinearLayout) rootView, tvRecommendation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
