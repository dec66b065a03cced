// Stand-in for the config library's defaults: the default flag value.
package unnamed;

public final class LibraryDefaults {
    public static int defaultValue;
}
