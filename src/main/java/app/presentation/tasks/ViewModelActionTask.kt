/*
 * An RxJava Action that picks its work by kind. Kind 0 saves network-sourced feature toggles into
 * app settings, kind 1 passes a use case's execute result to SID.Initializer.b, and other kinds
 * set isDone on a ResumeFragmentViewModelImpl to true. Kinds 0 and 1 need a DataLoadViewModelImpl,
 * and a wrong type throws ClassCastException at the cast.
 */
package app.presentation.tasks

import app.feature.toggle.FeatureToggleParam
import ru.melrivel.android.abtest.models.ServiceType
import ru.melrivel.android.abtest.models.SourceType
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import zaltafen.sdk.init.SID

class ViewModelActionTask(
    val viewModel: BaseViewModelImpl,
    val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val dataLoadViewModel = viewModel as DataLoadViewModelImpl
                val settings =
                    dataLoadViewModel.abTestService.listSettings()
                        .filter {
                            it.changedByServiceType == ServiceType.FEATURE_TOGGLE && it.valueFrom == SourceType.NETWORK
                        }
                val params = settings
                    .mapNotNull {
                        // The setting's current value is matched against variation names, and a
                        // setting with no matching variation, or a matching one with a null value,
                        // is dropped. For example, nameTest x with value B and a variation B whose
                        // value converts to 2 gives FeatureToggleParam(x, 2).
                        it.listVariations.find { variation -> variation.name == it.value }?.value
                            ?.let { value ->
                                FeatureToggleParam(
                                    it.nameTest,
                                    value.toInt()
                                )
                            }
                    }
                // The list sits under the single key feature_toggle, so even an empty list is
                // saved.
                val map = mapOf(
                    Pair("feature_toggle", params)
                )
                // Failures while saving the toggles are ignored
                runCatching { dataLoadViewModel.appSettingsStore.storage.save(map) }
            }

            1 -> {
                val dataLoadViewModel = viewModel as DataLoadViewModelImpl
                SID.Initializer.b(dataLoadViewModel.sberClientIdUseCase.execute())
            }

            else -> {
                val resumeFragmentViewModel = viewModel as ResumeFragmentViewModelImpl
                resumeFragmentViewModel.isDone.value = true
            }
        }
    }
}
