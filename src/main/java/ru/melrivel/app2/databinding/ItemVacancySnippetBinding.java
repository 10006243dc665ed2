/*
 * Binds the item_vacancy_snippet layout, whose LinearLayout root holds MaterialTextViews,
 * ActionButtons, a FavoriteButton, image views, layout containers, a RecyclerView and a divider
 * View. Every child is required: bind resolves them by id in one fixed sequence and aborts with
 * the resource name of the first id that finds nothing. Both inflate overloads inflate the layout
 * and pass the result to bind, and the private constructor is called only from bind, so any
 * instance has all its fields set. Callers then fill texts and wire buttons through the public
 * fields, while getRoot gives the view to place in a list or container.
 */
package ru.melrivel.app2.databinding;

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

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.favorite.ui.favorite.FavoriteButton;

public final class ItemVacancySnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View blockDivider;

  /**
   * btnCall, btnChat and btnResponse share the ActionButton type but are resolved by separate ids,
   * so one cannot stand in for another.
   */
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

  /**
   * Looked up by R.id.linearLayout, unlike rootView, which is the cast root; the two are different
   * objects unless the root itself carries that id, because findViewById checks the view it is
   * called on first.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound only as a RecyclerView; no adapter or layout manager is set here, so the caller has to
   * supply both before any tags appear.
   */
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

  private ItemVacancySnippetBinding(@NonNull LinearLayout rootView, @NonNull View blockDivider,
      @NonNull ActionButton btnCall, @NonNull ActionButton btnChat,
      @NonNull FavoriteButton btnFavorite, @NonNull ActionButton btnResponse,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clVacancyContent,
      @NonNull FrameLayout flResponseAction, @NonNull ImageView ivAddressIcon,
      @NonNull AppCompatImageView ivCompanyLogo, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvTags, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvAddressAdditional, @NonNull MaterialTextView tvCompanyName,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDistance, @NonNull MaterialTextView tvSalary,
      @NonNull MaterialTextView tvVacancyName) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below attaches it
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySnippetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blockDivider;
      // Lookups run in this fixed order; if several views are missing, only the first is named,
      // e.g. with btnChat and tvDate both absent the error cites btnChat.
      View blockDivider = rootView.findViewById(id);
      if (blockDivider == null) {
        break missingId;
      }

      id = R.id.btnCall;
      // The typed assignment casts the found view, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      ActionButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ActionButton btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      FavoriteButton btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnResponse;
      ActionButton btnResponse = rootView.findViewById(id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clVacancyContent;
      ConstraintLayout clVacancyContent = rootView.findViewById(id);
      if (clVacancyContent == null) {
        break missingId;
      }

      id = R.id.flResponseAction;
      FrameLayout flResponseAction = rootView.findViewById(id);
      if (flResponseAction == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = rootView.findViewById(id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = rootView.findViewById(id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvTags;
      // A missing RecyclerView stops binding like any other child, so a layout without it cannot
      // produce a binding.
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressAdditional;
      MaterialTextView tvAddressAdditional = rootView.findViewById(id);
      if (tvAddressAdditional == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      MaterialTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      MaterialTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      MaterialTextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvVacancyName;
      MaterialTextView tvVacancyName = rootView.findViewById(id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported even when the root
      // is not a LinearLayout; otherwise the cast throws ClassCastException here.
      return new ItemVacancySnippetBinding((LinearLayout) rootView, blockDivider, btnCall, btnChat,
          btnFavorite, btnResponse, clAddress, clVacancyContent, flResponseAction, ivAddressIcon,
          ivCompanyLogo, linearLayout, rvTags, tvAddress, tvAddressAdditional, tvCompanyName, tvDate,
          tvDescription, tvDistance, tvSalary, tvVacancyName);
    }
    // Only a break reaches this point, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception surfaces from inflate, since inflate calls bind on the freshly inflated
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
