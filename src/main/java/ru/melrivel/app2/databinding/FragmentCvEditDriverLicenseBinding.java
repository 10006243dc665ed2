/*
 * Holds typed references to the driver-license edit screen: a save button inside its own
 * ConstraintLayout, a switch, a RecyclerView with a label, five plain separator views, a progress
 * bar, a Group and a toolbar. Either inflate overload inflates the layout without attaching
 * through the inflater and then calls bind. bind checks fourteen ids in a fixed order and stops at
 * the first missing one. If all are found, the private constructor stores them in final fields.
 * getRoot returns the cast layout root, which the caller attaches or sets as the screen's content.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentCvEditDriverLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Container around the save button, found by its own id; it is distinct from the layout root.
   */
  @NonNull
  public final ConstraintLayout constraintSave;

  /**
   * ConstraintLayout Group: one visibility change on it reaches all the views it references.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final ConstraintLayout layoutWhiteArea;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the widget is bound here; no adapter is set, so the caller must supply one before items
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerViewVehicleCategories;

  /**
   * The separators are bound as plain View because the binding only needs them to exist, not to
   * have any widget behaviour.
   */
  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final SwitchCompat switchHasPrivateCar;

  @NonNull
  public final TextView textViewVehicleCategories;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every field is known non-null: bind calls it only after every lookup has passed.
   */
  private FragmentCvEditDriverLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull ConstraintLayout constraintSave,
      @NonNull Group content, @NonNull ConstraintLayout layoutWhiteArea,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewVehicleCategories,
      @NonNull View separatorFive, @NonNull View separatorFour, @NonNull View separatorOne,
      @NonNull View separatorThree, @NonNull View separatorTwo,
      @NonNull SwitchCompat switchHasPrivateCar, @NonNull TextView textViewVehicleCategories,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.constraintSave = constraintSave;
    this.content = content;
    this.layoutWhiteArea = layoutWhiteArea;
    this.progress = progress;
    this.recyclerViewVehicleCategories = recyclerViewVehicleCategories;
    this.separatorFive = separatorFive;
    this.separatorFour = separatorFour;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.switchHasPrivateCar = switchHasPrivateCar;
    this.textViewVehicleCategories = textViewVehicleCategories;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. bind
    // would otherwise search the parent's tree.
    View root = inflater.inflate(R.layout.fragment_cv_edit_driver_license, parent, false);
    // Adding by hand keeps the returned binding rooted at the inflated view. This branch requires
    // a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditDriverLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block jumps past the return to the error path. id then holds the
    // id of the view not found.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constraint_save;
      ConstraintLayout constraintSave = rootView.findViewById(id);
      if (constraintSave == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_white_area;
      ConstraintLayout layoutWhiteArea = rootView.findViewById(id);
      if (layoutWhiteArea == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_vehicle_categories;
      RecyclerView recyclerViewVehicleCategories = rootView.findViewById(id);
      if (recyclerViewVehicleCategories == null) {
        break missingId;
      }

      // The separators are checked five, four, one, three, two, which is alphabetical order of the
      // names. If several are missing, separator_five is reported first.
      id = R.id.separator_five;
      View separatorFive = rootView.findViewById(id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separator_four;
      View separatorFour = rootView.findViewById(id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_three;
      View separatorThree = rootView.findViewById(id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.switch_has_private_car;
      // A SwitchCompat from AppCompat. If the layout used another widget type under this id, the
      // assignment would fail with ClassCastException rather than the missing-view error.
      SwitchCompat switchHasPrivateCar = rootView.findViewById(id);
      if (switchHasPrivateCar == null) {
        break missingId;
      }

      id = R.id.textView_vehicle_categories;
      TextView textViewVehicleCategories = rootView.findViewById(id);
      if (textViewVehicleCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCvEditDriverLicenseBinding((ConstraintLayout) rootView, buttonSave,
          constraintSave, content, layoutWhiteArea, progress, recyclerViewVehicleCategories,
          separatorFive, separatorFour, separatorOne, separatorThree, separatorTwo,
          switchHasPrivateCar, textViewVehicleCategories, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception names the
    // view. For example, a missing switch_has_private_car ends the message with that id's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
