// Stand-in for AndroidX's support ActionBar: hands on to the framework ActionBar.
package unnamed;

import android.app.ActionBar;

public final class AppActionBar {
  final ActionBar bar;

  public AppActionBar(ActionBar bar) {
    this.bar = bar;
  }

  public void setDisplayHomeAsUpEnabled(boolean on) {
    bar.setDisplayHomeAsUpEnabled(on);
  }
}
