/*
 * Converts packed sRGB color ints into a color appearance description (hue in degrees, chroma,
 * lightness, a compressed lightness and two opponent coordinates) and converts such a description
 * back into a color int. fromColor takes the color forward through channel linearization, two
 * ColorSpaceMath matrices, white-point scaling, a saturating compression and opponent sums, always
 * under ViewingConditions.DEFAULT. fromJch builds the same object directly from lightness, chroma
 * and hue without any color. toColor runs the forward steps backwards under whichever
 * ViewingConditions it is given, then hands the resulting XYZ to ColorConverter.toArgb. Instances
 * are immutable, so a round trip can only match the forward conversion when toColor is passed the
 * DEFAULT conditions used on the way in.
 */
package unnamed;

import android.graphics.Color;

/**
 * Fields are final and set only through the constructor. Both factories compute the three derived
 * fields with the same formulas and differ only in where hue, chroma and lightness come from.
 */
public final class ColorAppearance {

    
    /**
     * Computed from the lightness field as 1.7j/(0.007j+1), so 0 gives 0 and 100 gives 100.
     */
    public final float ucsLightness;

    
    /**
     * Holds the value computed as j in fromColor and passed as lightness to fromJch.
     */
    public final float lightness;

    
    /**
     * Holds the value computed as chroma in fromColor and passed as chroma to fromJch.
     */
    public final float chroma;

    
    /**
     * The log-compressed chroma h times sin(hue): 0 at hue 0 and 180, and equal to h at hue 90.
     */
    public final float opponentB;

    
    /**
     * The log-compressed chroma h times cos(hue): equal to h at hue 0 and about 0 at hue 90.
     */
    public final float opponentA;

    /**
     * Hue angle in degrees. fromColor wraps it into [0, 360), while fromJch and the constructor
     * store the caller's value unchanged; toColor only feeds it to sin and cos, so values outside
     * that range still convert.
     */
    public final float hue;

    /**
     * Stores all six values as passed, with no range checks and no recomputation, so the derived
     * fields only agree with hue, chroma and lightness when callers compute them the way the
     * factories do.
     */
    public ColorAppearance(float hue, float chroma, float lightness,
                           float ucsLightness, float opponentA, float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.ucsLightness = ucsLightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    
    /**
     * Reads only the red, green and blue channels, so any alpha in the color int has no effect on
     * the result.
     */
    public static ColorAppearance fromColor(int color) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float redLinear = ColorSpaceMath.linearize(Color.red(color));
        float greenLinear = ColorSpaceMath.linearize(Color.green(color));
        float blueLinear = ColorSpaceMath.linearize(Color.blue(color));
        // Each row of srgbToXyz is dotted with the linear channel triple to give one of X, Y and
        // Z; the same pattern with xyzToLms then gives the three sharpened responses.
        float x = ((ColorSpaceMath.srgbToXyz[0][0] * redLinear)
                + (ColorSpaceMath.srgbToXyz[0][1] * greenLinear) + (ColorSpaceMath.srgbToXyz[0][2] * blueLinear));
        float y = ((ColorSpaceMath.srgbToXyz[1][0] * redLinear)
                + (ColorSpaceMath.srgbToXyz[1][1] * greenLinear) + (ColorSpaceMath.srgbToXyz[1][2] * blueLinear));
        float z = ((ColorSpaceMath.srgbToXyz[2][0] * redLinear)
                + (ColorSpaceMath.srgbToXyz[2][1] * greenLinear) + (ColorSpaceMath.srgbToXyz[2][2] * blueLinear));
        float lSharpened = ((ColorSpaceMath.xyzToLms[0][0] * x)
                + (ColorSpaceMath.xyzToLms[0][1] * y) + (ColorSpaceMath.xyzToLms[0][2] * z));
        float mSharpened = ((ColorSpaceMath.xyzToLms[1][0] * x)
                + (ColorSpaceMath.xyzToLms[1][1] * y) + (ColorSpaceMath.xyzToLms[1][2] * z));
        float sSharpened = ((ColorSpaceMath.xyzToLms[2][0] * x)
                + (ColorSpaceMath.xyzToLms[2][1] * y) + (ColorSpaceMath.xyzToLms[2][2] * z));
        // Scales each response by its white-point factor; toColor divides by the same factors to
        // undo this step.
        float rD = viewingConditions.whitePoint[0] * lSharpened;
        float gD = viewingConditions.whitePoint[1] * mSharpened;
        float bD = viewingConditions.whitePoint[2] * sSharpened;
        // Math.abs keeps pow from returning NaN for a negative base with the fractional exponent
        // 0.42; the sign is restored by Math.signum on the following lines.
        float rAF = (float) Math.pow(viewingConditions.flFactor * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(viewingConditions.flFactor * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(viewingConditions.flFactor * Math.abs(bD) / 100.0, 0.42);
        // Saturating compression: the result tends toward plus or minus 400 as rAF grows, and rAF
        // equal to 27.13 gives exactly 200. toColor inverts it as 27.13|q|/(400-|q|).
        float r = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float g = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float b = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // a and bb form the opponent pair whose angle becomes the hue. u normalizes the chroma
        // term t, and p2 is the achromatic sum that lightness is built from.
        float a = (float) (11.0 * r + -12.0 * g + b) / 11.0f;
        float bb = (float) (r + g - 2.0 * b) / 9.0f;
        float u = (20.0f * r + 20.0f * g + 21.0f * b) / 20.0f;
        float p2 = (40.0f * r + 20.0f * g + b) / 20.0f;
        float atanDegrees = (float) Math.atan2(bb, a) * 180.0f / (float) Math.PI;
        float hue;
        // atan2 gives -180 to 180 degrees, so negative angles are shifted up by 360; for example
        // -30 becomes 330.
        if (atanDegrees < 0.0f) {
            hue = atanDegrees + 360.0f;
        } else if (atanDegrees >= 360.0f) {
            hue = atanDegrees - 360.0f;
        } else {
            hue = atanDegrees;
        }
        float hueRadians = (float) Math.PI * hue / 180.0f;
        float ac = p2 * viewingConditions.brightnessFactor;
        // Lightness is 100·(ac/whiteAchromatic)^(c·z), so an achromatic response equal to the
        // white's gives 100 and a zero response gives 0.
        float j = 100.0f * ((float) Math.pow(ac / viewingConditions.whiteAchromatic,
                viewingConditions.exponentC * viewingConditions.baseExponent));
        float huePrime = (hue < 20.14) ? hue + 360.0f : hue;
        // The factor 0.25·(cos(h+2)+3.8) always lies between 0.7 and 1.2, because cos stays within
        // [-1, 1]. toColor computes the same factor directly from hueRadians.
        float eHue = 0.25f * (float) (Math.cos((((huePrime * Math.PI) / 180.0)) + 2.0) + 3.8);
        float t = 3846.1538f * eHue * viewingConditions.chromaticAdaptation
                * viewingConditions.backgroundFactor * (float) Math.sqrt((a * a) + (bb * bb))
                / (u + 0.305f);
        // Chroma is (1.64-0.29^n)^0.73 · t^0.9 · sqrt(J/100). toColor undoes it by dividing out
        // sqrt(J/100) and the background term, then raising the result to 1/0.9.
        float chroma = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73)
                * (float) Math.pow(t, 0.9) * (float) Math.sqrt(j / 100.0);
        // 43.85965 is 1/0.0228, so for small chroma h comes to about lnScale times chroma.
        float h = (float) Math.log(viewingConditions.lnScale * chroma * 0.0228f + 1.0f) * 43.85965f;
        // For J = 50, ucsLightness is 85/1.35, about 62.96. The opponent pair is the polar point
        // (h, hue) written in Cartesian form.
        return new ColorAppearance(hue, chroma, j,
                1.7f * j / ((0.007f * j) + 1.0f), h * (float) Math.cos(hueRadians),
                h * (float) Math.sin(hueRadians));
    }

    
    /**
     * Builds an appearance from the given lightness, chroma and hue without touching any color.
     * Only the three derived fields are computed, using the DEFAULT lnScale and fromColor's
     * formulas, so the same J, C and hue give the same fields.
     */
    public static ColorAppearance fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float h = (float) Math.log(viewingConditions.lnScale * chroma * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = (float) Math.PI * hue / 180.0f;
        return new ColorAppearance(hue, chroma, lightness,
                1.7f * lightness / ((0.007f * lightness) + 1.0f), h * (float) Math.cos(hueRadians),
                h * (float) Math.sin(hueRadians));
    }

    /**
     * Reverses fromColor under the given conditions. It recovers t from chroma and the achromatic
     * response from lightness, solves for the opponent pair, recovers and decompresses the three
     * responses, then maps them back through the white point and lmsToXyz. ucsLightness and the
     * opponent fields are never read.
     */
    public int toColor(ViewingConditions viewingConditions) {
        float alpha = 0.0f;
        // Zero chroma or a zero lightness field gives alpha 0, so gamma, a and b become 0 and
        // the color has no chroma. It also avoids dividing by sqrt(0).
        if (!(this.chroma == 0.0f || this.lightness == 0.0f)) {
            // Example: chroma 20 at lightness 25 gives sqrt(0.25) = 0.5, so alpha = 40.
            alpha = this.chroma / ((float) Math.sqrt(this.lightness / 100.0));
        }

        float backgroundRatio = viewingConditions.backgroundRatio;
        float fl = viewingConditions.flFactor;

        // 1.1111111111111112 is 1/0.9, which undoes the t^0.9 in fromColor's chroma formula.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * (float) Math.PI / 180.0f;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        // Inverts the forward lightness formula, ac = whiteAchromatic·(J/100)^(1/(c·z)), so J =
        // 100 yields exactly whiteAchromatic.
        float ac = viewingConditions.whiteAchromatic * (float) Math.pow(this.lightness / 100.0,
                1.0 / viewingConditions.exponentC / viewingConditions.baseExponent);
        float p1 = eccentricity * 3846.1538f * viewingConditions.chromaticAdaptation
                * viewingConditions.backgroundFactor;
        // Undoes ac = p2·brightnessFactor from fromColor.
        float p2 = ac / viewingConditions.brightnessFactor;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the length of the opponent vector that reproduces t at this hue for the given
        // p2. When t is 0, gamma is 0, so a and b vanish and the result is gray.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hSin + (11.0f * t * hCos + p1 * 23.0f));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        // Recovers the three compressed responses from p2, a and b, reversing the linear sums that
        // produced them in fromColor.
        float q1 = (288.0f * b + (451.0f * a + p2Scaled)) / 1403.0f;
        float q2 = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float q3 = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // Inverse of the compression 400x/(x+27.13). When |q| exceeds 400, the fraction turns
        // negative and max clamps it to 0. 2.380952380952381 is 1/0.42, which undoes the 0.42
        // power.
        float rectified1 = (float) Math.max(0.0, Math.abs(q1) * 27.13 / (400.0 - Math.abs(q1)));
        // Undoes the flFactor/100 scaling that fromColor applied before the power.
        float scale = 100.0f / fl;
        float rD = Math.signum(q1) * scale * (float) Math.pow(rectified1, 2.380952380952381);

        float rectified2 = (float) Math.max(0.0, Math.abs(q2) * 27.13 / (400.0 - Math.abs(q2)));
        float gD = Math.signum(q2) * scale * (float) Math.pow(rectified2, 2.380952380952381);

        float rectified3 = (float) Math.max(0.0, Math.abs(q3) * 27.13 / (400.0 - Math.abs(q3)));
        float bD = Math.signum(q3) * scale * (float) Math.pow(rectified3, 2.380952380952381);

        // Divides out the white-point factors that fromColor multiplied in.
        float rC = rD / viewingConditions.whitePoint[0];
        float gC = gD / viewingConditions.whitePoint[1];
        float bC = bD / viewingConditions.whitePoint[2];
        float x = (ColorSpaceMath.lmsToXyz[0][0] * rC) + (ColorSpaceMath.lmsToXyz[0][1] * gC)
                + (ColorSpaceMath.lmsToXyz[0][2] * bC);
        float y = (ColorSpaceMath.lmsToXyz[1][0] * rC) + (ColorSpaceMath.lmsToXyz[1][1] * gC)
                + (ColorSpaceMath.lmsToXyz[1][2] * bC);
        float z = (ColorSpaceMath.lmsToXyz[2][0] * rC) + (ColorSpaceMath.lmsToXyz[2][1] * gC)
                + (ColorSpaceMath.lmsToXyz[2][2] * bC);

        // The XYZ triple is converted and packed into a color int by ColorConverter.
        return ColorConverter.toArgb(x, y, z);
    }
}
