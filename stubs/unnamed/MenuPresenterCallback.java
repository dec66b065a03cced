// Stand-in for AppCompat's MenuPresenter.Callback: told when a menu closes.
package unnamed;

public interface MenuPresenterCallback {
    void onCloseMenu(PanelMenu menu, boolean allMenusAreClosing);
}
