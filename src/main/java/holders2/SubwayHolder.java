package holders2;

import io.reactivex.Single;

import java.util.List;

import ru.melrivel.app2.features.search.domain.models.SubwayLine;
import ru.melrivel.app2.features.search.domain.repository.SubwayLinesRepository;

/**
 * Holds the repository used for subway data, along with the fields to request.
 */
public final class SubwayHolder {
    /**
     * The subway fields asked for in every request; the list is shared static data.
     */
    public static final List<String> FIELDS_TO_REQUEST = kotlin.collections.CollectionsKt.listOf(new String[]{"id", "name", "color", "subway_stations"});
    public final SubwayLinesRepository subwayRepository;

    public SubwayHolder(SubwayLinesRepository subwayRepository) {
        this.subwayRepository = subwayRepository;
    }

    /**
     * Lines of the region with their stations: at most limit lines from offset, with the given fields.
     */
    public Single<List<SubwayLine>> getLines(int regionId, List<String> fields, int limit, int offset) {
        return subwayRepository.getSubwayLines(regionId, fields, offset, limit);
    }
}
