// Stand-in for AndroidX AppCompatActivity: the screens' base activity with its fragment host, action bar wrapper, back dispatch and Up navigation.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseQuery extends Activity {
  final qn fragments = new qn(this);

  public FragmentHost getSupportFragmentManager() {
    return fragments;
  }

  public qn n() {
    return fragments;
  }

  public AppActionBar getSupportActionBar() {
    ActionBar bar = getActionBar();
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
