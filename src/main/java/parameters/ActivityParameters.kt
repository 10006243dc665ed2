package parameters

import android.app.Activity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters of a definition built over the hosting [activity] (the module's `(activity: Activity)`).
 */
fun activityParameters(activity: Activity): ParametersHolder = parametersOf(activity)
