/*
 * Builds a blurred background image for a DirectoryDetailActivity off the main thread and fades it
 * into the activity's blur image view. The activity owns the inputs: blurBitmap is decoded on
 * first use and reused by later runs, and getRenderScript supplies the RenderScript context for
 * BlurUtil. AsyncTask calls onPreExecute, then blurInBackground on a worker thread, then
 * showBlurred on the main thread.
 */
package com.briroto.share.ui.professional;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.briroto.share.R;
import com.briroto.share.blur.BlurAlgorithm;
import com.briroto.share.blur.util.BlurUtil;

public class DirectoryBlurTask extends AsyncTask<Void, Void, Bitmap> {
    final DirectoryDetailActivity activity;
    /**
     * When true, onPreExecute leaves the image view's current alpha as it is instead of forcing it
     * fully opaque.
     */
    private boolean keepAlpha;

    public DirectoryBlurTask(DirectoryDetailActivity activity) {
        this(activity, false);
    }

    public DirectoryBlurTask(DirectoryDetailActivity activity, boolean alpha) {
        this.activity = activity;
        keepAlpha = alpha;
    }

    @Override
    protected void onPreExecute() {
        if (!keepAlpha) {
            activity.mBlurImage.setAlpha(1f);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return blurInBackground(params);
    }

    protected Bitmap blurInBackground(Void... params) {
        if (activity.blurBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 8 decodes at one eighth of each dimension, so a 1024 x 768
            // drawable becomes 128 x 96, keeping the blur input small.
            options.inSampleSize = 8;
            activity.blurBitmap = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.blurdefault, options);
        }

        Bitmap bitmap = null;
        try {
            // Blurring a mutable copy leaves the cached blurBitmap untouched, whatever BlurUtil
            // does to its input, so later runs start from the same source.
            bitmap = BlurUtil.blur(activity.getRenderScript(), activity,
                    activity.blurBitmap.copy(activity.blurBitmap.getConfig(), true),
                    16,
                    BlurAlgorithm.RS_GAUSS_FAST);
        } catch (Exception e) {
            // do nothing
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBlurred(bitmap);
    }

    protected void showBlurred(Bitmap bitmap) {
        // A null result, meaning the blur failed, leaves the old image in place; a screen destroyed
        // meanwhile has no image view left. Fill-after keeps the view at the animation's end state
        // once the fade-in finishes.
        if (bitmap != null && activity.mBlurImage != null) {
            activity.mBlurImage.setImageBitmap(bitmap);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in);
            animation.setFillAfter(true);
            activity.mBlurImage.startAnimation(animation);
        }
    }

}
