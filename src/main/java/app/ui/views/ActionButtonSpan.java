/*
 * A text span that draws an ActionButton's icon inline, because getDrawable hands
 * DynamicDrawableSpan the button's icon field whenever the span asks for a drawable.
 */
package app.ui.views;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionButtonSpan extends DynamicDrawableSpan {

    public final ActionButton button;

    public ActionButtonSpan(ActionButton actionButton) {
        super();
        this.button = actionButton;
    }

    @Override
    public final Drawable getDrawable() {
        return button.icon;
    }
}
