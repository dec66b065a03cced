// Stand-in for AndroidX PreferenceFragmentCompat: inflates a preference screen and shows its rows in a scrolling list.
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import java.util.List;

public abstract class PreferenceBase extends Fragment {
  // AndroidX's "super was called" flag, set by overrides that skip super.
  public boolean mCalled;
  public PreferenceManager preferenceManager;
  LinearLayout list;

  public abstract void onCreatePreferences(String rootKey);

  @Override public void onCreate(Bundle savedInstanceState) {
    onCreateFragment(savedInstanceState);
  }

  public void onCreateFragment(Bundle savedInstanceState) {
    preferenceManager = new PreferenceManager(requireContext());
    // Passes null, where AndroidX reads the root key from the fragment's arguments.
    onCreatePreferences(null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ScrollView scroll = new ScrollView(requireContext());
    list = new LinearLayout(requireContext());
    list.setOrientation(LinearLayout.VERTICAL);
    scroll.addView(list);
    setPreferenceScreen(preferenceManager.preferenceScreen);
    return scroll;
  }

  public void setPreferencesFromResource(int xmlRes, String rootKey) {
    // rootKey is ignored here; AndroidX shows the nested screen with that key and throws if there
    // is none.
    setPreferenceScreen(preferenceManager.inflateFromResource(requireContext(), xmlRes, null));
  }

  public void setPreferenceScreen(List<Preference> screen) {
    preferenceManager.preferenceScreen = screen;
    if (list == null) return;
    list.removeAllViews();
    if (screen != null) for (Preference p : screen) list.addView(p.createRow(list));
  }

  public Preference findPreference(CharSequence key) {
    if (preferenceManager.preferenceScreen != null) for (Preference p : preferenceManager.preferenceScreen) if (TextUtils.equals(key, p.key)) return p;
    return null;
  }
}
