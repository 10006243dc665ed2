package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * Binding of a saved search's row (layout item_favorite_subscription): title, description, menu,
 * and the new-vacancies button under its divider; SubscriptionItem looks the views up and builds it.
 */
public final class ItemSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ActionButton button;
    public final AppCompatImageView menuView;
    public final AppCompatImageView divider;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    public ItemSubscriptionBinding(ConstraintLayout rootView, ActionButton button,
            AppCompatImageView menuView, AppCompatImageView divider,
            AppCompatTextView descriptionText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.menuView = menuView;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
