/*
 * Leaves the deep-link handler for the next screen: each method builds an Intent, starts it from
 * the held activity and then finishes that activity. Vacancy and profile routes carry their
 * argument in a URI made of a fixed prefix plus the value. Search and main-screen routes open
 * MainActivity with no data.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ru.melrivel.app2.ui.screen.main.activity.MainActivity
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity

class HandlerDeepLinkNavigator(private var activity: Activity?) {

    fun navigateToDetailVacancy(id: Int?) {
        val intent = Intent(activity, VacancyActivity::class.java)
        // The id is appended as text, so 42 gives the vacancy prefix followed by 42, and a null id
        // gives the prefix followed by null.
        intent.data = Uri.parse(String.format("%s%s", VACANCY_DETAIL_DEEP_LINK, id))
        activity?.startActivity(intent)
        activity?.finish()


    }

    fun navigateToSearch() {
        val intent = Intent(activity, MainActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()

    }

    fun navigateToProfile(isAuthorizedUser: Boolean) {
        val intent = Intent(activity, MainActivity::class.java)
        // The flag is appended as true or false after the profile prefix.
        intent.data = Uri.parse(String.format("%s%s", PROFILE_DEEP_LINK, isAuthorizedUser))
        activity?.startActivity(intent)
        activity?.finish()


    }

    fun navigateToMainScreen() {
        val intent = Intent(activity, MainActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()

    }

    companion object {
        private const val VACANCY_DETAIL_DEEP_LINK = "app://jobs.example/vacancy_detail/"
        private const val PROFILE_DEEP_LINK = "app://profile/"

    }
}
