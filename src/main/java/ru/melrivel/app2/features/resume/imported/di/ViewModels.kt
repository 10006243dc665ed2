/*
 * Registers the import feature's view models with Koin. Each one is built from the parameters its
 * caller passes, followed by dependencies that Koin looks up by type.
 */
package ru.melrivel.app2.features.resume.imported.di

import android.net.Uri
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.features.resume.imported.presentation.import_.ImportResumeViewModelImpl
import ru.melrivel.app2.features.resume.imported.presentation.upload.UploadFileResumeViewModelImpl
import elbetra.ElbeTraViewModel

val importResumeViewModels = module {
    // Leading constructor arguments come from the parameters passed by the caller.
    viewModel { (source: String, data: ImportResumeAdditionalData) ->
        ImportResumeViewModelImpl(source, data, get(), get(), get(), get(), get())
    }
    // Only the source string is passed by the caller; the other argument is looked up.
    viewModel { (source: String) ->
        ElbeTraViewModel(source, get())
    }
    // Callers must pass uri, source and data in this order, or resolution fails at runtime.
    viewModel { (uri: Uri, source: String, data: ImportResumeAdditionalData) ->
        UploadFileResumeViewModelImpl(uri, source, data, get(), get(), get(), get(), get())
    }
}
