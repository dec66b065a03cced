// Stand-in for AndroidX Fragment: a part of a screen that unnamed.FragmentHost creates, shows in a container and drives through its activity's lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
  // Set by the host while the fragment is added.
  public Activity activity;
  public int containerId;
  public String tag;
  public View view;

  public void onCreate(Bundle savedInstanceState) {}

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onResume() {}

  public void onPause() {}

  public void onDestroy() {}

  public void onActivityResult(int requestCode, int resultCode, Intent data) {}

  public Context getContext() {
    return activity;
  }

  public Activity requireActivity() {
    if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    return activity;
  }

  public Context requireContext() {
    return requireActivity();
  }

  public Resources getResources() {
    return requireContext().getResources();
  }

  public String getString(int id) {
    return getResources().getString(id);
  }

  public void startActivity(Intent intent) {
    requireActivity().startActivity(intent);
  }
}
