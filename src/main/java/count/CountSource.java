/*
 * Declares one operation that loads a count, taking a continuation that accepts Integer.
 */
package count;

public interface CountSource {

    Object loadCount(Ac.a_2<? super Integer> continuation);

}
