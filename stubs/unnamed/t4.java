// Stand-in for AndroidX AppCompatDelegate under its obfuscated name: l = setDefaultNightMode.
package unnamed;

public final class t4 {
  public static void l(int mode) {
    NightModeDelegate.setDefaultNightMode(mode);
  }
}
