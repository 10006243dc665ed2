/*
 * Gives typed access to the quick filter button's counter card and counter text under a
 * LinearLayout root. inflate creates the layout unattached, adds it to the parent only on request,
 * then calls bind. bind looks up the card before the text and throws naming the first id it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binds R.layout.quick_filter_button: the filter button's counter badge and its text.
 */
public final class QuickFilterButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvCounterContainer;

  @NonNull
  public final TextView tvCounter;

  private QuickFilterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCounterContainer, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.cvCounterContainer = cvCounterContainer;
    this.tvCounter = tvCounter;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvCounterContainer;
      CardView cvCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvCounterContainer == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another view type makes
      // this line throw ClassCastException.
      return new QuickFilterButtonBinding((LinearLayout) rootView, cvCounterContainer, tvCounter);
    }
    // getResourceName turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
