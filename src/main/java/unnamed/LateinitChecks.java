package unnamed;

public final class LateinitChecks extends Checks {
}
