/*
 * Loads experience data for an id and an item list, one page at a time, as an untyped RxJava
 * Single.
 */
package app.career;

import java.util.List;

public interface ExperienceApi {
    io.reactivex.Single loadExperience(int id, List items, int page, int perPage);
}
