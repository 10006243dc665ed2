package phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.extensions.formatDefault

/** A phone as it is shown to the user (international format), or null when it does not parse. */
fun formatRegularPhone(phoneNumberUtil: PhoneNumberUtil, phone: String): String? = phoneNumberUtil.formatDefault(phone)
