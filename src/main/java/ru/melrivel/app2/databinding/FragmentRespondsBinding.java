/*
 * Binds the fragment_responds layout to eight typed child views plus its ConstraintLayout root: an
 * action button, two empty-state texts, a star image, an empty-state container, a progress bar, a
 * RecyclerView and a toolbar. inflate builds the tree and passes it to bind. bind looks up every
 * child by id in a fixed order and calls the constructor only after all eight are found. Callers
 * therefore get either a binding whose final fields are all set or a NullPointerException naming
 * the first absent id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentRespondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFindJob;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ImageView imageViewLargeStar;

  /**
   * This is a nested ConstraintLayout found by id under the root, so it is a separate object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final Toolbar toolbar;

  public FragmentRespondsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFindJob, @NonNull TextView emptyListMessage,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull TextView textViewEmptyList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFindJob = buttonFindJob;
    this.emptyListMessage = emptyListMessage;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.progress = progress;
    this.recycler = recycler;
    this.textViewEmptyList = textViewEmptyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRespondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout params of the XML root are not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRespondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and the addView call below does the attaching.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_responds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRespondsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run from button_find_job through toolbar. For example, if only recycler and
    // toolbar are missing, the search stops at recycler, so id holds R.id.recycler and only that
    // name is reported.
    missingId: {
      id = R.id.button_find_job;
      MaterialButton buttonFindJob = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindJob == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null. The cast still requires the
      // inflated root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentRespondsBinding((ConstraintLayout) rootView, buttonFindJob,
          emptyListMessage, imageViewLargeStar, layoutEmptyList, progress, recycler,
          textViewEmptyList, toolbar);
    }
    // The id left by the block is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
