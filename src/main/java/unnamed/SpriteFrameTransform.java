/*
 * Applies one value read from valueProvider on each call. Most kinds scale or fade a SpriteState,
 * and kind 1 rotates it by a factor. Kind 2 maps a time to one frame of a sprite sheet. For kind 2
 * the provider holds a FrameSheet whose entries point at encoded images inside its byte data. The
 * frame index picks an image and a grid cell; that image is decoded lazily into the sheet's cache
 * map, and the cell is cropped into a new Bitmap. Kind 2 returns null when any step fails, and the
 * other kinds return Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

/**
 * One-argument lambdas that read the current value of {@code valueProvider};
 * {@code kind} selects the body. Kind 2 cuts a frame out of a sprite sheet,
 * the others apply the value to a {@link SpriteState}.
 */
public final class SpriteFrameTransform implements mu0 {

    public final LiveChannelHolder valueProvider;
    public final int kind;

    public SpriteFrameTransform(LiveChannelHolder valueProvider, int kind) {
        this.kind = kind;
        this.valueProvider = valueProvider;
    }

    @Override
    public Object apply(Object dt) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                SpriteState s = (SpriteState) dt;
                // Each axis reads the provider separately, so the scale is uniform only if the
                // value does not change between the two reads.
                s.setScaleX(((Number) valueProvider.getValue()).floatValue());
                s.setScaleY(((Number) valueProvider.getValue()).floatValue());
                return unit;
            }
            case 1: {
                SpriteState s = (SpriteState) dt;
                // The low 32 bits of rotationBits are read as a float and negated; for example,
                // the bits of 2.0f with a value of 0.5 give a rotation of -1.0.
                float px = -Float.intBitsToFloat((int) (s.rotationBits & 0xFFFFFFFFL));
                float value = ((Number) valueProvider.getValue()).floatValue();
                s.setRotation(px * value);
                return unit;
            }
            case 2: {
                // The argument must be a boxed Double; any other type throws ClassCastException.
                double timeMillis = (double) dt;
                FrameSheet sheet = (FrameSheet) valueProvider.getValue();
                if (sheet != null) {
                    int fw = sheet.frameWidth;
                    int fh = sheet.frameHeight;
                    int duration = sheet.durationMillis;
                    int count = sheet.frameCount;
                    // A zero or negative duration, count or frame size yields null before any
                    // decoding starts.
                    if (duration > 0 && count > 0 && fw > 0 && fh > 0) {
                        // The frame index is clamped to 0..count-1. For example, 2.5 with duration
                        // 1000 gives 2500/1000 = 2, and any time past the end shows the last
                        // frame.
                        int index = RangesKt.coerceIn((int) (timeMillis * 1000.0 / duration), 0, count - 1);
                        int fpr = sheet.framesPerRow;
                        // Trace: index 37 with framesPerRow 25 and framesPerColumn 5 gives sheet
                        // 1, rem 12, row 2 and col 2.
                        int sheetIndex = index / fpr;
                        int rem = index % fpr;
                        int fpc = sheet.framesPerColumn;
                        int row = rem / fpc;
                        int col = rem % fpc;
                        ArrayList entries = sheet.entries;
                        HashMap cache = sheet.cache;
                        // Each sheet is decoded once; failed decodes are cached as null.
                        Bitmap sheetBmp = null;
                        // An out-of-range sheet index leaves sheetBmp null and caches nothing.
                        if (sheetIndex >= 0 && sheetIndex < entries.size()) {
                            // Using containsKey rather than a null check on get is what lets a
                            // cached null stop repeated decode attempts.
                            if (cache.containsKey(sheetIndex)) {
                                sheetBmp = (Bitmap) cache.get(sheetIndex);
                            } else {
                                FrameEntry entry = (FrameEntry) entries.get(sheetIndex);
                                Object result;
                                try {
                                    int offset = entry.offset;
                                    // The offset, the length and the end of the slice are checked
                                    // so that decodeByteArray reads only inside data; each
                                    // rejected entry is also cached as null.
                                    if (offset < 0) {
                                        result = null;
                                    } else {
                                        int length = entry.length;
                                        if (length <= 0) {
                                            result = null;
                                        } else {
                                            byte[] data = sheet.data;
                                            if (offset + length > data.length) {
                                                result = null;
                                            } else {
                                                // decodeByteArray returns null for bytes it cannot
                                                // decode, and that null is cached like any other
                                                // failure.
                                                result = BitmapFactory.decodeByteArray(data, offset, length);
                                            }
                                        }
                                    }
                                } catch (Throwable t) {
                                    // Exceptions and errors thrown during decoding are caught,
                                    // turned into a Failure and then mapped to null.
                                    result = new Failure(t);
                                }
                                if (result instanceof Failure) {
                                    result = null;
                                }
                                sheetBmp = (Bitmap) result;
                                cache.put(sheetIndex, sheetBmp);
                            }
                        }
                        if (sheetBmp != null) {
                            // Example: col 2 and row 1 with 160x90 frames start at (320, 90),
                            // which needs a sheet at least 480 wide and 180 tall.
                            int startX = col * fw;
                            int startY = row * fh;
                            if (startX >= 0 && startY >= 0) {
                                if (startX + fw <= sheetBmp.getWidth() && startY + fh <= sheetBmp.getHeight()) {
                                    Object bitmap;
                                    try {
                                        // Each call crops a new Bitmap from the cached sheet; the
                                        // crops themselves are not stored.
                                        bitmap = Bitmap.createBitmap(sheetBmp, startX, startY, fw, fh);
                                    } catch (Throwable t) {
                                        bitmap = new Failure(t);
                                    }
                                    if (bitmap instanceof Failure) {
                                        bitmap = null;
                                    }
                                    return (Bitmap) bitmap;
                                }
                            }
                        }
                    }
                }
                // Every failed check above falls through to this null.
                return null;
            }
            // Kinds 3 to 6 run the same scaling as kind 0.
            case 3: {
                SpriteState s = (SpriteState) dt;
                s.setScaleX(((Number) valueProvider.getValue()).floatValue());
                s.setScaleY(((Number) valueProvider.getValue()).floatValue());
                return unit;
            }
            case 4: {
                SpriteState s = (SpriteState) dt;
                s.setScaleX(((Number) valueProvider.getValue()).floatValue());
                s.setScaleY(((Number) valueProvider.getValue()).floatValue());
                return unit;
            }
            case 5: {
                SpriteState s = (SpriteState) dt;
                s.setScaleX(((Number) valueProvider.getValue()).floatValue());
                s.setScaleY(((Number) valueProvider.getValue()).floatValue());
                return unit;
            }
            case 6: {
                SpriteState s = (SpriteState) dt;
                s.setScaleX(((Number) valueProvider.getValue()).floatValue());
                s.setScaleY(((Number) valueProvider.getValue()).floatValue());
                return unit;
            }
            // Every unlisted kind, from 7 up or below 0, sets alpha from the value instead.
            default:
                ((SpriteState) dt).setAlpha(((Number) valueProvider.getValue()).floatValue());
                return unit;
        }
    }

}
