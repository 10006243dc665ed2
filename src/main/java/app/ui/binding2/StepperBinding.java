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

    @Override
    public final View getRoot() {
        return this.firstStepper;
    }
}
