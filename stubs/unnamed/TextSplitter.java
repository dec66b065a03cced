// Stand-in for Guava's Splitter: the separator that its iterators split on.
package unnamed;

public final class TextSplitter {
    public final CharPredicate separator;

    public TextSplitter(CharPredicate separator) {
        this.separator = separator;
    }
}
