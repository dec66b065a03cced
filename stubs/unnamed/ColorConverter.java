// Stand-in for the XYZ-to-ARGB conversion of AndroidX/Material colour utilities.
package unnamed;

public final class ColorConverter {
    public static int toArgb(float x, float y, float z) {
        float[][] m = ColorSpaceMath.xyzToSrgb;
        int r = ColorSpaceMath.delinearize(m[0][0] * x + m[0][1] * y + m[0][2] * z);
        int g = ColorSpaceMath.delinearize(m[1][0] * x + m[1][1] * y + m[1][2] * z);
        int b = ColorSpaceMath.delinearize(m[2][0] * x + m[2][1] * y + m[2][2] * z);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
