/*
 * Gives typed access to the views of the fragment_suggest_base layout: a search field of type
 * InstantAutoCompleteTextView inside a CardView, a progress bar, a RecyclerView and a Toolbar
 * under a root ConstraintLayout. inflate creates the tree and hands it to bind, which finds each
 * child by id and builds the instance. A missing child ends bind with a NullPointerException
 * naming its id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

public final class FragmentSuggestBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InstantAutoCompleteTextView fieldSearch;

  @NonNull
  public final ConstraintLayout parentFilter;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CardView searchFieldCard;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSuggestBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstantAutoCompleteTextView fieldSearch, @NonNull ConstraintLayout parentFilter,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull CardView searchFieldCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fieldSearch = fieldSearch;
    this.parentFilter = parentFilter;
    this.progress = progress;
    this.recycler = recycler;
    this.searchFieldCard = searchFieldCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below instead of by the inflater, so bind always
    // receives the inflated root itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_suggest_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestBaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup leaves this block early with id still set to the view that was not found; for
    // example, if field_search and progress exist but recycler does not, the message names
    // recycler and the last two ids are never searched.
    missingId: {
      id = R.id.field_search;
      InstantAutoCompleteTextView fieldSearch = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearch == null) {
        break missingId;
      }

      // parentFilter is the root itself, taken by casting instead of searching, so parentFilter
      // and rootView end up as the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here, before progress is searched.
      ConstraintLayout parentFilter = (ConstraintLayout) rootView;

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

      id = R.id.search_field_card;
      CardView searchFieldCard = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSuggestBaseBinding((ConstraintLayout) rootView, fieldSearch, parentFilter,
          progress, recycler, searchFieldCard, toolbar);
    }
    // Reached only through a break, never after the constructor call, because that path returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
