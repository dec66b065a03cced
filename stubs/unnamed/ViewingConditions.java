// Stand-in for the colour-science viewing conditions (CAM16) of AndroidX/Material colour utilities.
package unnamed;

public final class ViewingConditions {
    /** sRGB D65 white, an adapting luminance of 200/pi * Y(L*=50) / 100, a mid-grey background and average surround. */
    public static final ViewingConditions DEFAULT = make(new float[]{95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * ColorSpaceMath.yFromLstar(50.0) / 100.0), 50.0f, 2.0f);

    public final float backgroundRatio, whiteAchromatic, brightnessFactor, backgroundFactor, exponentC,
            chromaticAdaptation, flFactor, lnScale, baseExponent;
    public final float[] whitePoint;

    ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float z) {
        backgroundRatio = n; whiteAchromatic = aw; brightnessFactor = nbb; backgroundFactor = ncb; exponentC = c;
        chromaticAdaptation = nc; whitePoint = rgbD; flFactor = fl; lnScale = (float) Math.pow(fl, 0.25); baseExponent = z;
    }

    /**
     * AndroidX and Material also take a discounting-illuminant flag that forces d to 1; this stub
     * always derives d from the adapting luminance, as with that flag false.
     */
    static ViewingConditions make(float[] white, float adaptingLuminance, float backgroundLstar, float surround) {
        float[][] m = ColorSpaceMath.xyzToLms;
        float[] w = new float[3];
        for (int i = 0; i < 3; i++) w[i] = white[0] * m[i][0] + white[1] * m[i][1] + white[2] * m[i][2];
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? 0.59f + 0.1f * (f - 0.9f) * 10.0f : 0.525f + 0.065f * (f - 0.8f) * 10.0f;
        float d = f * (1.0f - (float) (1.0 / 3.6 * Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        d = Math.max(0.0f, Math.min(1.0f, d));
        float[] rgbD = new float[3];
        for (int i = 0; i < 3; i++) rgbD[i] = d * (100.0f / w[i]) + 1.0f - d;
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k, k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = (float) ColorSpaceMath.yFromLstar(backgroundLstar) / white[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] a = new float[3];
        for (int i = 0; i < 3; i++) {
            float af = (float) Math.pow(fl * rgbD[i] * w[i] / 100.0, 0.42);
            a[i] = 400.0f * af / (af + 27.13f);
        }
        float aw = (2.0f * a[0] + a[1] + 0.05f * a[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, z);
    }
}
