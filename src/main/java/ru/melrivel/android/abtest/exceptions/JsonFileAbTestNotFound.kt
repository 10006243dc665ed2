/*
 * Signals, as an IOException, that the manifest meta-data naming the JSON file in assets is
 * missing.
 */
package ru.melrivel.android.abtest.exceptions

import java.io.IOException

class JsonFileAbTestNotFound : IOException(
    "You should provide \n" +
        "<meta-data android:name=\"ru.melrivel.android.abtest.filename\" \n" +
        "            android:value=\"< file name from assets>\" />",
)
