/*
 * Supplies a pixel size from the adapter's context: variant 0 converts 18dp, and any other variant
 * converts 8dp.
 */
package unnamed;

public final class DimensionProvider implements DimensionSupplier {
    public final byte variant;
    public final BatteryPagerAdapter adapter;

    public DimensionProvider(BatteryPagerAdapter adapter, byte variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override // unnamed.DimensionSupplier
    public final Object getDimensionPx() {
        float px;
        switch (variant) {
            case 0:
                px = DisplayUtils.dpToPx(adapter.context, 18.0f);
                break;
            default:
                px = DisplayUtils.dpToPx(adapter.context, 8.0f);
                break;
        }
        // The int cast truncates, so a converted 26.9f becomes 26 before it is boxed into an
        // Integer.
        return Integer.valueOf((int) px);
    }
}
