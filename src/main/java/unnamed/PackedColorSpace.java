/*
 * Implements two color spaces chosen by variant. Variant 0 uses the standard CIE L*a*b* formulas
 * with the three reference values in h6.j. Any other variant clamps each component to [-2, 2] and
 * passes it through. toXyzPacked packs only the first two results as float bits into one long,
 * first in the high word; clipValue computes the third. fromXyzPacked clamps its output and hands
 * it, with alpha and the target space, to DelayUtils.c. getMinValue and getMaxValue report the
 * ranges the clamps enforce.
 */
package unnamed;

public final class PackedColorSpace extends ColorSpace2 {
    /**
     * 0 selects the L*a*b* math; any other value selects the clamped pass-through.
     */
    public final int variant;

    public PackedColorSpace(int id, int variant, long model, String name) {
        super(name, model, id);
        this.variant = variant;
    }

    @Override // unnamed.ColorSpace2
    public float clipValue(float v, float v2, float v3) {
        switch (this.variant) {
            case 0:
                if (v < 0.0f) {
                    v = 0.0f;
                }
                if (v > 100.0f) {
                    v = 100.0f;
                }
                if (v3 < -128.0f) {
                    v3 = -128.0f;
                }
                float fz = ((v + 16.0f) / 116.0f) - ((v3 > 128.0f ? 128.0f : v3) * 0.005f);
                // Cube above 6/29 (0.2069), linear segment below; e.g. L*=50, b*=0 gives fz≈0.569
                // and 0.184 before scaling.
                return (fz > 0.20689656f ? fz * fz * fz : (fz - 0.13793103f) * 0.12841855f) * h6.j[2];
            default:
                if (v3 < -2.0f) {
                    v3 = -2.0f;
                }
                return v3 > 2.0f ? 2.0f : v3;
        }
    }

    @Override // unnamed.ColorSpace2
    public long fromXyzPacked(float v, float v2, float v3, float v4, ColorSpace2 colorSpace) {
        switch (this.variant) {
            case 0: {
                float[] whitePoint = h6.j;
                float xr = v / whitePoint[0];
                float yr = v2 / whitePoint[1];
                float zr = v3 / whitePoint[2];
                // Cube root above (6/29)^3≈0.008856; below it the line t·7.787+4/29 keeps the
                // curve continuous at the threshold.
                float fx = xr > 0.008856452f ? (float) Math.cbrt(xr) : (xr * 7.787037f) + 0.13793103f;
                float fy;
                if (yr > 0.008856452f) {
                    fy = (float) Math.cbrt(yr);
                } else {
                    fy = (yr * 7.787037f) + 0.13793103f;
                }
                float fz = zr > 0.008856452f ? (float) Math.cbrt(zr) : (zr * 7.787037f) + 0.13793103f;
                // e.g. yr=1 gives fy=1 and L*=100; yr≈0.184 gives fy≈0.569 and L*≈50.
                float lStar = (116.0f * fy) - 16.0f;
                float aStar = (fx - fy) * 500.0f;
                float bStar = (fy - fz) * 200.0f;
                // Clamped to the bounds getMinValue and getMaxValue report: L* 0..100, a* and b*
                // -128..128.
                if (lStar < 0.0f) {
                    lStar = 0.0f;
                }
                if (lStar > 100.0f) {
                    lStar = 100.0f;
                }
                if (aStar < -128.0f) {
                    aStar = -128.0f;
                }
                if (aStar > 128.0f) {
                    aStar = 128.0f;
                }
                if (bStar < -128.0f) {
                    bStar = -128.0f;
                }
                if (bStar > 128.0f) {
                    bStar = 128.0f;
                }
                return DelayUtils.c(lStar, aStar, bStar, v4, colorSpace);
            }
            default:
                if (v < -2.0f) {
                    v = -2.0f;
                }
                if (v > 2.0f) {
                    v = 2.0f;
                }
                if (v2 < -2.0f) {
                    v2 = -2.0f;
                }
                if (v2 > 2.0f) {
                    v2 = 2.0f;
                }
                if (v3 < -2.0f) {
                    v3 = -2.0f;
                }
                if (v3 > 2.0f) {
                    v3 = 2.0f;
                }
                return DelayUtils.c(v, v2, v3, v4, colorSpace);
        }
    }

    @Override // unnamed.ColorSpace2
    public float getMaxValue(int i) {
        switch (this.variant) {
            case 0:
                return i == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override // unnamed.ColorSpace2
    public float getMinValue(int i) {
        switch (this.variant) {
            case 0:
                return i == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override // unnamed.ColorSpace2
    public long toXyzPacked(float f, float f2, float f3) {
        long high;
        long low;
        switch (this.variant) {
            case 0: {
                float lStar = f < 0.0f ? 0.0f : f;
                if (lStar > 100.0f) {
                    lStar = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                if (f2 > 128.0f) {
                    f2 = 128.0f;
                }
                float fy = (lStar + 16.0f) / 116.0f;
                float fx = fy + (0.002f * f2);
                float xr = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float yr;
                if (fy > 0.20689656f) {
                    yr = fy * fy * fy;
                } else {
                    yr = (fy - 0.13793103f) * 0.12841855f;
                }
                float x = h6.j[0] * xr;
                float y = h6.j[1] * yr;
                high = Float.floatToRawIntBits(x);
                low = Float.floatToRawIntBits(y);
                break;
            }
            default:
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                high = Float.floatToRawIntBits(f);
                low = Float.floatToRawIntBits(f2);
                break;
        }
        // Masking low to 32 bits stops a negative float's sign extension from overwriting the high
        // word; x lands in bits 63..32 and y in 31..0.
        return (high << 32) | (low & 4294967295L);
    }
}
