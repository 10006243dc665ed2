/*
 * Long-click counterpart of DivClickListener, forwarding the same captured values plus the clicked
 * view to DivActionBinder.h.
 */
package app.ui.binding;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {

    public final Expression expression;
    public final View view;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final List actions;
    @Override
    public final boolean onLongClick(View clickedView) {
        final View view2 = view;
        final List list = actions;
        // Android treats the returned flag as the long-click result: true marks the long click as
        // consumed.
        return DivActionBinder.h(expression, bindingContext, actionBinder, view2, list, clickedView);
    }

    /**
     * view is taken first here but passed fourth to DivActionBinder.h, after the expression,
     * context and binder.
     */
    public DivLongClickListener(final View view, final Expression expression, final BindingContext bindingContext, final DivActionBinder actionBinder, final List list) {
        super();
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = list;
    }
}
