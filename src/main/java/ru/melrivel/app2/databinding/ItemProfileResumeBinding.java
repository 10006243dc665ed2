/*
 * Holds typed references to the views of the item_profile_resume layout: its title, salary,
 * refresh date, visibility mode, counters, "new" indicator icons, info blocks, separator and the
 * ConstraintLayout helpers. inflate creates the tree and passes it to bind, which resolves all
 * nineteen child views by ID. bind either returns a complete holder or throws, so no field is ever
 * left null. Callers then update the resume card through these fields without any further ID
 * lookups.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemProfileResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout feedbackInfo;

  @NonNull
  public final ImageView iconRefresh;

  @NonNull
  public final ImageView newFeedback;

  @NonNull
  public final ImageView newVacancies;

  @NonNull
  public final ImageView newViews;

  /**
   * A Barrier is a ConstraintLayout helper that is still a View in the hierarchy, so it must exist
   * in the layout for bind to succeed, just like visible views.
   */
  @NonNull
  public final Barrier refreshBarrier;

  @NonNull
  public final TextView refreshDate;

  /**
   * A Group is also a ConstraintLayout helper. It is bound here so callers can change the
   * visibility of every view it references in a single call.
   */
  @NonNull
  public final Group refreshGroup;

  @NonNull
  public final TextView resumeFeedbackCount;

  @NonNull
  public final TextView resumePortfolioCount;

  @NonNull
  public final TextView resumeViewsCount;

  /**
   * This CardView is found inside the layout under the ID named root. It is a different object
   * from rootView, which is the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView salaryVacancy;

  @NonNull
  public final View separatorVacancyItem;

  @NonNull
  public final RelativeLayout vacanciesInfo;

  @NonNull
  public final TextView vacancyName;

  @NonNull
  public final RelativeLayout viewsInfo;

  @NonNull
  public final Barrier visibilityBarrier;

  @NonNull
  public final TextView visibilityMode;

  /**
   * The arguments follow the order in which bind looks up the views, which is alphabetical by ID.
   * When a view is added to the layout, add it to the fields, this signature and bind together.
   */
  public ItemProfileResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout feedbackInfo, @NonNull ImageView iconRefresh,
      @NonNull ImageView newFeedback, @NonNull ImageView newVacancies, @NonNull ImageView newViews,
      @NonNull Barrier refreshBarrier, @NonNull TextView refreshDate, @NonNull Group refreshGroup,
      @NonNull TextView resumeFeedbackCount, @NonNull TextView resumePortfolioCount,
      @NonNull TextView resumeViewsCount, @NonNull CardView root, @NonNull TextView salaryVacancy,
      @NonNull View separatorVacancyItem, @NonNull RelativeLayout vacanciesInfo,
      @NonNull TextView vacancyName, @NonNull RelativeLayout viewsInfo,
      @NonNull Barrier visibilityBarrier, @NonNull TextView visibilityMode) {
    this.rootView = rootView;
    this.feedbackInfo = feedbackInfo;
    this.iconRefresh = iconRefresh;
    this.newFeedback = newFeedback;
    this.newVacancies = newVacancies;
    this.newViews = newViews;
    this.refreshBarrier = refreshBarrier;
    this.refreshDate = refreshDate;
    this.refreshGroup = refreshGroup;
    this.resumeFeedbackCount = resumeFeedbackCount;
    this.resumePortfolioCount = resumePortfolioCount;
    this.resumeViewsCount = resumeViewsCount;
    this.root = root;
    this.salaryVacancy = salaryVacancy;
    this.separatorVacancyItem = separatorVacancyItem;
    this.vacanciesInfo = vacanciesInfo;
    this.vacancyName = vacancyName;
    this.viewsInfo = viewsInfo;
    this.visibilityBarrier = visibilityBarrier;
    this.visibilityMode = visibilityMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the root while still using parent for
    // layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_profile_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it checks for null, so breaking out of this block leaves id
    // set to the first ID in the sequence that is missing. Views that come later in the sequence
    // are not checked at all.
    missingId: {
      id = R.id.feedback_info;
      RelativeLayout feedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInfo == null) {
        break missingId;
      }

      id = R.id.icon_refresh;
      ImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.new_feedback;
      ImageView newFeedback = ViewBindings.findChildViewById(rootView, id);
      if (newFeedback == null) {
        break missingId;
      }

      id = R.id.new_vacancies;
      ImageView newVacancies = ViewBindings.findChildViewById(rootView, id);
      if (newVacancies == null) {
        break missingId;
      }

      id = R.id.new_views;
      ImageView newViews = ViewBindings.findChildViewById(rootView, id);
      if (newViews == null) {
        break missingId;
      }

      id = R.id.refresh_barrier;
      Barrier refreshBarrier = ViewBindings.findChildViewById(rootView, id);
      if (refreshBarrier == null) {
        break missingId;
      }

      id = R.id.refresh_date;
      TextView refreshDate = ViewBindings.findChildViewById(rootView, id);
      if (refreshDate == null) {
        break missingId;
      }

      id = R.id.refresh_group;
      Group refreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshGroup == null) {
        break missingId;
      }

      id = R.id.resume_feedback_count;
      TextView resumeFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (resumeFeedbackCount == null) {
        break missingId;
      }

      id = R.id.resume_portfolio_count;
      TextView resumePortfolioCount = ViewBindings.findChildViewById(rootView, id);
      if (resumePortfolioCount == null) {
        break missingId;
      }

      id = R.id.resume_views_count;
      TextView resumeViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (resumeViewsCount == null) {
        break missingId;
      }

      // This looks up the child with ID root below rootView, not rootView itself, so the layout
      // must contain a CardView with that ID.
      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.salary_vacancy;
      TextView salaryVacancy = ViewBindings.findChildViewById(rootView, id);
      if (salaryVacancy == null) {
        break missingId;
      }

      id = R.id.separator_vacancy_item;
      // The separator is bound as a plain View because only its View behaviour is needed; any
      // widget type in the layout satisfies this lookup.
      View separatorVacancyItem = ViewBindings.findChildViewById(rootView, id);
      if (separatorVacancyItem == null) {
        break missingId;
      }

      id = R.id.vacancies_info;
      RelativeLayout vacanciesInfo = ViewBindings.findChildViewById(rootView, id);
      if (vacanciesInfo == null) {
        break missingId;
      }

      id = R.id.vacancy_name;
      TextView vacancyName = ViewBindings.findChildViewById(rootView, id);
      if (vacancyName == null) {
        break missingId;
      }

      id = R.id.views_info;
      RelativeLayout viewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewsInfo == null) {
        break missingId;
      }

      id = R.id.visibility_barrier;
      Barrier visibilityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (visibilityBarrier == null) {
        break missingId;
      }

      id = R.id.visibility_mode;
      TextView visibilityMode = ViewBindings.findChildViewById(rootView, id);
      if (visibilityMode == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemProfileResumeBinding((ConstraintLayout) rootView, feedbackInfo, iconRefresh,
          newFeedback, newVacancies, newViews, refreshBarrier, refreshDate, refreshGroup,
          resumeFeedbackCount, resumePortfolioCount, resumeViewsCount, root, salaryVacancy,
          separatorVacancyItem, vacanciesInfo, vacancyName, viewsInfo, visibilityBarrier,
          visibilityMode);
    }
    // This path is reached only after a failed lookup. It turns the ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
