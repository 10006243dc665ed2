/*
 * Holds final references to the views of an actions list: two action buttons, two linear
 * containers and a RecyclerView, all under a FrameLayout root that getRoot returns.
 */
package binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.melrivel.app2.components.ui.view.ActionButton;
import androidx.viewbinding.ViewBinding;

public final class ActionsListBinding implements ViewBinding {

    public final LinearLayout leftContainer;

    public final ActionButton primaryButton;

    public final RecyclerView recyclerView;

    public final FrameLayout root;

    public final ActionButton secondaryButton;

    public final LinearLayout rightContainer;

    /**
     * The buttons come before the containers and the RecyclerView comes last, which differs from
     * the field order. Each same-typed pair can be swapped without a compile error.
     */
    public ActionsListBinding(FrameLayout root, ActionButton primaryButton, ActionButton secondaryButton, LinearLayout leftContainer, LinearLayout rightContainer, RecyclerView actionsListWithErrorButtonsRecyclerView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.recyclerView = actionsListWithErrorButtonsRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
