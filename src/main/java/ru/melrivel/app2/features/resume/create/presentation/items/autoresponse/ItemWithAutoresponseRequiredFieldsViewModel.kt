package ru.melrivel.app2.features.resume.create.presentation.items.autoresponse

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume

/**
 * A resume list item whose fields can be marked as required for the autoresponse: the fields the
 * autoresponse still misses in the resume.
 */
interface ItemWithAutoresponseRequiredFieldsViewModel {
    val autoresponseRequiredFields: LiveData<List<AutoresponseRequiredFieldInResume?>?>
}
