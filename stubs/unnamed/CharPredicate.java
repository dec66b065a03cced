// Stand-in for Guava's CharMatcher as the splitter uses it.
package unnamed;

public interface CharPredicate {
    boolean matches(char c);
}
