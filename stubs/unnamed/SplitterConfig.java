// Stand-in for Guava's Splitter settings: trimmer, omitEmptyStrings and limit.
package unnamed;

public final class SplitterConfig {
    public final CharPredicate trimmer;
    public final boolean omitEmpty;
    public final int limit;

    public SplitterConfig(CharPredicate trimmer, boolean omitEmpty, int limit) {
        this.trimmer = trimmer;
        this.omitEmpty = omitEmpty;
        this.limit = limit;
    }
}
