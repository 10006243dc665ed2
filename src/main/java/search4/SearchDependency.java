package search4;

public interface SearchDependency {
    /**
     * Builds a suggestion source for query, typed as an RxJava single operator.
     */
    io.reactivex.internal.operators.single.a_2 createSuggest(String query);
}
