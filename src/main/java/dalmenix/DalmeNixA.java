/*
 * Wraps the DalmeNixManager given to the constructor in a public final field that never changes
 * afterwards.
 */
package dalmenix;

import ru.melrivel.app2.shared.rating.DalmeNixManager;

/** Эксперимент отображения рейтинга. Вариант A
 */
public final class DalmeNixA {
    public final DalmeNixManager manager;

    public DalmeNixA(DalmeNixManager dalmeNixManager) {
        this.manager = dalmeNixManager;
    }
}
