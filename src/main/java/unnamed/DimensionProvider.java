package unnamed;

public final class DimensionProvider implements DimensionSupplier {
    public final byte variant;
    public final BatteryWidgetView config;

    public DimensionProvider(BatteryWidgetView batteryWidgetView, byte variant) {
        this.variant = variant;
        this.config = batteryWidgetView;
    }

    @Override // unnamed.DimensionSupplier
    public final Object getDimensionPx() {
        float f;
        int i = variant;
        BatteryWidgetView batteryWidgetView = config;
        switch (i) {
            case 0:
                f = DisplayUtils.dpToPx(batteryWidgetView.context, 18.0f);
                break;
            default:
                f = DisplayUtils.dpToPx(batteryWidgetView.context, 8.0f);
                break;
        }
        return Integer.valueOf((int) f);
    }
}
