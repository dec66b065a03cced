// Stand-in for the colour-science matrices and sRGB transfer functions of AndroidX/Material colour utilities.
package unnamed;

public final class ColorSpaceMath {
    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] xyzToSrgb = {
            {3.2413774f, -1.5376652f, -0.49885366f}, {-0.9691452f, 1.8758853f, 0.041565856f}, {0.055620935f, -0.20395525f, 1.0571799f}};
    public static final float[][] xyzToLms = {
            {0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] lmsToXyz = {
            {1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};

    /** An 8-bit sRGB channel as linear light, 0 to 100. */
    public static float linearize(int channel) {
        float v = channel / 255.0f;
        return 100.0f * (v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f));
    }

    public static int delinearize(float linear) {
        float v = linear / 100.0f;
        v = v <= 0.0031308f ? v * 12.92f : 1.055f * (float) Math.pow(v, 1.0 / 2.4) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(v * 255.0f)));
    }

    static double yFromLstar(double lstar) {
        double fy = (lstar + 16.0) / 116.0;
        return 100.0 * (fy * fy * fy > 216.0 / 24389.0 ? fy * fy * fy : lstar / (24389.0 / 27.0));
    }
}
