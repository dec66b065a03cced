// Stand-in for AndroidX FragmentManager under its obfuscated name: FragmentHost with A(tag) = findFragmentByTag.
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class qn extends FragmentHost {
  public qn(Activity activity) {
    super(activity);
  }

  public Fragment A(String tag) {
    return findFragmentByTag(tag);
  }
}
