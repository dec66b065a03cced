// Stand-in for AndroidX FragmentManager: keeps an activity's fragments, shows their views in their containers and passes the activity's lifecycle on.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentHost {
  final Activity activity;
  final ArrayList<Fragment> fragments = new ArrayList<>();
  boolean resumed;

  public FragmentHost(Activity activity) {
    this.activity = activity;
  }

  public Fragment findFragmentByTag(String tag) {
    for (Fragment f : fragments) if (tag.equals(f.tag)) return f;
    return null;
  }

  /** Runs a commit: the fragments in op's container go, op's fragment comes in with op's animations. */
  void execute(FragmentOperation op, Bundle savedState) {
    ViewGroup container = activity.findViewById(op.containerId);
    for (Fragment old : new ArrayList<>(fragments)) {
      if (old.containerId != op.containerId) continue;
      remove(old);
      View v = old.view;
      if (v == null) continue;
      if (op.exitAnim != 0) {
        Animation exit = AnimationUtils.loadAnimation(activity, op.exitAnim);
        container.startViewTransition(v);
        v.startAnimation(exit);
        container.postDelayed(() -> container.endViewTransition(v), exit.getDuration());
      }
      container.removeView(v);
    }
    Fragment f = op.fragment;
    f.activity = activity;
    f.containerId = op.containerId;
    f.tag = op.tag;
    fragments.add(f);
    // AndroidX also calls onAttach, onViewCreated and onStart on the way in, and onStop,
    // onDestroyView and onDetach on removal; only the calls shown here run.
    f.onCreate(savedState);
    f.view = f.onCreateView(activity.getLayoutInflater(), container, savedState);
    if (f.view != null) {
      container.addView(f.view);
      if (op.enterAnim != 0) f.view.startAnimation(AnimationUtils.loadAnimation(activity, op.enterAnim));
    }
    if (resumed) f.onResume();
  }

  void remove(Fragment f) {
    if (resumed) f.onPause();
    f.onDestroy();
    vz.cancel(f);
    f.activity = null;
    fragments.remove(f);
  }

  public void setResumed(boolean on) {
    resumed = on;
    for (Fragment f : new ArrayList<>(fragments)) {
      if (on) f.onResume();
      else f.onPause();
    }
  }

  public void destroy() {
    resumed = false;
    for (Fragment f : new ArrayList<>(fragments)) remove(f);
  }

  public void dispatchResult(int requestCode, int resultCode, Intent data) {
    for (Fragment f : new ArrayList<>(fragments)) f.onActivityResult(requestCode, resultCode, data);
  }

  public void save(Bundle out) {
    int n = fragments.size();
    String[] names = new String[n], tags = new String[n];
    int[] ids = new int[n];
    for (int i = 0; i < n; i++) {
      Fragment f = fragments.get(i);
      names[i] = f.getClass().getName();
      tags[i] = f.tag;
      ids[i] = f.containerId;
    }
    out.putStringArray("fragments", names);
    out.putStringArray("fragmentTags", tags);
    out.putIntArray("fragmentContainers", ids);
  }

  /** Re-creates the fragments saved by save(), as the system re-creates an activity. */
  public void restore(Bundle in) {
    String[] names = in.getStringArray("fragments"), tags = in.getStringArray("fragmentTags");
    int[] ids = in.getIntArray("fragmentContainers");
    if (names == null) return;
    for (int i = 0; i < names.length; i++) {
      try {
        FragmentOperation op = new FragmentOperation(this);
        op.replace(ids[i], (Fragment) Class.forName(names[i]).getDeclaredConstructor().newInstance(), tags[i]);
        // Each restored fragment gets the whole activity bundle as its saved state, whereas
        // AndroidX gives each fragment only the state it saved itself.
        execute(op, in);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Unable to instantiate fragment " + names[i], e);
      }
    }
  }
}
