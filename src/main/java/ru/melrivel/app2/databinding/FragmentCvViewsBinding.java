/*
 * Binds the fragment_cv_views layout: a ConstraintLayout root holding a toolbar, a RecyclerView, a
 * progress bar, a MaterialButton and an empty-list group made of a nested ConstraintLayout, an
 * image and two text views. Both inflate overloads end in bind, which checks eight ids in a fixed
 * order. It returns a binding only when every id resolves, and the first absent id becomes the
 * message of a NullPointerException.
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

public final class FragmentCvViewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonShowCv;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ImageView imageViewLargeStar;

  /**
   * A second ConstraintLayout nested under rootView; it is a separate view from the root even
   * though both have the same type.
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

  public FragmentCvViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonShowCv, @NonNull TextView emptyListMessage,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull TextView textViewEmptyList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonShowCv = buttonShowCv;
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
  public static FragmentCvViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below so inflation behaves the
    // same whatever the flag.
    View root = inflater.inflate(R.layout.fragment_cv_views, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvViewsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported: if button_show_cv and empty_list_message
    // resolve but imageView_large_star does not, id still holds R.id.imageView_large_star when
    // control leaves the block, and the later views are never searched.
    missingId: {
      id = R.id.button_show_cv;
      MaterialButton buttonShowCv = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCv == null) {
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

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentCvViewsBinding((ConstraintLayout) rootView, buttonShowCv, emptyListMessage,
          imageViewLargeStar, layoutEmptyList, progress, recycler, textViewEmptyList, toolbar);
    }
    // getResourceName gives the full resource name of the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
