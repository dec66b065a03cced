// Stand-in for AndroidX PreferenceManager: the current screen, the inflation of a res/xml screen and the app's SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import unnamed.AppPreferences;

public final class PreferenceManager {
  final Context context;
  public List<Preference> preferenceScreen;

  public PreferenceManager(Context context) {
    this.context = context;
  }

  public SharedPreferences getSharedPreferences() {
    return AppPreferences.getPreferences(context);
  }

  /** Appends the rows of an xml screen to root (a new screen when null); tags name classes fully. */
  public List<Preference> inflateFromResource(Context context, int xmlRes, List<Preference> root) {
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
