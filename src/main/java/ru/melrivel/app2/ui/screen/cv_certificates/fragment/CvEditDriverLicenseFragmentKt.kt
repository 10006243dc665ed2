/*
 * Registers a Koin module whose view-model factory builds CvEditCertificatesFragmentViewModelImpl,
 * resolving its edit handler and CV use case from the container.
 */
@file:JvmName("CvEditDriverLicenseFragmentKt")

package ru.melrivel.app2.ui.screen.cv_certificates.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditCertificatesFragmentModule = module {
    viewModel {
        CvEditCertificatesFragmentViewModelImpl(
            editCvHandler = get(),
            cvUseCase = get()
        )
    }
}
