/*
 * Holds a single CvRepository in a final field named helper, set by the constructor.
 */
package phone;

import ru.melrivel.app2.shared.repository.cv.CvRepository;

/**
 * Обертка для {@link CvRepository}.
 */
public final class TrackerProvider {

    public final CvRepository helper;

    public TrackerProvider(CvRepository helper) {
        this.helper = helper;
    }
}
