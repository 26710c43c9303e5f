package com.rs.xmc.videolibrary;

import android.hardware.Camera;

import java.util.List;

/**
 * Camera size helpers for RecordControl.
 */
public class CameraHelper {

    /** How far a size's aspect ratio may be from the wanted one and still count as matching. */
    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * The preview size closest to width x height: among the sizes whose aspect ratio is within
     * 0.1 of width/height, the one whose height is nearest to height; if none is, the one whose
     * height is nearest over all sizes. Null when there are no sizes.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        // An empty or null list yields null; callers must handle having no size.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // A height of 0 makes this infinite, so every size fails the ratio test and the fallback
        // decides.
        double targetRatio = (double) width / height;
        Camera.Size optimalSize = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Example: for 1280x720 (ratio 1.778), 640x480 (1.333) is skipped, while 1920x1080
            // (diff 360) and 1280x720 (diff 0) both match.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            // Strict less-than keeps the first size in the list when two heights are equally near.
            if (Math.abs(size.height - height) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - height);
            }
        }
        // minDiff is still Integer.MAX_VALUE here, since nothing passed the ratio test, so the
        // fallback starts fresh.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }
        return optimalSize;
    }
}
