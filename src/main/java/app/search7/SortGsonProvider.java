/*
 * Keeps the user session repository and clock it is given. At construction it also sets up a
 * GsonBuilder with a SortDeserializer registered for Sort. The AppDatabase parameter is accepted
 * but not stored.
 */
package app.search7;

import app.career.GsonProvider;
import app.time2.Clock;

import com.google.gson.GsonBuilder;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort;
import ru.melrivel.app2.features.search.data.repository.SortDeserializer;
import ru.melrivel.app2.shared.database.AppDatabase;

import session2.UserSessionRepository;

public final class SortGsonProvider implements GsonProvider {

    public final UserSessionRepository userSessionRepository;
    public final Clock clock;

    public SortGsonProvider(AppDatabase appDatabase, UserSessionRepository userSessionRepository, Clock clock) {
        this.userSessionRepository = userSessionRepository;
        this.clock = clock;
        // Builds a Gson instance with the Sort deserializer; the result is not kept.
        GsonBuilder builder = new GsonBuilder();
        builder.b(Sort.class, new SortDeserializer());
        builder.a();
    }
}
