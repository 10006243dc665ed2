package elbetra

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The sheet that offers to create a resume or to upload one.
 */
interface ChooseOptionsViewModel : BaseViewModel {
    fun onCreateResumeClick()

    fun onUploadResumeClick()
}
