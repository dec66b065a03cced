// Stand-in for AppCompat's PanelFeatureState: a window feature's panel and its menu.
package unnamed;

public final class PanelState {
    public final int featureId;
    public PanelMenu menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
