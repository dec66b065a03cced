// Stand-in for AndroidX PreferenceManager: g = the current screen, d = inflate a res/xml screen, c = the app's SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class y00 {
  final Context context;
  public List<Preference> g;

  public y00(Context context) {
    this.context = context;
  }

  public SharedPreferences c() {
    return PermissionChecker.getPrefs(context);
  }

  /** Appends the rows of an xml screen to root (a new screen when null); tags name classes fully. */
  public List<Preference> d(Context context, int xmlRes, List<Preference> root) {
    List<Preference> screen = root != null ? root : new ArrayList<>();
    try (XmlResourceParser xml = context.getResources().getXml(xmlRes)) {
      AttributeSet attrs = Xml.asAttributeSet(xml);
      for (int type; (type = xml.next()) != XmlPullParser.END_DOCUMENT; ) {
        if (type != XmlPullParser.START_TAG || xml.getDepth() == 1) continue;
        String name = xml.getName();
        if (name.equals("intent")) {
          screen.get(screen.size() - 1).intent = Intent.parseIntent(context.getResources(), xml, attrs);
        } else {
          screen.add((Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
              .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs));
        }
      }
    } catch (Exception e) {
      throw new InflateException(e);
    }
    return screen;
  }
}
