/*
 * Binds the item_profession_salary_chart layout, a ConstraintLayout, to typed fields for its
 * action button, chart barrier, divider, bar chart and five text views. Inflation goes through
 * bind, which checks each child id in turn and builds the instance only when all eight are found.
 * The first missing one ends the block, and the exception names it. The root is exposed twice, as
 * rootView and as professionSalaryChart, and both refer to the same object.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.R;
import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.SimpleBarChartView;

/**
 * Use the {@link #inflate} method to create an instance of this class instead of calling
 * {@link #ItemProfessionSalaryChartBinding} directly.
 */
public final class ItemProfessionSalaryChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnAction;

  @NonNull
  public final Barrier chartBarrier;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, kept under a separate field.
   */
  @NonNull
  public final ConstraintLayout professionSalaryChart;

  @NonNull
  public final SimpleBarChartView salaryChart;

  @NonNull
  public final AppCompatTextView tvChartDescription;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSalaryMax;

  @NonNull
  public final AppCompatTextView tvSalaryMin;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemProfessionSalaryChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnAction, @NonNull Barrier chartBarrier, @NonNull View divider,
      @NonNull ConstraintLayout professionSalaryChart, @NonNull SimpleBarChartView salaryChart,
      @NonNull AppCompatTextView tvChartDescription, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSalaryMax, @NonNull AppCompatTextView tvSalaryMin,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.chartBarrier = chartBarrier;
    this.divider = divider;
    this.professionSalaryChart = professionSalaryChart;
    this.salaryChart = salaryChart;
    this.tvChartDescription = tvChartDescription;
    this.tvDescription = tvDescription;
    this.tvSalaryMax = tvSalaryMax;
    this.tvSalaryMin = tvSalaryMin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionSalaryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionSalaryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while a non-null parent still
    // supplies the layout params. Attaching afterwards with addView means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profession_salary_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionSalaryChartBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so on an early break it holds the id of the
    // view that failed. For example, if tvSalaryMax is absent, id equals R.id.tvSalaryMax and the
    // message carries its resource name.
    int id;
    missingId: {
      id = R.id.btnAction;
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // what sends control to the break.
      ActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chartBarrier;
      Barrier chartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chartBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup here: the child search does not cover the root itself, so this field is taken by
      // casting rootView, and no missing-id check applies to it.
      ConstraintLayout professionSalaryChart = (ConstraintLayout) rootView;

      id = R.id.salaryChart;
      SimpleBarChartView salaryChart = ViewBindings.findChildViewById(rootView, id);
      if (salaryChart == null) {
        break missingId;
      }

      id = R.id.tvChartDescription;
      AppCompatTextView tvChartDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSalaryMax;
      AppCompatTextView tvSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryMax == null) {
        break missingId;
      }

      id = R.id.tvSalaryMin;
      AppCompatTextView tvSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryMin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor signature; both ConstraintLayout parameters
      // receive the root.
      return new ItemProfessionSalaryChartBinding((ConstraintLayout) rootView, btnAction,
          chartBarrier, divider, professionSalaryChart, salaryChart, tvChartDescription,
          tvDescription, tvSalaryMax, tvSalaryMin, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
