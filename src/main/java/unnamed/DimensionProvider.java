package unnamed;

public final class DimensionProvider implements DimensionSupplier {
    public final byte variant;
    public final BatteryWidgetView widget;

    public DimensionProvider(BatteryWidgetView widget, byte variant) {
        this.variant = variant;
        this.widget = widget;
    }

    @Override // unnamed.DimensionSupplier
    public final Object getDimensionPx() {
        float px;
        switch (variant) {
            case 0:
                px = DisplayUtils.dpToPx(widget.context, 18.0f);
                break;
            default:
                px = DisplayUtils.dpToPx(widget.context, 8.0f);
                break;
        }
        return Integer.valueOf((int) px);
    }
}
