// Stand-in for AndroidX FragmentTransaction: one replace, run by FragmentHost at commit.
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentOperation {
  final FragmentHost host;
  // Enter, exit, pop-enter and pop-exit animations (anim resource ids, 0 for none).
  public int enterAnim, exitAnim, popEnterAnim, popExitAnim;
  int containerId;
  Fragment fragment;
  String tag;

  public FragmentOperation(FragmentHost host) {
    this.host = host;
  }

  public void replace(int containerId, Fragment fragment, String tag) {
    this.containerId = containerId;
    this.fragment = fragment;
    this.tag = tag;
  }

  public void commit(boolean allowStateLoss) {
    host.execute(this, null);
  }
}
