/*
 * Keeps the DalmeNixManager passed at construction in a public final field, fixed for the object's
 * lifetime.
 */
package dalmenix;

import ru.melrivel.app2.shared.rating.DalmeNixManager;

/** Эксперимент отображения рейтинга. Вариант B
 */
public final class DalmeNixB {
    public final DalmeNixManager manager;

    public DalmeNixB(DalmeNixManager dalmeNixManager) {
        this.manager = dalmeNixManager;
    }

}
