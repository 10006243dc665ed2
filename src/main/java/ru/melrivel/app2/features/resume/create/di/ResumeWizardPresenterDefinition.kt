package ru.melrivel.app2.features.resume.create.di

import android.app.Activity
import context.getContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import wizard.ResumeWizardPresenter

/**
 * Builds a ResumeWizardPresenter for Koin from a context taken from the scope, a dependency built
 * with the caller's Activity, and a third scope-resolved dependency.
 */
object ResumeWizardPresenterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The activity comes in as the first definition parameter.
        val activity: Activity = parameters.elementAt(0, Activity::class)
        // The activity is passed on as a parameter to the second dependency's definition;
        // elementAt fails if the caller supplied no parameter at index 0.
        return ResumeWizardPresenter(scope.getContext(), scope.get { parametersOf(activity) }, scope.get())
    }
}
