/*
 * Declares three ways to obtain an RxJava Single: from a count, an id, or three ints.
 */
package zalnevia;

public interface SingleFactory {
    io.reactivex.Single fromCount(int count);

    io.reactivex.Single fromId(int id);

    io.reactivex.Single fromRange(int first, int second, int third);
}
