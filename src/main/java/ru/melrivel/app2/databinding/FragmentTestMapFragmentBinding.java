/*
 * Binds the fragment_test_map_fragment layout. Its root CoordinatorLayout serves both as getRoot
 * and as flMapContainer, and one floating action button is found by id. inflate builds the tree
 * and passes it to bind, which throws naming the id if the button is absent.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.melrivel.app2.R;

public final class FragmentTestMapFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout flMapContainer;

  private FragmentTestMapFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabMyLocation, @NonNull CoordinatorLayout flMapContainer) {
    this.rootView = rootView;
    this.fabMyLocation = fabMyLocation;
    this.flMapContainer = flMapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root carries
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestMapFragmentBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = rootView.findViewById(id);
      if (fabMyLocation == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. A root of another type
      // therefore fails here with ClassCastException instead of reaching the missing-id message.
      CoordinatorLayout flMapContainer = (CoordinatorLayout) rootView;

      return new FragmentTestMapFragmentBinding((CoordinatorLayout) rootView, fabMyLocation,
          flMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
