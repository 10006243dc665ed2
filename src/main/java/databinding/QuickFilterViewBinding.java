/*
 * Gives typed access to the quick filter bar, which holds its filter button and the RecyclerView
 * of filters under a LinearLayout root. inflate creates the layout, attaches it only on request
 * and hands it to bind. bind checks the button before the list and throws with the name of the
 * first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.search.ui.quickfilter.QuickFilterFilterButton;

/**
 * Binds R.layout.quick_filter_view: the filter button and the list of quick filter chips.
 */
public final class QuickFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QuickFilterFilterButton filterButton;

  @NonNull
  public final RecyclerView filtersList;

  /**
   * The constructor is public, so code that already holds the three views can build a binding
   * without bind's lookups and null checks.
   */
  public QuickFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull QuickFilterFilterButton filterButton, @NonNull RecyclerView filtersList) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filtersList = filtersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterButton;
      // findChildViewById is generic, so a view with this id that is not a QuickFilterFilterButton
      // fails the assignment with ClassCastException rather than coming back as null.
      QuickFilterFilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filtersList;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      return new QuickFilterViewBinding((LinearLayout) rootView, filterButton, filtersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
