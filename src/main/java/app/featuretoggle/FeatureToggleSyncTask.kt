/*
 * Feature-toggle sync task that marks itself with ServiceType.FEATURE_TOGGLE and, on update,
 * passes commands to one UpdateRequest built at construction from the inherited context.
 */
package app.featuretoggle

import kotlinx.coroutines.runBlocking
import request.UpdateRequest
import ru.melrivel.android.abtest.models.ServiceType
import sync.BaseSyncTask

class FeatureToggleSyncTask(
    val currentVersion: String,
    commands: ArrayList<Any?>?,
) : BaseSyncTask() {

    override val serviceType = ServiceType.FEATURE_TOGGLE

    val updateRequest: UpdateRequest = UpdateRequest(context, commands)

    val limit: Int = 10

    @Throws(InterruptedException::class)
    public override fun update(commands: ArrayList<Any?>?) {
        // Blocks the calling thread until the update has been applied
        runBlocking {
            // Sends the commands given to update, not the ones passed to the constructor.
            updateRequest.send(commands)
        }
    }
}
