package Helpers;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap on the CPU: it is scaled down to 40 % and box-blurred across and down once per
 * pass, so more passes give a softer result.
 */
public class BlurBuilder {
    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;

    /**
     * The activity is not needed by the blur itself. Returns a new bitmap at 40 % of the input
     * size.
     */
    public static Bitmap multipleBlur(Activity activity, Bitmap image, int times) {
        int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);

        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < times; i++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Each pixel becomes the mean of the up to 2 * BLUR_RADIUS + 1 pixels around it on its row
     * (horizontal) or column, per channel, using a running sum.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        int[] out = new int[pixels.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = -BLUR_RADIUS; i < length; i++) {
                int in = i + BLUR_RADIUS;
                if (in < length) {
                    int p = pixels[horizontal ? line * width + in : in * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int outOfWindow = i - BLUR_RADIUS - 1;
                if (outOfWindow >= 0) {
                    int p = pixels[horizontal ? line * width + outOfWindow : outOfWindow * width + line];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xff;
                    g -= (p >> 8) & 0xff;
                    b -= p & 0xff;
                    count--;
                }
                if (i >= 0)
                    out[horizontal ? line * width + i : i * width + line] =
                            (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }
}
