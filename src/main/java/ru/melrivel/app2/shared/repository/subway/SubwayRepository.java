/*
 * Declares a source of subway station suggestions, filtered by an optional query text, a city id
 * and a station id, emitted once as a list.
 */
package ru.melrivel.app2.shared.repository.subway;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.subway.SubwayStation;

public interface SubwayRepository {
    @NotNull
    Single<List<SubwayStation>> subwaySuggest(@Nullable String query, int cityId, int subwayId);
}
