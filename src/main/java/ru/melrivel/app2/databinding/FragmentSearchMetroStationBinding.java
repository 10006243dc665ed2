/*
 * Binds the metro-station search layout and exposes its search input and wrapper, two lists, a
 * confirm button, a progress bar, a toolbar and container views as final typed fields. Both
 * inflate overloads inflate the layout and delegate to bind, so bind is the single place where
 * views are resolved and validated. bind checks nine ids one by one and throws as soon as one is
 * absent. The root returned by getRoot is whatever view bind received, cast to ConstraintLayout.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentSearchMetroStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final RecyclerView chipsRecycler;

  /**
   * Found through findViewById like the other children, not taken from the root by a cast, so it
   * is a separate field from rootView unless the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ProgressBar progressMetroStation;

  @NonNull
  public final FrameLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerSearchMetroStation;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchMetroStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull RecyclerView chipsRecycler,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ProgressBar progressMetroStation,
      @NonNull FrameLayout recyclerContainer, @NonNull RecyclerView recyclerSearchMetroStation,
      @NonNull TextInputEditText search, @NonNull TextInputLayout tilSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.chipsRecycler = chipsRecycler;
    this.constraintLayout4 = constraintLayout4;
    this.progressMetroStation = progressMetroStation;
    this.recyclerContainer = recyclerContainer;
    this.recyclerSearchMetroStation = recyclerSearchMetroStation;
    this.search = search;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMetroStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is never attached anywhere; the caller must
    // add getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMetroStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflation never attaches; the addView
    // below does it, and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_metro_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMetroStationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Nine lookups run in the order the constructor takes them; a layout missing both
    // button_confirm and toolbar reports only button_confirm.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.chips_recycler;
      RecyclerView chipsRecycler = rootView.findViewById(id);
      if (chipsRecycler == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.progress_metro_station;
      ProgressBar progressMetroStation = rootView.findViewById(id);
      if (progressMetroStation == null) {
        break missingId;
      }

      id = R.id.recycler_container;
      FrameLayout recyclerContainer = rootView.findViewById(id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_search_metro_station;
      RecyclerView recyclerSearchMetroStation = rootView.findViewById(id);
      if (recyclerSearchMetroStation == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = rootView.findViewById(id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup succeeds, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentSearchMetroStationBinding((ConstraintLayout) rootView, buttonConfirm,
          chipsRecycler, constraintLayout4, progressMetroStation, recyclerContainer,
          recyclerSearchMetroStation, search, tilSearch, toolbar);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, so callers cannot tell it apart from
    // other null failures by type alone, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
