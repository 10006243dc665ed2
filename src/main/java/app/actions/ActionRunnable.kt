/*
 * Runs one of three deferred actions picked by an integer code, casting the untyped target and
 * payload to the types that code needs. Code 0 stores an app setting's content under its name in
 * the settings repository map, 1 initializes the VK SDK from an app id string, and every other
 * code sets the resume photo from a URI.
 */
package app.actions

import android.net.Uri
import app.data.AppSetting
import app.tasks.Task2
import app.utils.NumberParser
import com.vk.api.sdk.VK
import com.vk.api.sdk.a_2
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePhotoScenario
import ru.melrivel.app2.shared.appsettings.domain.scenario.UpdateAppSettingsScenario
import ru.melrivel.app2.shared.auth.domain.usecase.InitAppIdException
import sociallogin.VkInitParams
import vksupport.VkContextHandler

class ActionRunnable(private val actionType: Int, private val target: Any?, private val payload: Any?) : Task2 {

    override fun run() {
        // A target or payload of the wrong type for the chosen code throws ClassCastException.
        when(actionType) {
            0 -> {
                val scenario = target as UpdateAppSettingsScenario
                val appSetting = payload as AppSetting
                scenario.repository.map.put(appSetting.name, appSetting.content)
            }
            1->{
                val params = payload as VkInitParams
                val idString = target as String?
                // A missing or non-numeric app id means VK cannot be configured
                idString?.let { NumberParser.parseIntOrNull(it) }?.toInt()?.let {
                    VK.c(a_2(params.context, it, VkContextHandler(params.context)))
                } ?: throw InitAppIdException()
            }
            else->{
                val scenario = target as UpdateAndSaveResumePhotoScenario
                // A null URI still yields an Image, just with a null first argument.
                val uri = payload as Uri?
                val image = Image(uri?.toString(), null, null)
                scenario.resumeRepository.photo.update(image)
            }
        }
    }
}
