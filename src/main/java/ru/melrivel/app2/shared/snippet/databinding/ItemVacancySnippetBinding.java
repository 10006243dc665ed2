/*
 * Binds the vacancy snippet layout to typed fields so callers can reach each child view without
 * looking it up themselves. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds every required child by id, casts it to its declared type and builds the binding, or
 * reports the first id it cannot find. The constructor only stores what it is given. The root view
 * and vacancySnippet are the same LinearLayout, because bind passes the root for both.
 */
package ru.melrivel.app2.shared.snippet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton;
import ru.melrivel.app2.shared.snippet.R;

public final class ItemVacancySnippetBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View blockDivider;

  @NonNull
  public final ActionButton btnCall;

  @NonNull
  public final ActionButton btnChat;

  @NonNull
  public final FavoriteButton btnFavorite;

  @NonNull
  public final ActionButton btnResponse;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clVacancyContent;

  @NonNull
  public final FrameLayout flResponseAction;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvAddressAdditional;

  @NonNull
  public final MaterialTextView tvCompanyName;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvDistance;

  @NonNull
  public final MaterialTextView tvSalary;

  @NonNull
  public final MaterialTextView tvVacancyName;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout vacancySnippet;

  /**
   * Unlike the other ImageView fields, bind looks this up without an explicit cast; the generic
   * lookup infers the type from the variable.
   */
  @NonNull
  public final ImageView sbbolBadge;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Assigns each argument to its field without checks, so a direct caller is responsible for
   * passing non-null views of the right layout; bind is the path that checks them.
   */
  public ItemVacancySnippetBinding(@NonNull LinearLayout rootView, @NonNull View blockDivider,
      @NonNull ActionButton btnCall, @NonNull ActionButton btnChat, @NonNull FavoriteButton btnFavorite,
      @NonNull ActionButton btnResponse, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clVacancyContent, @NonNull FrameLayout flResponseAction,
      @NonNull ImageView ivAddressIcon, @NonNull AppCompatImageView ivCompanyLogo,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvTags, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvAddressAdditional, @NonNull MaterialTextView tvCompanyName,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDistance, @NonNull MaterialTextView tvSalary,
      @NonNull MaterialTextView tvVacancyName, @NonNull LinearLayout vacancySnippet,
      @NonNull ImageView sbbolBadge, @NonNull ImageView verifiedBadge) {
    this.rootView = rootView;
    this.blockDivider = blockDivider;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnFavorite = btnFavorite;
    this.btnResponse = btnResponse;
    this.clAddress = clAddress;
    this.clVacancyContent = clVacancyContent;
    this.flResponseAction = flResponseAction;
    this.ivAddressIcon = ivAddressIcon;
    this.ivCompanyLogo = ivCompanyLogo;
    this.linearLayout = linearLayout;
    this.rvTags = rvTags;
    this.tvAddress = tvAddress;
    this.tvAddressAdditional = tvAddressAdditional;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvSalary = tvSalary;
    this.tvVacancyName = tvVacancyName;
    this.vacancySnippet = vacancySnippet;
    this.sbbolBadge = sbbolBadge;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static ItemVacancySnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ItemVacancySnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the root view itself is returned, so bind receives the snippet
    // root; the parent is still used to build layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_vacancy_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and casts it to its field type. If a lookup
   * returns null, the first missing id is reported and later ids are not checked. A view found
   * with the wrong type fails the cast with ClassCastException, not with the missing-view error. A
   * root that is not a LinearLayout fails the same way at the cast.
   */
  @NonNull
  public static ItemVacancySnippetBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so after a break it still
    // holds the id that failed; for example, if tvDate is absent, id equals R.id.tvDate when the
    // block exits.
    int id;
    // Leaving this labeled block early skips the return and reaches the error path below;
    // finishing the block always returns.
    missingId: {
      id = R.id.blockDivider;
      // The search runs beneath rootView; a null result means no view in the inflated tree carries
      // this id.
      View blockDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockDivider == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ActionButton btnCall = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ActionButton btnChat = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      FavoriteButton btnFavorite = (FavoriteButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnResponse;
      ActionButton btnResponse = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clVacancyContent;
      ConstraintLayout clVacancyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVacancyContent == null) {
        break missingId;
      }

      id = R.id.flResponseAction;
      FrameLayout flResponseAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flResponseAction == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressAdditional;
      MaterialTextView tvAddressAdditional = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAdditional == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      MaterialTextView tvCompanyName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MaterialTextView tvDistance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      MaterialTextView tvSalary = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvVacancyName;
      MaterialTextView tvVacancyName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // No lookup is needed because the snippet container is the root; this cast throws if the
      // layout root is some other view type.
      LinearLayout vacancySnippet = (LinearLayout) rootView;

      id = R.id.sbbolBadge;
      ImageView sbbolBadge = ViewBindings.findChildViewById(rootView, id);
      if (sbbolBadge == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as vacancySnippet, so both fields refer
      // to one object.
      return new ItemVacancySnippetBinding((LinearLayout) rootView, blockDivider, btnCall, btnChat,
          btnFavorite, btnResponse, clAddress, clVacancyContent, flResponseAction, ivAddressIcon,
          ivCompanyLogo, linearLayout, rvTags, tvAddress, tvAddressAdditional, tvCompanyName, tvDate,
          tvDescription, tvDistance, tvSalary, tvVacancyName, vacancySnippet, sbbolBadge, verifiedBadge);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
