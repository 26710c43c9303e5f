package com.briroto.share.blur.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.RenderScript;

import com.briroto.share.blur.BlurAlgorithm;

/**
 * Blurs a bitmap in place. The Gaussian is approximated in Java by three box blurs of the given
 * radius, each run across the rows and then down the columns, so it works where RenderScript
 * does not.
 */
public class BlurUtil {

    /**
     * The RenderScript, context and algorithm are not used. The bitmap must be mutable, since
     * setPixels writes back into it.
     */
    public static Bitmap blur(RenderScript renderScript, Context context, Bitmap bitmap, int radius,
                              BlurAlgorithm algorithm) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass blurs the rows into buffer, then the columns back into pixels, so pixels holds
        // the result after every pass.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, height, width, radius, 1, width);
            boxBlur(buffer, pixels, width, height, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours along one direction: a line holds length pixels
     * step apart, and lines start lineStep apart. The edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int radius, int step, int lineStep) {
        // Example: radius 2 gives a window of 5 pixels, each weighing one fifth.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums with the window around pixel 0; indices below 0 repeat pixel 0.
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + clamp(i, length) * step];
                // The unsigned shift keeps alpha in 0..255; a signed shift would make alpha above
                // 127 negative.
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window by one pixel: the pixel at i + radius + 1 enters and the one
                // at i - radius leaves.
                int add = in[start + clamp(i + radius + 1, length) * step];
                int drop = in[start + clamp(i - radius, length) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
