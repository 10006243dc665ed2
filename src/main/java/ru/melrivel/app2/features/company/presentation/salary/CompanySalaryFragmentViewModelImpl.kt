/*
 * Gives the salary screen a lazily built, paged LiveData list for one company, fetched from the
 * repository in pages of 20. Each load gets a fresh positional data source from the factory, and
 * its CompanySalary results are mapped to CompanySalaryItem. Only the first load updates
 * isLoading. Every repository request is added to compositeDisposable. Construction logs a
 * salary-page analytics event.
 */
package ru.melrivel.app2.features.company.presentation.salary

import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import ru.melrivel.app2.features.company.ui.lists.items.CompanySalaryItem
import ru.melrivel.app2.features.company.domain.repository.CompanyRepository
import ru.melrivel.app2.features.company.domain.entity.salary.CompanySalary
import ru.melrivel.app2.features.company.presentation.salary.CompanySalaryFragmentViewModel
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class CompanySalaryFragmentViewModelImpl(
    private val companyId: Int,
    private val salaryRepository: CompanyRepository,
) : BaseViewModelImpl(),
    CompanySalaryFragmentViewModel {


    /**
     * Built on the first getSalaryList call. Reading the lazy pageConfig declared below is fine
     * because nothing runs until that call.
     */
    private val salaryPagedList by lazy { LivePagedListBuilder(DataSourceFactory(), pageConfig).build() }
    override fun getSalaryList() = salaryPagedList
    private val pageConfig by lazy {
        PagedList.Config.Builder()
            .setPageSize(20)
            // The data source reports no total count, so the list has no placeholders.
            .setEnablePlaceholders(false)
            .build()
    }

    init {
        // Runs once for each view-model instance, when it is constructed.
        analyticsTracker.logEvent("COMPANY_SALARY", "COMPANY_SHOW_SALARIES-PAGE", mapOf("company_id" to companyId))
    }

    private inner class DataSourceFactory : DataSource.Factory<Int, CompanySalaryItem>() {
        override fun create(): DataSource<Int, CompanySalaryItem> {
            // Paging calls create again after invalidation, so each call must return a new source.
            return CompanySalaryDataSource()
                .map {
                    CompanySalaryItem(it)
                }
        }
    }

    private inner class CompanySalaryDataSource : PositionalDataSource<CompanySalary>() {
        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CompanySalary>) {
            // For example, the page after the first 20 rows arrives with startPosition 20 and
            // loadSize 20, so it requests offset 20 and limit 20.
            loadSalaryPage(limit = params.loadSize, offset = params.startPosition) {
                callback.onResult(it)
            }
        }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CompanySalary>) {
            // Позиция меньше размера страницы сбрасывается в 0
            val position = params.requestedStartPosition
                .takeIf { it >= params.pageSize } ?: 0

            // Paging loads the first page off the main thread, so the flag is posted.
            isLoading.postValue(true)
            loadSalaryPage(limit = params.requestedLoadSize, offset = position) {
                // Passing position tells paging where the first page sits, since no total count is
                // reported.
                callback.onResult(it, position)
                // On failure the callback still gets an empty list, so this line also runs then
                // and the flag is cleared.
                isLoading.postValue(false)
            }
        }

        /**
         * Errors are not passed on: the callback gets an empty list and the stack trace is
         * printed, so a failed page looks like a page with no rows.
         */
        private fun loadSalaryPage(limit: Int, offset: Int, callback: (List<CompanySalary>) -> Unit) {
            compositeDisposable.add(
                salaryRepository.getSalaryAggregations(companyId, limit, offset)
                    .map { it.list }
                    .subscribeBy(
                        onError = {
                            callback(emptyList())
                            it.printStackTrace()
                        },
                        onSuccess = { callback(it) }
                    )
            )
        }
    }
}
