// Stand-in for AndroidX AppCompatActivity: the screens' base activity with its fragment host, action bar wrapper, back dispatch, Up navigation and night mode.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppActionBar;
import unnamed.FragmentHost;
import unnamed.NightModeDelegate;

public class AppCompatActivity extends Activity {
  private final FragmentHost fragments = new FragmentHost(this);

  public FragmentHost getSupportFragmentManager() {
    return fragments;
  }

  public AppActionBar getSupportActionBar() {
    ActionBar bar = getActionBar();
    // Null when the framework activity has no action bar, otherwise a new wrapper on every call,
    // whereas AppCompat hands back the same action bar object each time.
    return bar == null ? null : new AppActionBar(bar);
  }

  /** No callbacks are registered, so the dispatcher is the activity's own back handling. */
  public Activity getOnBackPressedDispatcher() {
    return this;
  }

  public boolean onSupportNavigateUp() {
    return super.onNavigateUp();
  }

  @Override public boolean onNavigateUp() {
    return onSupportNavigateUp();
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    NightModeDelegate.attach(this);
  }

  @Override protected void onResume() {
    super.onResume();
    fragments.setResumed(true);
  }

  @Override protected void onPause() {
    fragments.setResumed(false);
    super.onPause();
  }

  @Override protected void onDestroy() {
    fragments.destroy();
    NightModeDelegate.open.remove(this);
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    fragments.dispatchResult(requestCode, resultCode, data);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    fragments.save(outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    fragments.restore(savedInstanceState);
  }
}
