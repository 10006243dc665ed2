/*
 * Wraps a DalmeNixManager given to the constructor in a final public field.
 */
package dalmenix;

import ru.melrivel.app2.shared.rating.DalmeNixManager;

public final class DalmeNixD {
    public final DalmeNixManager manager;

    public DalmeNixD(DalmeNixManager dalmeNixManager) {
        this.manager = dalmeNixManager;
    }

}
