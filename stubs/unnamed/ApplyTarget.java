// Stand-in for a library's apply target.
package unnamed;

public interface ApplyTarget {
}
