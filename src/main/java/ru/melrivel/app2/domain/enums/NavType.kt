/*
 * Navigation type codes 0 to 3; @IntDef lets lint restrict annotated Ints to these four, retained
 * at runtime.
 */
package ru.melrivel.app2.domain.enums

import androidx.annotation.IntDef

@IntDef(NavType.SKIP, NavType.SEARCH, NavType.SEARCH_RESULT, NavType.PROFILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class NavType {
    companion object {
        const val SKIP = 0
        const val SEARCH = 1
        const val SEARCH_RESULT = 2
        const val PROFILE = 3
    }
}
