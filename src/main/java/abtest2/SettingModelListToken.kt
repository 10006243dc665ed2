/*
 * Captures the List<SettingModel> generic type so Gson deserializes elements as SettingModel.
 */
package abtest2

import com.google.gson.reflect.TypeToken
import ru.melrivel.android.abtest.models.SettingModel

class SettingModelListToken: TypeToken<List<SettingModel>>()
