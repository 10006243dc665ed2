/*
 * Holds the DalmeNixManager handed to the constructor in a public final field that cannot be
 * reassigned later.
 */
package dalmenix;

import ru.melrivel.app2.shared.rating.DalmeNixManager;

/** Эксперимент отображения рейтинга. Вариант C
 */
public final class DalmeNixC {
    public final DalmeNixManager manager;

    public DalmeNixC(DalmeNixManager dalmeNixManager) {
        this.manager = dalmeNixManager;
    }

}
