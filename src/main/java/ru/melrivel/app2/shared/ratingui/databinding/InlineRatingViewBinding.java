/*
 * Binds a LinearLayout whose single required child is a BaseRatingBar from com.willy.ratingbar,
 * giving typed access to it. Both inflate overloads create the view and pass it to bind, which
 * checks for the bar and builds the binding through the private constructor.
 */
package ru.melrivel.app2.shared.ratingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.BaseRatingBar;

import ru.melrivel.app2.shared.ratingui.R;

public final class InlineRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar inlineRatingView;

  private InlineRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar inlineRatingView) {
    this.rootView = rootView;
    this.inlineRatingView = inlineRatingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done on the next lines, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineRatingViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break out of the block, the exception can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.inlineRatingView;
      BaseRatingBar inlineRatingView = rootView.findViewById(id);
      if (inlineRatingView == null) {
        break missingId;
      }

      return new InlineRatingViewBinding((LinearLayout) rootView, inlineRatingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
