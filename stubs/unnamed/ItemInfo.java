// Stand-in for a library's item description.
package unnamed;

public interface ItemInfo {
}
