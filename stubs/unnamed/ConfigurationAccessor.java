// Stand-in for the Configuration colour-mode accessor: the colorMode bits (wide gamut 0x3, HDR 0xc).
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationAccessor {
    public static int getBits(Configuration configuration) {
        return configuration.colorMode;
    }

    public static void setBits(Configuration configuration, int bits) {
        configuration.colorMode = bits;
    }
}
