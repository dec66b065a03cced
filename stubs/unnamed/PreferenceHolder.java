// Stand-in for AndroidX PreferenceViewHolder: the row view a Preference binds to.
package unnamed;

import android.view.View;

public final class PreferenceHolder {
  public final View itemView;

  public PreferenceHolder(View itemView) {
    this.itemView = itemView;
  }
}
