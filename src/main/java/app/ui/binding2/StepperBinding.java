package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.StepperView;

/**
 * Binding over two steppers; the first stepper serves as the root view.
 */
public final class StepperBinding implements ViewBinding {
    public final StepperView firstStepper;
    public final StepperView secondStepper;

    public StepperBinding(StepperView stepperView, StepperView stepperView2) {
        this.firstStepper = stepperView;
        this.secondStepper = stepperView2;
    }

    /**
     * The layout is the one StepperView alone, so the root and the named view are the same view.
     */
    public static StepperBinding bind(View view) {
        StepperView v = (StepperView) view;
        return new StepperBinding(v, v);
    }

    @Override
    public final View getRoot() {
        return this.firstStepper;
    }
}
