/*
 * Records video from the legacy camera API into a file while showing the preview on a TextureView.
 * Once the view's surface is available it opens the camera whose facing matches the current
 * selection, sets preview size and orientation, and prepares a MediaRecorder on the unlocked
 * camera. startRecording then starts it and stopRecording releases recorder and camera. The flags
 * mIsRecording and mHasPrepared carry state between these calls, and releases go recorder first,
 * then camera, because releasing the recorder locks the camera again. MediaPrepareTask runs the
 * same prepare-and-start in the background and reports the result to the listener.
 */
package com.rs.xmc.videolibrary;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.TextureView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RecordControl implements TextureView.SurfaceTextureListener {
    private static final String TAG = "RecordControl";
    boolean mIsRecording;
    private TextureView mPreview;
    MediaRecorder mMediaRecorder;
    Camera mCamera;
    VideoRecorderListener mVideoRecorderListener;
    private Activity mActivity;
    /**
     * Target size passed to CameraHelper when choosing the preview size; 640 by 480 unless the
     * longer constructor sets it.
     */
    private int mOptimalWidth = 640;
    private int mOptimalHeight = 480;
    private boolean mIsOpenPreview = false;
    private boolean mHasPrepared = false;
    /**
     * Default output path for the short constructor: the external storage root, then xmc, the
     * creation time in milliseconds and .mp4.
     */
    private String mOutputFile = Environment.getExternalStorageDirectory() + File.separator + "xmc" + System.currentTimeMillis() + ".mp4";
    /**
     * Stays -1 until a camera with the selected facing is found, and after that keeps the last
     * match.
     */
    private int mDefaultCameraId = -1;
    private int defaultScreenResolution = -1;
    private int cameraSelection = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Only registers the listener; size targets, output path and preview flag keep their defaults,
     * so with mIsOpenPreview false this class neither starts nor stops the preview.
     */
    public RecordControl(TextureView textureView) {
        this.mIsRecording = false;
        this.mPreview = textureView;
        this.mPreview.setSurfaceTextureListener(this);
    }

    public RecordControl(Activity activity, int optimalWidth, int optimalHeight, TextureView textureView, boolean isOpenPreview, String absoluteVideoFileName) {
        this.mIsRecording = false;
        this.mActivity = activity;
        this.mOptimalWidth = optimalWidth;
        this.mOptimalHeight = optimalHeight;
        this.mPreview = textureView;
        this.mOutputFile = absoluteVideoFileName;
        this.mIsOpenPreview = isOpenPreview;
        this.mPreview.setSurfaceTextureListener(this);
    }

    /**
     * Picks the first camera whose facing equals cameraSelection. If none matches, the id from an
     * earlier match stays, and while it is -1 the no-argument Camera.open is used. Any open
     * recorder and camera are released before opening, since a camera can be held by only one
     * client. On failure a toast is shown and false is returned.
     */
    private boolean setCamera() {
        boolean isSuccess = false;
        Log.e(TAG, "------>setCamera");
        try {
            int numberOfCameras;
            Camera.CameraInfo cameraInfo;
            int i;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                numberOfCameras = Camera.getNumberOfCameras();
                Log.e(TAG, "----->numberOfCameras: " + numberOfCameras);
                cameraInfo = new Camera.CameraInfo();
                for (i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == cameraSelection) {
                        this.mDefaultCameraId = i;
                        Log.e(TAG, "----->mDefaultCameraId: " + mDefaultCameraId);
                        break;
                    }
                }
            }
            releaseMediaRecorder();
            releaseCamera();
            if (this.mDefaultCameraId >= 0) {
                this.mCamera = Camera.open(this.mDefaultCameraId);
            } else {
                this.mCamera = Camera.open();
            }
            isSuccess = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this.mPreview.getContext(), R.string.unable_to_open_camera, Toast.LENGTH_SHORT).show();
        }

        return isSuccess;
    }

    private void setupAutoFocus(Camera.Parameters parameters) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                Log.i("video", Build.MODEL);
                // The listed models get continuous picture focus when it is supported; all others
                // prefer continuous video, then fixed. A null mode list leaves the focus mode
                // unchanged.
                if ((Build.MODEL.startsWith("GT-I950") || Build.MODEL.endsWith("SCH-I959") || Build.MODEL.endsWith("MEIZU MX3")) && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                }
            }
        }
    }

    public boolean isRecording() {
        return this.mIsRecording;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // prepareVideoRecorder already sets mHasPrepared on success; startRecording relies on it
        // to skip a second prepare.
        if (prepareVideoRecorder()) {
            this.mHasPrepared = true;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Recorder first, camera second, because releasing the recorder locks the camera, which
        // must still be open. Returning true lets the TextureView release its surface texture.
        releaseMediaRecorder();
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public boolean prepareVideoRecorder() {
        boolean isSuccess = false;
        Log.e(TAG, "------>prepareVideoRecorder");
        // If the camera cannot be opened, false is returned before any recorder is made.
        if (setCamera()) {
            Camera.Parameters parameters = this.mCamera.getParameters();
            Camera.Size optimalPreviewSize = CameraHelper.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), this.mOptimalWidth, this.mOptimalHeight);
            // The high-quality profile's frame size is overridden with the chosen preview size so
            // recorded frames match the preview.
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            camcorderProfile.videoFrameWidth = optimalPreviewSize.width;
            camcorderProfile.videoFrameHeight = optimalPreviewSize.height;
            parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
            // Autofocus is set only for camera id 0; other cameras keep their default focus mode.
            if (this.mDefaultCameraId == 0) {
                setupAutoFocus(parameters);
            }
            // Rotates only the on-screen preview by 90 degrees; the rotation stored with the file
            // comes from the recorder's orientation hint below.
            this.mCamera.setDisplayOrientation(90);
            this.mCamera.setParameters(parameters);

            try {
                // If the texture cannot be attached, false is returned with the camera still open
                // and no recorder created.
                this.mCamera.setPreviewTexture(this.mPreview.getSurfaceTexture());
            } catch (IOException exception) {
                exception.printStackTrace();
                return isSuccess;
            }

            if (this.mIsOpenPreview) {
                this.mCamera.startPreview();
            }
            this.mMediaRecorder = new MediaRecorder();
            this.mMediaRecorder.setOrientationHint(90);
            // For the front-facing selection the hint is 270, otherwise 90. The earlier
            // setOrientationHint(90) call is overwritten either way.
            if (cameraSelection == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                this.mMediaRecorder.setOrientationHint(270);

            } else {
                this.mMediaRecorder.setOrientationHint(90);
            }
            // The camera must be unlocked before MediaRecorder can take it over;
            // releaseMediaRecorder locks it again.
            this.mCamera.unlock();
            this.mMediaRecorder.setCamera(this.mCamera);
            // MediaRecorder needs its sources set before the profile, and the profile before the
            // bit-rate override; 2000000 bits per second replaces the profile's own rate.
            this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            this.mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            this.mMediaRecorder.setProfile(camcorderProfile);
            this.mMediaRecorder.setVideoEncodingBitRate(2000000);
            this.mMediaRecorder.setOutputFile(this.mOutputFile);
            try {
                // On failure the recorder is released, which relocks the camera, while the camera
                // itself stays open.
                this.mMediaRecorder.prepare();
                this.mHasPrepared = true;
                isSuccess = true;
            } catch (IOException exception) {
                exception.printStackTrace();
                releaseMediaRecorder();
            }

        }
        return isSuccess;
    }

    public void releaseCamera() {
        if (this.mCamera != null) {
            // The preview is stopped only when mIsOpenPreview is set, which is the case where
            // prepareVideoRecorder started it.
            if (this.mIsOpenPreview) {
                this.mCamera.stopPreview();
            }
            this.mCamera.release();
            this.mCamera = null;
        }
    }

    public void releaseMediaRecorder() {
        if (this.mMediaRecorder != null) {
            // Does anything only when a recorder exists, and then needs mCamera still open, since
            // it locks the camera back for the app's use.
            this.mMediaRecorder.reset();
            this.mMediaRecorder.release();
            this.mMediaRecorder = null;
            this.mCamera.lock();
            this.mHasPrepared = false;
        }
    }

    public void setVideoRecorderListener(VideoRecorderListener videoRecorderListener) {
        this.mVideoRecorderListener = videoRecorderListener;
    }

    /**
     * A prepared recorder is consumed by start, so mHasPrepared is cleared. Failures are only
     * logged.
     */
    public void startRecording() {
        try {
            if (!this.mIsRecording) {
                // Prepares synchronously only when no prepared recorder is waiting, as after
                // stopRecording, which released it.
                if (this.mHasPrepared || prepareVideoRecorder()) {
                    this.mHasPrepared = false;
                    this.mMediaRecorder.start();
                    this.mIsRecording = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        try {
            if (this.mIsRecording) {
                // Both are released, so the next startRecording reopens the camera and prepares a
                // new recorder writing to the same output path.
                releaseMediaRecorder();
                releaseCamera();
                this.mIsRecording = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between back and front facing and reopens the camera with the new selection. Does
     * nothing while recording, so the running recorder and camera are kept.
     */
    public void turnAroundCamera() {
        if (this.mIsRecording) {
            return;
        }
        if (cameraSelection == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraSelection = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraSelection = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        prepareVideoRecorder();
    }

    /**
     * Receives whether MediaPrepareTask managed to prepare and start recording.
     */
    public interface VideoRecorderListener {
        void init(boolean prepared);
    }

    static class MediaPrepareTask extends AsyncTask<Void, Void, Boolean> {
        final RecordControl control;

        MediaPrepareTask(RecordControl control) {
            this.control = control;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Prepares and starts off the UI thread; on failure any partly built recorder is
            // released and false is returned.
            if (this.control.prepareVideoRecorder()) {
                this.control.mMediaRecorder.start();
                this.control.mIsRecording = true;
                return true;
            }
            this.control.releaseMediaRecorder();
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread: the preview starts only after a successful start, and then
            // the listener, if one is set, gets the result.
            if (result) {
                this.control.mCamera.startPreview();
            }
            if (this.control.mVideoRecorderListener != null) {
                this.control.mVideoRecorderListener.init(result);
            }
        }
    }
}
