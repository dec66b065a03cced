// Stand-in for kotlinx's Dispatchers.Default holder under its obfuscated name
package unnamed;

public final class oi {
    public static final xg a = new xg();
}
