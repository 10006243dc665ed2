/*
 * Radio option for one account-deletion reason, keyed by the reason's id and labelled with its
 * name.
 */
package settings

import app.deleteuser.DeleteUserReason
import app.ui.items3.RadioOptionItem

class DeleteReasonItem(
    private val reason: DeleteUserReason,
    checked: Boolean,
    onCheckedChange: Function1<DeleteUserReason, Unit>
) : RadioOptionItem<DeleteUserReason>(reason.id, reason, checked, onCheckedChange) {
    override fun getLabel(): String {
        return reason.name
    }

}
