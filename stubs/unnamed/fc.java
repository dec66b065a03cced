// Stand-in for Kotlin's Iterable.toList under an obfuscated name: s = the set's elements as a list, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class fc {
  public static <T> List<T> s(Set<T> set) {
    return new ArrayList<>(set);
  }
}
