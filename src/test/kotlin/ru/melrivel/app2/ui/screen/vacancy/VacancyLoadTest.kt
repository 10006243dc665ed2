package ru.melrivel.app2.ui.screen.vacancy

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.API_V3
import ru.melrivel.app2.components.network.API_V4
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepositoryImpl
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl
import ru.melrivel.app2.testenv.FakeBackend

/**
 * The vacancy screen's load (VacancyFragmentViewModelImpl.getVacancy): the vacancy of the screen's id is asked
 * by id (v4 vacancies.json) and reaches the screen's model with its title and company.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyLoadTest {

    private val backend = FakeBackend()
    private val useCase = VacancyUseCaseImpl(VacancyRepositoryImpl(backend.api(API_V3), backend.api(API_V4),
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()))

    @Test
    fun theVacancyOfTheIdComesWithItsTitleAndCompany() {
        backend.reply("""{"response":{"vacancies":[{"id":7,"title":"Driver","company":{"id":3,"name":"Taxi Park"},"status":"published"}]}}""")

        val vacancy = useCase.getVacancy(7).blockingGet().toDataModel()

        assertEquals("/v4/vacancies.json", backend.calls[0].path)
        assertEquals(7, backend.calls[0].body.getAsJsonObject("request")["vacancy_ids"].asJsonArray[0].asInt)
        assertEquals(7, vacancy.id)
        assertEquals("Driver", vacancy.customPosition)
        assertEquals("Taxi Park", vacancy.company?.name)
    }
}
