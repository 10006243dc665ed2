/*
 * Adds no behaviour; it only forwards a WidgetRun to the a_2 superclass constructor.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class RunBasedSolver extends androidx.constraintlayout.core.widgets.analyzer.a_2 {
    public RunBasedSolver(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
