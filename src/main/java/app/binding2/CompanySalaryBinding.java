package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for one company salary row (list_item_company_salary): position, feedback count and
 * salary texts; SalaryItem looks the views up and builds it.
 */
public final class CompanySalaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView positionText;
    public final AppCompatTextView feedbacksCountText;
    public final AppCompatTextView salaryText;

    public CompanySalaryBinding(ConstraintLayout root, AppCompatTextView positionText, AppCompatTextView feedbacksCountText, AppCompatTextView salaryText) {
        this.root = root;
        this.positionText = positionText;
        this.feedbacksCountText = feedbacksCountText;
        this.salaryText = salaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
