/*
 * Measures the widgets of a constraint layout container through a host callback and sets container
 * sizes. measureWidget loads one widget's behaviours, size and mode into measureState, lets the
 * host measure it, then copies the returned dimensions, baseline and wrap flag back onto the
 * widget. applyLayoutSize sizes a given container, then sets the optimization level on
 * layoutContainer and calls its R. collectMatchConstrained refills matchConstrainedWidgets from a
 * container's children. Every measureWidget call reuses the same MeasureState object.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintMeasurer {
    public final androidx.constraintlayout.core.widgets.d_2 layoutContainer;
    /**
     * Cleared at the start of each collectMatchConstrained call, so it holds only the last
     * container's matching children, in child order.
     */
    public final ArrayList<ConstraintWidget> matchConstrainedWidgets = new ArrayList<>();
    public final MeasureState measureState = new MeasureState();

    public interface LayoutHost {
    }

    /**
     * measureWidget fills the behaviours, width, height and mode before the host call, and
     * afterwards reads horizontalDimension, verticalDimension, wrapDefined, baseline and measured
     * back from here.
     */
    public static final class MeasureState {
        public int baseline;
        public int height;
        public int horizontalDimension;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public boolean measured;
        public int measureMode;
        public int verticalDimension;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public boolean wrapDefined;
        public int width;
    }

    public ConstraintMeasurer(androidx.constraintlayout.core.widgets.d_2 container) {
        this.layoutContainer = container;
    }

    public final boolean measureWidget(int measureMode, LayoutHost layoutHost, ConstraintWidget constraintWidget) {
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = constraintWidget.U[0];
        MeasureState measureState = this.measureState;
        measureState.horizontalBehavior = horizontalBehaviour;
        measureState.verticalBehavior = constraintWidget.U[1];
        measureState.width = constraintWidget.q();
        measureState.height = constraintWidget.k();
        measureState.measured = false;
        measureState.measureMode = measureMode;
        ConstraintWidget.DimensionBehaviour currentHorizontal = measureState.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = currentHorizontal == matchConstraint;
        boolean verticalMatch = measureState.verticalBehavior == matchConstraint;
        boolean horizontalRatio = horizontalMatch && constraintWidget.Y > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.Y > 0.0f;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        // A side that is MATCH_CONSTRAINT with positive Y and a t entry of 4 is reported to the
        // host as FIXED; for example, horizontal MATCH_CONSTRAINT with Y 1.5 and t[0] 4 becomes
        // FIXED horizontally, while the vertical side keeps its own behaviour.
        if (horizontalRatio && constraintWidget.t[0] == 4) {
            measureState.horizontalBehavior = fixed;
        }
        if (verticalRatio && constraintWidget.t[1] == 4) {
            measureState.verticalBehavior = fixed;
        }
        ((ConstraintLayout.b_2) layoutHost).b(constraintWidget, measureState);
        constraintWidget.O(measureState.horizontalDimension);
        constraintWidget.L(measureState.verticalDimension);
        constraintWidget.E = measureState.wrapDefined;
        constraintWidget.I(measureState.baseline);
        // Resetting to 0 leaves the shared state at mode 0, not this call's mode, until the next
        // call sets it.
        measureState.measureMode = 0;
        return measureState.measured;
    }

    public final void applyLayoutSize(androidx.constraintlayout.core.widgets.d_2 container, int optimizationLevel, int width, int height) {
        int savedD0 = container.d0;
        int savedE0 = container.e0;
        // O and L run with d0 and e0 at zero; afterwards a negative saved value comes back as 0
        // and any other is restored, so a saved -5 becomes 0 and a saved 12 stays 12.
        container.d0 = 0;
        container.e0 = 0;
        container.O(width);
        container.L(height);
        if (savedD0 < 0) {
            container.d0 = 0;
        } else {
            container.d0 = savedD0;
        }
        if (savedE0 < 0) {
            container.e0 = 0;
        } else {
            container.e0 = savedE0;
        }
        // The level and R apply to layoutContainer, not to the container argument, unless both are
        // the same object.
        androidx.constraintlayout.core.widgets.d_2 target = this.layoutContainer;
        target.u0 = optimizationLevel;
        target.R();
    }

    public final void collectMatchConstrained(androidx.constraintlayout.core.widgets.d_2 container) {
        ArrayList<ConstraintWidget> arrayList = this.matchConstrainedWidgets;
        arrayList.clear();
        int size = container.r0.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = container.r0.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.U;
            ConstraintWidget.DimensionBehaviour horizontalBehaviour = behaviours[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A widget matching on either axis is added once; widgets with neither side
            // MATCH_CONSTRAINT are skipped.
            if (horizontalBehaviour == matchConstraint || behaviours[1] == matchConstraint) {
                arrayList.add(constraintWidget);
            }
        }
        container.t0.b = true;
    }
}
