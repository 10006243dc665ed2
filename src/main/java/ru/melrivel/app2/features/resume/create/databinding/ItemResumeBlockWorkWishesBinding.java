/*
 * Gives typed access to the item_resume_block_work_wishes layout: a ConstraintLayout root with a
 * barrier, an arrow image and five text views for trip, move, position, salary and schedule. The
 * inflate overloads create the tree and route it through bind. bind resolves every child by id and
 * builds the binding only when none is missing. A missing view stops the chain at once with a
 * NullPointerException carrying that view's resource name.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.resume.create.R;

public final class ItemResumeBlockWorkWishesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvBusinessTrip;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Assigns the located views without checking them; callers that skip bind must supply non-null
   * views themselves.
   */
  public ItemResumeBlockWorkWishesBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrierIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvBusinessTrip, @NonNull TextView tvMove, @NonNull TextView tvPosition,
      @NonNull TextView tvSalary, @NonNull TextView tvSchedule) {
    this.root = root;
    this.barrierIcon = barrierIcon;
    this.ivArrow = ivArrow;
    this.tvBusinessTrip = tvBusinessTrip;
    this.tvMove = tvMove;
    this.tvPosition = tvPosition;
    this.tvSalary = tvSalary;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeBlockWorkWishesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBlockWorkWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast. Attaching is done by hand afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_block_work_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBlockWorkWishesBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up. For example, if tvMove is missing,
    // barrierIcon, ivArrow and tvBusinessTrip are found, the break leaves id at R.id.tvMove, and
    // the exception names tvMove.
    missingId: {
      id = R.id.barrierIcon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvBusinessTrip;
      TextView tvBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTrip == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new ItemResumeBlockWorkWishesBinding((ConstraintLayout) rootView, barrierIcon, ivArrow,
          tvBusinessTrip, tvMove, tvPosition, tvSalary, tvSchedule);
    }
    // Only reached via a break. getResourceName gives the package:id/entry form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
