// Stand-in for Guava's single-character CharMatcher (CharMatcher.is).
package unnamed;

public final class SeparatorMatcher implements CharPredicate {
    public final char separator;

    public SeparatorMatcher(char separator) {
        this.separator = separator;
    }

    @Override
    public boolean matches(char c) {
        return c == separator;
    }
}
