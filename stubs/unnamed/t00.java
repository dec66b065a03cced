// Stand-in for AndroidX PreferenceFragmentCompat under the obfuscated names SettingsFragment uses; each hands on to PreferenceBase/Fragment.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.preference.Preference;

import java.util.List;

public abstract class t00 extends PreferenceBase {
  public boolean L;

  public abstract void T(String rootKey);

  @Override public void onCreatePreferences(String rootKey) {
    T(rootKey);
  }

  public void w(Bundle savedInstanceState) {
    super.onCreateFragment(savedInstanceState);
  }

  @Override public void onCreateFragment(Bundle savedInstanceState) {
    w(savedInstanceState);
  }

  public void D() {}

  @Override public void onResume() {
    D();
  }

  public void C() {}

  @Override public void onPause() {
    C();
  }

  public void y() {}

  @Override public void onDestroy() {
    y();
  }

  public void u(int requestCode, int resultCode, Intent data) {}

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    u(requestCode, resultCode, data);
  }

  public void U(List<Preference> screen) {
    setPreferenceScreen(screen);
  }

  public Preference S(CharSequence key) {
    return findPreference(key);
  }

  public Context L() {
    return requireContext();
  }

  public Activity K() {
    return requireActivity();
  }

  public Context j() {
    return getContext();
  }

  public Resources m() {
    return getResources();
  }

  public String n(int id) {
    return getString(id);
  }
}
