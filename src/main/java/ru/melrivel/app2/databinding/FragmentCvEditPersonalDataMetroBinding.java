/*
 * Binds the views of the fragment_cv_edit_personal_data_metro layout to typed final fields: a
 * search input, two RecyclerViews, a progress bar inside a container layout, a confirm button and
 * a toolbar. inflate builds the layout from the resource and hands its root to bind. bind can also
 * be called directly on an existing root. bind looks up nine ids in a fixed order and builds the
 * object only when every one is found. The first missing id ends the lookup with an exception that
 * names it.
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

public final class FragmentCvEditPersonalDataMetroBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  /**
   * One of two separate RecyclerViews here; each is found by its own id and has no link to the
   * other in this class.
   */
  @NonNull
  public final RecyclerView chipsRecycler;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ProgressBar progressMetroStation;

  @NonNull
  public final FrameLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerMetroStation;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentCvEditPersonalDataMetroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull RecyclerView chipsRecycler,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ProgressBar progressMetroStation,
      @NonNull FrameLayout recyclerContainer, @NonNull RecyclerView recyclerMetroStation,
      @NonNull TextInputEditText search, @NonNull TextInputLayout tilSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.chipsRecycler = chipsRecycler;
    this.constraintLayout4 = constraintLayout4;
    this.progressMetroStation = progressMetroStation;
    this.recyclerContainer = recyclerContainer;
    this.recyclerMetroStation = recyclerMetroStation;
    this.search = search;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditPersonalDataMetroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditPersonalDataMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself; a parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_cv_edit_personal_data_metro, parent, false);
    // Requires a non-null parent when true; with null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditPersonalDataMetroBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so the error path can report which view was absent.
    int id;
    // A null lookup breaks to the error path below, and the order fixes which gap is reported: if
    // both chips_recycler and search are absent, chips_recycler is named.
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

      id = R.id.recycler_metro_station;
      RecyclerView recyclerMetroStation = rootView.findViewById(id);
      if (recyclerMetroStation == null) {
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

      // Every lookup succeeded. The root cast throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentCvEditPersonalDataMetroBinding((ConstraintLayout) rootView, buttonConfirm,
          chipsRecycler, constraintLayout4, progressMetroStation, recyclerContainer,
          recyclerMetroStation, search, tilSearch, toolbar);
    }
    // Converts the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
