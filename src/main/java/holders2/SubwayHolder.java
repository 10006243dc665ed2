package holders2;

import java.util.List;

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
}
