/*
 * An immutable set of ARGB colours, a border width and two flags for the battery icon.
 * DisplayUtils builds one per battery style and hands it out by index.
 */
package unnamed;

/** Colours and shape of the battery icon and its label for one battery style. */
public final class BatteryTheme {
    /**
     * lowLevelColor and levelColor are separate fill colours. The two gradient colours give the
     * start and end of the body's gradient.
     */
    public final int textColor, levelColor, lowLevelColor, gradientStartColor, gradientEndColor;
    public final int borderColor, boltColor, boltOutlineColor;
    /**
     * Style 2 in DisplayUtils passes 0f here, together with a border colour of 0.
     */
    public final float borderWidth;
    public final boolean squareCorners, shadowEnabled;

    public BatteryTheme(int textColor, int levelColor, int lowLevelColor, int gradientStartColor, int gradientEndColor,
                        int borderColor, int boltColor, int boltOutlineColor, float borderWidth,
                        boolean squareCorners, boolean shadowEnabled) {
        this.textColor = textColor;
        this.levelColor = levelColor;
        this.lowLevelColor = lowLevelColor;
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        this.borderColor = borderColor;
        this.boltColor = boltColor;
        this.boltOutlineColor = boltOutlineColor;
        this.borderWidth = borderWidth;
        this.squareCorners = squareCorners;
        this.shadowEnabled = shadowEnabled;
    }
}
