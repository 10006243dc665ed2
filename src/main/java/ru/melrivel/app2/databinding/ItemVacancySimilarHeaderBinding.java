/*
 * Binds the item_vacancy_similar_header layout, a LinearLayout root holding one title TextView,
 * through the same inflate-then-bind path, and throws if the title is not found.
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

public final class ItemVacancySimilarHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  public ItemVacancySimilarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySimilarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySimilarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_vacancy_similar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySimilarHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block exits early only when tvTitle is absent, so the
    // error always names that ID.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemVacancySimilarHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
