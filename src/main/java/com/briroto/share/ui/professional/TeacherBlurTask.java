/*
 * Produces a blurred header image for a TeacherDetailActivity on a worker thread and fades it into
 * the activity's blur image view. The source bitmap is cached on the activity after the first
 * decode, and the RenderScript context comes from the activity. The image is shown only once
 * AsyncTask hands the result back on the main thread.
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

public class TeacherBlurTask extends AsyncTask<Void, Void, Bitmap> {
    final TeacherDetailActivity activity;
    /**
     * Set through the two-argument constructor; when true, the view's existing alpha is kept
     * rather than reset to 1 before the blur starts.
     */
    private boolean keepAlpha;

    public TeacherBlurTask(TeacherDetailActivity activity) {
        this(activity, false);
    }

    public TeacherBlurTask(TeacherDetailActivity activity, boolean alpha) {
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
            // Decoding with a sample size of 8 shrinks each side eightfold, so a 800 x 600 image
            // becomes 100 x 75 and holds 1/64 of the pixels.
            options.inSampleSize = 8;
            activity.blurBitmap = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.blurdefault, options);
        }

        Bitmap bitmap = null;
        try {
            // The cached source is copied into a mutable bitmap first, so the blur never alters
            // blurBitmap and a later task can blur it again.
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
        // A null result leaves the previous image untouched, and a screen destroyed meanwhile has
        // no image view left. Fill-after keeps the faded-in state after the animation ends.
        if (bitmap != null && activity.mBlurImage != null) {
            activity.mBlurImage.setImageBitmap(bitmap);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_in);
            animation.setFillAfter(true);
            activity.mBlurImage.startAnimation(animation);
        }
    }

}
