package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Battery state parsed from one advertisement. Levels are percent, 0 when unknown. The pods come in
 * advertisement order; when flipped the first one is the right pod.
 */
public final class PodBatteryStatus {
    private final int leftLevel, rightLevel, caseLevel;
    private final boolean leftCharging, rightCharging, caseCharging;
    /** Whether the status may be shown in the notification's custom views. */
    public final AtomicBoolean enabledFlag = new AtomicBoolean(true);

    public PodBatteryStatus(int podA, int podB, int caseLevel, boolean podACharging, boolean podBCharging,
                            boolean caseCharging, boolean flipped) {
        this.leftLevel = flipped ? podB : podA;
        this.rightLevel = flipped ? podA : podB;
        this.leftCharging = flipped ? podBCharging : podACharging;
        this.rightCharging = flipped ? podACharging : podBCharging;
        this.caseLevel = caseLevel;
        this.caseCharging = caseCharging;
    }

    public int leftPodLevel() { return leftLevel; }
    public int rightPodLevel() { return rightLevel; }
    public int caseLevel() { return caseLevel; }
    public boolean isLeftCharging() { return leftCharging; }
    public boolean isRightCharging() { return rightCharging; }
    public boolean isCaseCharging() { return caseCharging; }
}
