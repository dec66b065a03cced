// Stand-in for AndroidX FragmentTransaction under its obfuscated names: g = replace, d = commit.
package unnamed;

import androidx.fragment.app.Fragment;

public final class i9 extends FragmentOperation {
  public i9(qn host) {
    super(host);
  }

  public void g(int containerId, Fragment fragment, String tag) {
    replace(containerId, fragment, tag);
  }

  public void d(boolean allowStateLoss) {
    commit(allowStateLoss);
  }
}
