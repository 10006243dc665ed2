// Replacement for the kotlin-android-extensions synthetic accessors (the compiler plugin no longer exists):
// the views of layout item_vacancy_search_result that the app's files use, found by id from a Groupie kotlin-android-extensions view holder (looked up in its containerView).
package kotlinx.android.synthetic.main.item_vacancy_search_result

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.R

/**
 * Each read searches containerView again with findViewById, while the kotlin-android-extensions
 * plugin keeps the views it has found in a cache on the holder.
 */
val GroupieViewHolder.distance: android.widget.TextView
    get() = containerView.findViewById(R.id.distance)

val GroupieViewHolder.gr_description: androidx.constraintlayout.widget.Group
    get() = containerView.findViewById(R.id.gr_description)

val GroupieViewHolder.gr_urgent: androidx.constraintlayout.widget.Group
    get() = containerView.findViewById(R.id.gr_urgent)

val GroupieViewHolder.ic_company: android.widget.ImageView
    get() = containerView.findViewById(R.id.ic_company)

val GroupieViewHolder.label_show_more: android.widget.TextView
    get() = containerView.findViewById(R.id.label_show_more)

val GroupieViewHolder.root: androidx.cardview.widget.CardView
    get() = containerView.findViewById(R.id.root)

val GroupieViewHolder.salary_vacancy: android.widget.TextView
    get() = containerView.findViewById(R.id.salary_vacancy)

val GroupieViewHolder.star_favorite: android.widget.ImageView
    get() = containerView.findViewById(R.id.star_favorite)

val GroupieViewHolder.text: android.widget.TextView
    get() = containerView.findViewById(R.id.text)

val GroupieViewHolder.textView_respond_status: android.widget.TextView
    get() = containerView.findViewById(R.id.textView_respond_status)

val GroupieViewHolder.vacancy_address: android.widget.TextView
    get() = containerView.findViewById(R.id.vacancy_address)

val GroupieViewHolder.vacancy_name: android.widget.TextView
    get() = containerView.findViewById(R.id.vacancy_name)

val GroupieViewHolder.vacancy_place_name: android.widget.TextView
    get() = containerView.findViewById(R.id.vacancy_place_name)

val GroupieViewHolder.vacancy_short_description: android.widget.TextView
    get() = containerView.findViewById(R.id.vacancy_short_description)
