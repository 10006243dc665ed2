package app.experience;

import java.util.ArrayList;

import kotlin.Pair;

import app.resources.ResourceProvider;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.models.experience.DataExperience;


/**
 * Built fresh on each call, so text follows the current resources.
 */
public final class ExperienceProviderImpl implements ExperienceProvider {

    public final ResourceProvider resources;

    public ExperienceProviderImpl(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public final ArrayList<DataExperience> getExperiences() {
        // The seven option ids run from -1 to 5. Each id is paired with its string resource, and
        // the list order here is the order returned.
        Iterable<Pair<Integer, Integer>> list = java.util.Arrays.asList(new Pair(-1, R.string.experience_not_required),
                new Pair(0, R.string.experience_no),
                new Pair(1, R.string.experience_1year) ,
                new Pair(2, R.string.experience_1_3year),
                new Pair(3, R.string.experience_3_6year),
                new Pair(4, R.string.experience_6year) ,
                new Pair(5, R.string.experience_any));

        // Because list is a fixed-size Collection, the capacity is its size, seven; the default of
        // 10 is not used.
        ArrayList<DataExperience> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

        // id опыта -> строка из ресурсов
        for (Pair<Integer, Integer> it : list) {
            // The label is resolved through ResourceProvider at call time, so the result is never
            // stored or shared between calls.
            result.add(new DataExperience(
                    it.getFirst(), resources.getString(it.getSecond())));
        }

        return result;
    }
}
