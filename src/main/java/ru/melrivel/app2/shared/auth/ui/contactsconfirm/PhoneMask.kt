package ru.melrivel.app2.shared.auth.ui.contactsconfirm

/**
 * A Russian phone laid out on the app's phone mask (MASK_PHONE, "+7 [000] [000] [00] [00]"), e.g.
 * "79123456789" or "+7 (912) 345-67-89" as "+7 912 345 67 89"; any other text stays as it is.
 */
fun String.asPhoneToMask(): String {
    val digits = filter { it.isDigit() }
    if (digits.length != 11 || digits[0] !in "78") return this
    return "+7 ${digits.substring(1, 4)} ${digits.substring(4, 7)} ${digits.substring(7, 9)} ${digits.substring(9)}"
}
