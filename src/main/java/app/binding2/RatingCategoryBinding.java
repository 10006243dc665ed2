package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of a rating category row: the category title, its value and a progress bar, in a
 * constraint root. RatingCategoryItem looks the views up and builds it.
 */
public final class RatingCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator progress;
    public final AppCompatTextView title;
    public final AppCompatTextView ratingValue;

    public RatingCategoryBinding(ConstraintLayout root, LinearProgressIndicator progress, AppCompatTextView title, AppCompatTextView ratingValue) {
        this.root = root;
        this.progress = progress;
        this.title = title;
        this.ratingValue = ratingValue;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
