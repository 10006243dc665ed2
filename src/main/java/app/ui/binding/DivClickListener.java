/*
 * Click listener that forwards each click to DivActionBinder.c, together with the expression,
 * binding context, action binder, bound view and action list captured at construction.
 */
package app.ui.binding;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivClickListener implements View.OnClickListener {
    
    public final Expression expression;
    public final View view;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final List actions;
    
    @Override
    public final void onClick(final View view) {
        final View view2 = this.view;
        final List list = this.actions;
        // Both views are passed: the one given at construction first, and the one actually clicked
        // last.
        DivActionBinder.c(expression, bindingContext, actionBinder, view2, list, view);
    }

    /**
     * Parameter order differs from the forwarded order; view comes first here but fourth in the
     * call.
     */
    public DivClickListener(final View view, final Expression expression, final BindingContext bindingContext, final DivActionBinder actionBinder, final List list) {
        super();
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = list;
    }
}
