/*
 * Shows the user's favourite vacancies as a paged list and keeps the screen in step with the view
 * model's LiveData streams. onViewCreated wires the adapter, builds a PagedList from each
 * subscriptionsData source and observes the loading, empty-list, click and favourite-toggle
 * events. A star tap stores the tapped item in clickItem and sends an add or remove action. The
 * isFavorite result that comes back is then applied to that same item in onFavoriteChanged, so
 * each request must be answered before the next tap. totalFavorite collects every favourite that
 * is emitted, loses entries when one is removed, and decides whether the empty-state layout shows.
 */
package ru.melrivel.app2.ui.screen.favorite_vacancies.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.fragment_favorite_vacancies.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataNetwork
import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.updatableList.UpdatableListFragment
import ru.melrivel.app2.ui.screen.favorite.fragment.FavoriteFragmentDirections
import ru.melrivel.app2.ui.screen.favorite_vacancies.item.ItemFavoriteVacancy
import java.util.concurrent.Executors

class FavoriteVacanciesFragment :
    UpdatableListFragment<FavoriteVacanciesFragmentViewModel>() {

    /**
     * Koin resolves the Impl class, but the fragment only sees the interface type.
     */
    override val viewModel: FavoriteVacanciesFragmentViewModel by viewModel<FavoriteVacanciesFragmentViewModelImpl>()

    /** Элемент, по которому нажали кнопку «избранное» */
    var clickItem: ItemFavoriteVacancy? = null
    /**
     * Holds the latest PagedList built in initLists and is replaced on every subscriptionsData
     * emission.
     */
    var allPagedList: PagedList<BaseListItem>? = null
    /** Отвечает только за вывод избранных вакансий*/
    override val adapter = BaseRecyclerPageAdapter()
    override var showOnlyFavourite: Boolean = true
    /**
     * A single background thread loads pages for every PagedList built in initLists. It is shut
     * down in onDestroy, so no list can be built after that.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()


    /**
     * Scratch copy of totalFavorite used by onFavoriteChanged, so entries can be removed from
     * totalFavorite while this copy is iterated. It is emptied before and after each use.
     */
    var totalHelp: ArrayList<DataFavoriteVacancy> = ArrayList()

    override val layoutId: Int = R.layout.fragment_favorite_vacancies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh list for each created view, so collecting from the totalFavorite observer starts
        // empty again.
        totalFavorite = ArrayList()

        //При проверке списка на пустоту заново загружаем вакансии
        setCheckEmptyFavorites(object : UpdatableListFragment.CheckToFavoriteListEmpty {
            override fun checkEmpty() {
                viewModel.loadVacancies(true)
            }
        })

        recyclerView_favorite_vacancies.adapter = adapter

        initLists()

        button_find_job.setOnClickListener {
            //на вкладку "лента"
            val menuBottomActivity =
                activity!!.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            // Setting selectedItemId switches the host's bottom navigation to the feed tab, as if
            // the user had tapped it.
            menuBottomActivity.selectedItemId = R.id.menu_main_feed
        }

        viewModel.isListEmptyData.observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    layout_empty_list.show()
                } else {
                    layout_empty_list.hide()
                }
            }
        )

        //Наблюдаем за общим состоянием загрузки списка
        viewModel.isLoading.observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    progressBar_loading.show()
                    recyclerView_favorite_vacancies.hide()
                } else {
                    progressBar_loading.hide()
                    recyclerView_favorite_vacancies.show()
                }
            }
        )

        //Храним все добавленные вакансии
        viewModel.totalFavorite.observe(viewLifecycleOwner,
            Observer {
                // Each emission is appended rather than replacing earlier ones, so the list keeps
                // growing until onFavoriteChanged removes ids.
                totalFavorite.addAll(it.toList())
            }
        )

        //Наблюдатель при открытии вакансии
        viewModel.vacancyClickData.observe(viewLifecycleOwner,
            Observer {
                onItemClick(it)
            }
        )

        //Наблюдатель при открытии вакансии в другом регионе
        viewModel.vacancyRegionClickData.observe(viewLifecycleOwner,
            Observer {
                onAnotherRegionClick(it)
            }
        )



        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            onFavoriteChanged(it)
        })

        viewModel.vacancyFavoriteClickData.observe(viewLifecycleOwner,
            Observer {
                // Stored before the request is sent because the isFavorite result carries no item
                // reference, and onFavoriteChanged reads it from here.
                clickItem = it
                // The current flag picks the action: a favourite is removed, anything else is
                // added.
                if (it.item.isFavorite) {
                    viewModel.sendFavoriteVacancyAction(
                        it.item.id,
                        ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
                    )
                } else {
                    viewModel.sendFavoriteVacancyAction(
                        it.item.id,
                        ApiV4FavoriteActionType.ADD_TO_FAVORITE
                    )
                }
            }
        )

    }


    /**
     * Applies the result of the last favourite request to clickItem. It sets the flag and the star
     * icon, and on removal also drops matching ids from totalFavorite, toggles the empty layout
     * and hides the row. It does nothing when no tap is pending.
     */
    private fun onFavoriteChanged(stateFavorite: Boolean) {

        if (clickItem != null && clickItem?.item != null) {

            clickItem?.item?.isFavorite = stateFavorite

            if (clickItem?.starFavorite != null) {
                if (stateFavorite) {
                    //Мы нажали на кнопку, добавили в избранное

                   clickItem?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_selected)
                } else {
                    //Убрали из избранного - нужно убрать его из списка избранного
                    clickItem?.starFavorite?.setImageResource(R.drawable.ic_favorite_yellow_unselected)

                    // Iterating a copy avoids a ConcurrentModificationException when removing from
                    // totalFavorite inside the loop.
                    totalHelp.clear()
                    totalHelp.addAll(totalFavorite)

                    totalHelp.forEach{
                        //Чтобы не удалить все вакансии
                        val st1 = it.id
                        val st2 = clickItem?.item?.id
                        // Every entry with the tapped id is removed. For example, totalFavorite
                        // [5, 7, 5] with tapped id 5 leaves [7].
                        if (st1 == st2!!) {
                            if (totalFavorite.size > 0 && totalFavorite.contains(it)) {
                                totalFavorite.remove(it)
                            }
                        }
                    }
                    totalHelp.clear()

                    // The empty state is set here directly, because the removal is local and
                    // triggers no reload.
                    if (totalFavorite.size==0){
                        layout_empty_list.show()
                    }
                    else{
                        layout_empty_list.hide()
                    }

                    // The row is only hidden. The paged list still holds the item until the next
                    // reload replaces it.
                    clickItem?.rootItemFavor?.visibility = View.GONE
                }
            }
        }
        // Cleared so that a repeated isFavorite emission is not applied to a stale item.
        clickItem = null
    }


    override fun onPause() {
        //Отписываемся от состояния вакансий
        viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)

        super.onPause()
    }

    override fun onDestroy() {
        // shutdown lets tasks already queued finish but accepts no new ones.
        fetchExecutor.shutdown()
        super.onDestroy()
    }


    /**
     * Нажатие на элемент списка
     * @param itemId - идентификатор вакансии
     * */
    private fun onItemClick(itemId: Int) {
        // The vacancy id is passed as a string. If navController is null, nothing happens.
        navController?.navigate(
            FavoriteFragmentDirections.actionFavoriteFragmentToVacancyActivity(
                false,
                null,
                itemId.toString()
            )
        )
    }

    /**
     * Переход к поиску вакансий в другом регионе
     * */
    private fun onAnotherRegionClick(item: String) {
        navController?.navigate(
            FavoriteFragmentDirections.actionFavoriteFragmentToSearchResultByTagActivity(
                item
            )
        )
    }


    /**
     * Инициализация списков
     * */
    private fun initLists() {
        recyclerView_favorite_vacancies.adapter = adapter

        viewModel.subscriptionsData.observe(viewLifecycleOwner,
            Observer {
                // With placeholders off, the list grows as pages of 10 items arrive.
                val pagedListConfig = PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(10)
                    .build()
                // Pages are fetched on fetchExecutor, and change callbacks are posted to the main
                // thread so the adapter updates on the UI thread.
                val mPagedList = PagedList.Builder(it, pagedListConfig)
                    .setFetchExecutor(fetchExecutor)
                    .setNotifyExecutor(MainThreadExecutor())
                    .build()
                allPagedList = mPagedList
                // submitList diffs the new list against the previous one.
                adapter.submitList(mPagedList)
            }
        )
    }

    /**
     * При выборе вкладки во вью пейджере - обновляем данные
     */
    override fun onFragmentSelectedInViewPager() {
        super.onFragmentSelectedInViewPager()

        //Обновляем данные в списке, вне зависимости обновлялись ли они ранее
        if (isAdded) {
            viewModel.loadVacancies(true)
        }
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)

        // A reload needs both a reported available network and the isNetworkConnection flag.
        if (network.isAvailable) {
            if (isNetworkConnection) {
                viewModel.loadVacancies(true)
            }
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)

        // After the base handling, the no-connection message is shown as well when the receiver
        // reports no network.
        if (!viewModel.networkReceiver.isNetworkConnected) {
            activity?.let {
                it.displayError(getString(R.string.no_intenet_connection))
            }
        }
    }
}
