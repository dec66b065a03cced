// Stand-in for AppCompat's menu callback half that opens sub-menus.
package unnamed;

public interface MenuHandler {
    boolean onOpenSubMenu(PanelMenu menu);
}
