/*
 * A fixed set of address prefixes, written as upper-case six-digit hex without separators. A
 * caller must bring an address into that exact form before calling contains, because HashSet
 * matching is exact and case-sensitive.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Apple's Bluetooth address prefixes (OUI, six hex digits without colons). */
public final class VendorPrefixes {
    public static final Set<String> prefixes = new HashSet<>(Arrays.asList(
            "000393", "000A27", "000A95", "000D93", "0010FA", "001124", "001451", "0016CB", "0017F2",
            "0019E3", "001B63", "001CB3", "001D4F", "001E52", "001EC2", "001F5B", "001FF3", "0021E9",
            "002241", "002312", "002332", "00236C", "0023DF", "002436", "002500", "00254B", "0025BC",
            "002608", "00264A", "0026B0", "0026BB"));
}
