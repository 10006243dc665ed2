package zalnevia;

public interface SingleFactory {
    /**
     * Each method returns a Single built from the given numbers.
     */
    io.reactivex.internal.operators.single.a_2 fromCount(int count);

    io.reactivex.internal.operators.single.a_2 fromId(int id);

    io.reactivex.internal.operators.single.a_2 fromRange(int first, int second, int third);
}
