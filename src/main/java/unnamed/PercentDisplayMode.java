package unnamed;

/** What the notification's percent icon shows (the BatteryLevels of the case or a pod). */
public enum PercentDisplayMode {
    MOST_DISCNARGED_WITH_CASE, MOST_DISCNARGED, LEFT, RIGHT, CASE
}
