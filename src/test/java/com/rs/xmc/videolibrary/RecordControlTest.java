/*
 * Tests RecordControl under Robolectric with two shadow cameras and a high-quality camcorder
 * profile for each. Each test fires the view's surface-available callback by hand before it
 * inspects the camera or recorder. The first test follows one control through preview-size choice,
 * recorder preparation, recording, camera switches and stop. The second test replaces Camera.open
 * so that it always throws, then checks the toast and that recording cannot start.
 */
package com.rs.xmc.videolibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.TextureView;

import com.briroto.share.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Recording on a TextureView with Robolectric's camera: a back camera (id 0) and a front one (1).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordControlTest {
    private Activity activity;
    private TextureView preview;

    /** A camera that another app holds: opening it throws, as on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Before
    public void cameras() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new TextureView(activity);
        // Ids 0 and 1 get facing 0 and 1, which are Camera.CameraInfo.CAMERA_FACING_BACK and
        // CAMERA_FACING_FRONT.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // Registers a 1280x720, 30 fps profile under QUALITY_HIGH for each id.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_HIGH,
                    ShadowCamcorderProfile.createProfile(30, 1, 2, 2, 12000000, 30, 1280, 720, 2, 128000, 2, 48000));
        }
    }

    private void surfaceReady() {
        // Calls the listener that RecordControl put on the view, passing a portrait 720x1280
        // surface.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
    }

    private ShadowMediaRecorder recorder(RecordControl control) {
        // Reads the field on each call, so every assertion sees the recorder the control holds at
        // that moment.
        return shadowOf(control.mMediaRecorder);
    }

    @Test
    public void recordsToItsFileAndSwitchesCamera() {
        ShadowCamera.ShadowParameters sizes = shadowOf(Camera.open(0).getParameters());
        // Empties the size list so that only the four sizes below are offered.
        sizes.initSupportedPreviewSizes();
        sizes.addSupportedPreviewSize(1920, 1080);
        sizes.addSupportedPreviewSize(960, 720);
        sizes.addSupportedPreviewSize(1280, 720);
        sizes.addSupportedPreviewSize(640, 480);
        // The test asserts this path both after the first preparation and after the switch to the
        // front camera.
        String file = new File(activity.getCacheDir(), "lesson.mp4").getPath();
        RecordControl control = new RecordControl(activity, 1280, 720, preview, true, file);
        surfaceReady();
        Camera back = control.mCamera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isPreviewing());
        // The nearest height among the sizes of the same shape: 1280x720, not 960x720.
        assertEquals(1280, shadowOf(back.getParameters()).getPreviewWidth());
        assertEquals(720, shadowOf(back.getParameters()).getPreviewHeight());
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, recorder(control).getState());
        assertEquals(file, recorder(control).getOutputPath());

        control.startRecording();
        assertTrue(control.isRecording());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder(control).getState());
        // A switch while recording keeps the recording on the back camera.
        control.turnAroundCamera();
        assertTrue(control.isRecording());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder(control).getState());
        // The last opened id is still 0, so no camera was opened during the switch.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        control.stopRecording();
        assertFalse(control.isRecording());
        // Stopping after the deferred switch releases the back camera.
        assertTrue(shadowOf(back).isReleased());

        // Now that recording has stopped, the switch opens the front camera, id 1, and the
        // recorder keeps the same output file.
        control.turnAroundCamera();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(control.mCamera).isPreviewing());
        assertEquals(file, recorder(control).getOutputPath());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraShowsUnableToOpen() {
        RecordControl control = new RecordControl(preview);
        surfaceReady();
        // The failed open is reported through a toast with this string resource.
        assertEquals(activity.getString(R.string.unable_to_open_camera), ShadowToast.getTextOfLatestToast());
        // With no camera open, startRecording leaves isRecording false.
        control.startRecording();
        assertFalse(control.isRecording());
    }
}
