/*
 * Wraps the legacy android.hardware.Camera API for a photo screen: it opens a back-facing camera
 * on a background AsyncTask, then on the main thread sets display orientation, flash, focus modes
 * and preview size before starting the preview. After that, callers drive flash cycling,
 * tap-to-focus, pinch zoom and capture, and the results go to CameraModelListener and
 * PhotoCaptureListener. Capabilities and the chosen flash mode live in the shared CameraState, and
 * they are probed only once per state object. Call init after the surface view has a width, and
 * call onSurfaceDestroyed to release the camera, the sensor listener and the activity.
 */
package com.tormero.android.postflow.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.postflow.listeners.PhotoCaptureListener;
import com.tormero.android.postflow.views.PreviewSurfaceView;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraModel {

    /**
     * Cap in dp on the pinch length that spans the whole zoom range; initiateZoomDiagonal converts
     * it to pixels.
     */
    private static final int MAX_FULL_ZOOM_SCALE_GESTURE_LENGTH_DP = 480;
    /**
     * Also used in setPictureSize as the divisor for zoom ratios, which the platform reports
     * multiplied by 100 (so 100 means 1x).
     */
    private static final int MAX_JPEG_QUALITY_VALUE = 100;
    /**
     * Camera focus and metering areas use a grid from -1000 to 1000 on each axis, and
     * calculateFocusArea clamps to it.
     */
    private static final int CAMERA_GRID_MAX = 1000;
    /**
     * 1000 is the highest weight a Camera.Area accepts.
     */
    private static final int CAMERA_AREA_WEIGHT = 1000;
    /**
     * setBestPreviewSize stops scanning at the first size whose width/height ratio is within this
     * distance of the surface ratio.
     */
    private static final double ASPECT_TOLERANCE = 0.2;

    /**
     * Receives camera events: readiness after the async open, flash mode changes and changes to
     * the JPEG rotation.
     */
    public interface CameraModelListener {
        void onCameraModelReady();

        void onFlashModeChanged();

        void onDeviceOrientationChanged();
    }

    /**
     * AUTO, OFF and ON match the Camera.Parameters flash mode strings; NO marks a camera with no
     * supported flash modes, and updateCameraFlash never pushes it to the camera.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlashMode {
        String AUTO = "auto";
        String OFF = "off";
        String ON = "on";
        String NO = "";
    }

    /**
     * Angles in degrees, used for display rotation, device orientation and preview orientation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationAngle {
        int ROTATION_0 = 0;
        int ROTATION_90 = 90;
        int ROTATION_180 = 180;
        int ROTATION_270 = 270;
    }

    private PreviewSurfaceView surfaceView;
    private BaseTormeRoActivity activity;
    CameraModelListener cameraModelListener;
    CameraState cameraState;
    private Camera.CameraInfo cameraInfo;
    private Camera camera;
    private CameraInitializeTask cameraInitializeTask;
    private int deviceOrientation = OrientationAngle.ROTATION_0;
    private int displayRotation = OrientationAngle.ROTATION_0;
    /**
     * Clockwise degrees passed to setDisplayOrientation; it also decides whether
     * setBestPreviewSize swaps width and height and how calculateFocusArea rotates touch points.
     */
    int previewOrientation = OrientationAngle.ROTATION_0;
    OrientationEventListener orientationEventListener;
    private volatile boolean canTakePhotoDuringOnAutoFocus; // canTakePhoto becomes false when autofocus complete and ready to take a photo, used to lock focus
    /**
     * Pixel span of a pinch that moves across the full zoom range; it stays 0 if the view had no
     * width at init, which disables both zoom and tap focus.
     */
    float fullZoomScaleGestureDiagonal;
    /**
     * Set only after setPreviewDisplay succeeds; startCameraPreview does nothing until then, so an
     * early onSurfaceChanged cannot start a preview with no display.
     */
    private boolean hasSetDisplayPreviewBeenCalled;
    /**
     * takePhoto returns without doing anything until this is true.
     */
    private boolean isPreviewStarted;

    public CameraModel(
            PreviewSurfaceView surfaceView,
            BaseTormeRoActivity activity,
            CameraState cameraState,
            CameraModelListener cameraModelListener) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.cameraState = cameraState;
        this.cameraModelListener = cameraModelListener;
    }

    /**
     * Must be called once, before toggleFlashMode (which asserts the listener exists), and after
     * layout so the surface width is known.
     */
    public void init(Resources resources) {
        initiateZoomDiagonal(resources);
        orientationEventListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                CameraModel.this.onDeviceOrientationChanged(orientation);
            }
        };
        // Without an orientation sensor, deviceOrientation stays at 0 and the JPEG rotation
        // follows the display rotation only.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }

        // The camera opens asynchronously; onCameraModelReady signals when setup is done.
        initiateCamera();
    }

    private void initiateZoomDiagonal(Resources resources) {
        // Example: at density 2, 480dp is 960px; a 1080px-wide view gives 1.414 * 960, about
        // 1358px, while a 720px-wide view gives 1.414 * 720, about 1018px.
        float fullZoomScaleGestureMaxLength = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, MAX_FULL_ZOOM_SCALE_GESTURE_LENGTH_DP, resources.getDisplayMetrics());

        if (surfaceView.getWidth() > fullZoomScaleGestureMaxLength) {
            /*
             * The full zoom scale gesture should be the length of a screen diagonal, but capped at
             * max length dp.
             */
            fullZoomScaleGestureDiagonal = (float) Math.sqrt(2) * fullZoomScaleGestureMaxLength;
        } else {
            fullZoomScaleGestureDiagonal = (float) Math.sqrt(2) * surfaceView.getWidth();
        }
    }

    /**
     * Cycles AUTO to OFF to ON and back to AUTO, skipping modes the camera lacks; with only auto
     * and on supported, AUTO goes to ON and ON goes back to AUTO. NO stays unchanged.
     */
    public void toggleFlashMode() {
        DeveloperUtil.Assert(orientationEventListener != null, "CameraModel must be initialized before use");

        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            switch (cameraState.flashMode) {
                case (FlashMode.AUTO):
                    if (cameraState.flashOffModeEnabled) {
                        setFlashMode(parameters, FlashMode.OFF);
                    } else if (cameraState.flashOnModeEnabled) {
                        setFlashMode(parameters, FlashMode.ON);
                    }
                    break;
                case (FlashMode.OFF):
                    if (cameraState.flashOnModeEnabled) {
                        setFlashMode(parameters, FlashMode.ON);
                    } else if (cameraState.flashAutoModeEnabled) {
                        setFlashMode(parameters, FlashMode.AUTO);
                    }
                    break;
                case (FlashMode.ON):
                    if (cameraState.flashAutoModeEnabled) {
                        setFlashMode(parameters, FlashMode.AUTO);
                    } else if (cameraState.flashOffModeEnabled) {
                        setFlashMode(parameters, FlashMode.OFF);
                    }
                    break;
                default:
                    break;
            }
        }
        // Listeners are told even when the camera is null or no mode changed, so they should just
        // re-read getFlashMode.
        cameraModelListener.onFlashModeChanged();
    }

    // If auto-focus is possible, focus before taking the photo; otherwise take the photo immediately.
    public void takePhoto(final PhotoCaptureListener listener) {
        // The listener is never called in this case, so callers get no image and no error.
        if (!isPreviewStarted) { // can't take a photo if preview was not started
            return;
        }
        // Picture size is chosen again for each shot so that it reflects the current zoom level.
        setPictureSize();
        if (cameraState.focusAutoModeEnabled || cameraState.focusContinousModeEnabled) {
            // Arms the one-shot flag that the autofocus callbacks check; takePhotoInternal clears
            // it, so repeated focus callbacks cannot trigger a second capture.
            canTakePhotoDuringOnAutoFocus = true;
            try {
                // Cancelling first clears any focus run that is still in progress, for example
                // from continuous focus, before a new autoFocus request starts.
                camera.cancelAutoFocus();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        DeveloperUtil.Assert(Looper.myLooper() == Looper.getMainLooper());
                        // not allowed to take a photo
                        if (!canTakePhotoDuringOnAutoFocus) {
                            return;
                        }
                        if (success) {
                            takePhotoInternal(listener);
                        } else {
                            // A failed focus retries once in plain auto mode, and that retry
                            // captures whether or not it succeeds.
                            takePhotoWithAutoFocus(listener);
                        }
                    }
                });
            } catch (Exception e) {
                // If autoFocus throws, nothing is captured and the listener is not called, while
                // the flag stays armed.
                LogHelper.eReportNonFatal(getClass(), e);
            }
        } else {
            takePhotoInternal(listener);
        }
    }

    public void onSurfaceChanged() {
        // Before the camera is ready, this is a no-op; setupCameraAndPreview starts the preview
        // itself once the display is attached.
        startCameraPreview();
    }

    public void onSurfaceDestroyed() {
        // cancel(false) lets an open already in progress finish, and then onCancelled releases
        // that camera instead of onPostExecute handing it to this model.
        if (cameraInitializeTask != null) {
            cameraInitializeTask.cancel(false);
        }
        if (camera != null) {
            // The flags are reset before release so that a later startCameraPreview or takePhoto
            // does nothing until setup runs again.
            isPreviewStarted = false;
            hasSetDisplayPreviewBeenCalled = false;
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraInfo = null;
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
        // release the reference to the activity so it is not leaked
        activity = null;
    }

    private void takePhotoWithAutoFocus(final PhotoCaptureListener listener) {
        // Leaves continuous focus so the retry runs one discrete focus pass; onPhotoTaken switches
        // back afterwards.
        setCameraToAutoFocusMode();
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    DeveloperUtil.Assert(Looper.myLooper() == Looper.getMainLooper());
                    // not allowed to take a photo
                    if (!canTakePhotoDuringOnAutoFocus) {
                        return;
                    }
                    takePhotoInternal(listener);
                }
            });
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), e);
        }
    }

    private void takePhotoInternal(final PhotoCaptureListener listener) {
        // Cleared before takePicture so that any autofocus callback arriving during capture
        // returns early.
        canTakePhotoDuringOnAutoFocus = false;
        try {
            // The raw callback is null, so only JPEG bytes reach onPictureTaken.
            camera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    onPhotoTaken(listener, data);
                }
            });
        } catch (Exception e) {
            LogHelper.eReportNonFatal(getClass(), e);
        }
    }

    private void onPhotoTaken(PhotoCaptureListener listener, byte[]data) {
        // The listener gets the JPEG bytes first; then focus returns to continuous because the
        // retry path may have left auto mode.
        listener.onPhotoImageReady(data);
        setCameraToContinuousFocusMode();
        // The platform stops the preview after takePicture, so it has to be restarted here.
        startCameraPreview();
    }

    void onDeviceOrientationChanged(int angle) {
        // Raw angles are bucketed, so parameters are rewritten only when the device crosses into
        // another quarter turn; for example, 30 and 40 both map to 0.
        int angleToSet = angleToClosestOrientationAngle(angle);
        if (angleToSet == deviceOrientation) {
            return;
        }
        deviceOrientation = angleToSet;
        handleDeviceOrientationChange();
    }

    private void startCameraPreview() {
        // Both a camera and an attached display are required, so calls from onSurfaceChanged and
        // setupCameraAndPreview can arrive in either order.
        if (camera != null && hasSetDisplayPreviewBeenCalled) {
            camera.startPreview();
            isPreviewStarted = true;
        }
    }

    private void initiateCamera() {
        // Camera.open can block, so it runs on the thread pool; the weak reference keeps the task
        // from holding this model alive.
        cameraInitializeTask = new CameraInitializeTask(new WeakReference<>(this));
        cameraInitializeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onCameraReady(CameraInfoHolder cameraInfoHolder) {
        // Runs on the main thread from onPostExecute, so the camera is used from here on only on
        // that thread.
        this.camera = cameraInfoHolder.camera;
        setupCameraAndPreview(cameraInfoHolder.id);
        cameraModelListener.onCameraModelReady();
    }

    void setupCameraAndPreview(int cameraId) {
        try {
            setCameraDisplayOrientation(cameraId);
            // Capabilities are probed once per CameraState; a later open of the camera only
            // re-applies the stored flash mode.
            if (!cameraState.hasUnchangingCameraParameters) {
                setupCameraFlash();
                setUpCameraFocusModesAllowed();
                setUpMaxFocusAndMeteringAreas();
                setUpMaxZoom();
                cameraState.hasUnchangingCameraParameters = true;
            } else {
                updateCameraFlash();
            }
            // This runs after setCameraDisplayOrientation because it reads previewOrientation to
            // decide whether to swap the surface dimensions.
            setBestPreviewSize();
            setCameraToContinuousFocusMode();
            camera.setPreviewDisplay(surfaceView.getHolder());
            hasSetDisplayPreviewBeenCalled = true;
            startCameraPreview();
        } catch (Exception e) {
            // Any failure skips the remaining steps; if it happens before setPreviewDisplay, the
            // flag stays false and the preview never starts.
            DeveloperUtil.throwForDebugBuilds(e);
        }
    }

    private void setParameters(Camera.Parameters parameters) {
        try {
            // Every parameter write in this class goes through here, so a rejected set of
            // parameters does not reach the caller as an exception.
            camera.setParameters(parameters);
        } catch (Exception e) {
            DeveloperUtil.throwForDebugBuilds(e);
        }
    }

    void setupCameraFlash() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();

        if (supportedFlashModes == null || supportedFlashModes.isEmpty()) {
            cameraState.flashMode = FlashMode.NO;
        } else {
            // The flags only turn on here, and unknown modes such as torch are ignored.
            for (String flashMode : supportedFlashModes) {
                if (FlashMode.AUTO.equals(flashMode)) {
                    cameraState.flashAutoModeEnabled = true;
                } else if (FlashMode.OFF.equals(flashMode)) {
                    cameraState.flashOffModeEnabled = true;
                } else if (FlashMode.ON.equals(flashMode)) {
                    cameraState.flashOnModeEnabled = true;
                }
            }
            // The preferred default is auto, then off.
            if (cameraState.flashAutoModeEnabled) {
                setFlashMode(parameters, FlashMode.AUTO);
            } else if (cameraState.flashOffModeEnabled) {
                setFlashMode(parameters, FlashMode.OFF);
            } else {
                setFlashMode(parameters, FlashMode.NO);
            }
        }
        cameraModelListener.onFlashModeChanged();
    }

    void updateCameraFlash() {
        // Pushes the remembered mode to a newly opened camera so the user's choice survives a
        // reopen.
        if (!FlashMode.NO.equals(cameraState.flashMode)) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(cameraState.flashMode);
            setParameters(parameters);
        }
    }

    private void setFlashMode(Camera.Parameters parameters, @FlashMode String flashMode) {
        cameraState.flashMode = flashMode;
        parameters.setFlashMode(cameraState.flashMode);
        setParameters(parameters);
    }

    public @FlashMode String getFlashMode() {
        return cameraState.flashMode;
    }

    void setUpCameraFocusModesAllowed() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();

        if (supportedFocusModes != null && !supportedFocusModes.isEmpty()) {
            // Only auto and continuous-picture focus are recorded; takePhoto uses them to decide
            // whether to focus before capture.
            for (String focusMode : supportedFocusModes) {
                if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
                    cameraState.focusAutoModeEnabled = true;
                } else if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(focusMode)) {
                    cameraState.focusContinousModeEnabled = true;
                }
            }
        }
    }

    private void setUpMaxFocusAndMeteringAreas() {
        Camera.Parameters parameters = camera.getParameters();
        // A zero count means that kind of area is unsupported; tapToFocusAvailable and doTapFocus
        // check these counts.
        cameraState.maxFocusAreas = parameters.getMaxNumFocusAreas();
        cameraState.maxMeteringAreas = parameters.getMaxNumMeteringAreas();
    }

    private void setUpMaxZoom() {
        Camera.Parameters parameters = camera.getParameters();
        // When zoom is unsupported, maxZoom and zoomRatios are left untouched, and zoomAvailable
        // depends on maxZoom being above 0.
        if (parameters.isZoomSupported()) {
            cameraState.maxZoom = parameters.getMaxZoom();
            cameraState.zoomRatios = parameters.getZoomRatios();
        }
    }

    /*
     * Uses continuous picture focus when supported, otherwise falls back to auto focus mode.
     */
    void setCameraToContinuousFocusMode() {
        if (camera == null) {
            return;
        }
        // Called after setup and after every capture; when neither mode is supported, the camera's
        // focus mode is left as it is.
        if (cameraState.focusContinousModeEnabled) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            setParameters(parameters);
        } else {
            setCameraToAutoFocusMode();
        }
    }

    /*
     * Switches to auto focus mode when supported.
     */
    void setCameraToAutoFocusMode() {
        if (camera == null) {
            return;
        }
        // Does nothing when auto focus is unsupported, so the retry autoFocus then runs in the
        // current mode.
        if (cameraState.focusAutoModeEnabled) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            setParameters(parameters);
        }
    }

    @OrientationAngle
    public int getActivityRotationFromUpright() {
        // Example: display at 90 and device at 270 gives (90 + 270) % 360 = 0.
        return (displayRotation + deviceOrientation) % 360;
    }

    private void setCameraDisplayOrientation(int cameraId) {
        // The CameraInfo is stored for the later orientation and tap-focus code, which returns
        // early while it is null.
        cameraInfo = cameraState.getCameraInfo(cameraId);

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                displayRotation = OrientationAngle.ROTATION_0;
                break;
            case Surface.ROTATION_90:
                displayRotation = OrientationAngle.ROTATION_90;
                break;
            case Surface.ROTATION_180:
                displayRotation = OrientationAngle.ROTATION_180;
                break;
            case Surface.ROTATION_270:
                displayRotation = OrientationAngle.ROTATION_270;
                break;
            default:
                // For an unexpected value, displayRotation keeps its previous value.
                DeveloperUtil.Assert(false, "Invalid display rotation");
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: sensor at 270 and display at 90 give (270 + 90) % 360 = 0, and
            // mirroring gives (360 - 0) % 360 = 0.
            previewOrientation = (cameraInfo.orientation + displayRotation) % 360;
            previewOrientation = (360 - previewOrientation) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back example: sensor at 90 and display at 0 give (90 - 0 + 360) % 360 = 90; adding
            // 360 keeps the value non-negative.
            previewOrientation = (cameraInfo.orientation - displayRotation + 360) % 360;
        }
        camera.setDisplayOrientation(previewOrientation);
        // Re-applies the JPEG rotation because it depends on the newly computed previewOrientation
        // and displayRotation.
        handleDeviceOrientationChange();
    }

    private void setBestPreviewSize() {
        double targetRatio;
        double width;
        double height;

        Camera.Parameters parameters = camera.getParameters();

        // transpose the width and height with every rotation of 90 degree.
        if (previewOrientation == OrientationAngle.ROTATION_90 ||
                previewOrientation == OrientationAngle.ROTATION_270) {
            width = surfaceView.getHeight();
            height = surfaceView.getWidth();
        } else {
            width = surfaceView.getWidth();
            height = surfaceView.getHeight();
        }
        // Example: a 1080x1920 view with previewOrientation 90 becomes 1920/1080, about 1.78, in
        // the camera's landscape frame.
        targetRatio = width / height;

        double minDiff = Double.MAX_VALUE;
        Camera.Size optimalSize = null;

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // The list is sorted largest first, so the first size within tolerance is also the largest
        // acceptable one.
        Collections.sort(sizes, new SizeComparator());

        for (Camera.Size size : sizes) {
            double ratio = size.width / (double) size.height;
            double diff = ratio - targetRatio;
            // If nothing falls within tolerance, the closest ratio wins; because the test is
            // strict, a tie keeps the larger size seen first.
            if (Math.abs(diff) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(diff);
            }
            if (minDiff < ASPECT_TOLERANCE) {
                break;
            }
        }

        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        setParameters(parameters);
    }

    private void setPictureSize() {
        Camera.Parameters parameters = camera.getParameters();

        float zoomScale;
        if (!zoomAvailable()) {
            zoomScale = 1;
        } else {
            // The zoom index selects its ratio; for example, a ratio of 200 gives a scale of 2,
            // which doubles the allowed picture width and height.
            zoomScale = cameraState.zoomRatios.get(parameters.getZoom()) / MAX_JPEG_QUALITY_VALUE;
        }

        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        if (sizes != null && sizes.size() > 0) {
            // The reversed comparator sorts sizes smallest first, so the fallback below takes the
            // smallest size.
            Collections.sort(sizes, Collections.reverseOrder(new SizeComparator()));
            Camera.Size optimalSize = null;
            for (Camera.Size size : sizes) {
                if (size.width <= zoomScale * LeanplumConstants.maxPhotoSizeWidth &&
                        size.height <= zoomScale * LeanplumConstants.maxPhotoSizeHeight) {
                    // This keeps the largest pixel count among the sizes that fit inside the
                    // limits.
                    if (optimalSize == null || size.width * size.height > optimalSize.width * optimalSize.height) {
                        optimalSize = size;
                    }
                }
            }

            // If none found, we will just take the smallest picture size
            if (optimalSize == null) {
                optimalSize = sizes.get(0);
            }

            parameters.setPictureSize(optimalSize.width, optimalSize.height);
        }
        // 100 is the highest JPEG quality the camera accepts.
        parameters.setJpegQuality(MAX_JPEG_QUALITY_VALUE);
        setParameters(parameters);
    }

    private void handleDeviceOrientationChange() {
        if (camera != null && cameraInfo != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Example: back camera with previewOrientation 90, display at 0 and device at 0 gives
            // rotation 90, which is then written to the JPEG.
            int rotation = (previewOrientation + getActivityRotationFromUpright()) % 360;
            // To back compensate for the mirror effect on front preview and image rotation
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (360 - rotation) % 360;
            }
            // setRotation affects only the captured JPEG, not the preview, which
            // setDisplayOrientation controls.
            parameters.setRotation(rotation);
            setParameters(parameters);
            cameraModelListener.onDeviceOrientationChanged();
        }
    }

    /**
     * These setters replace the camera or the listener directly, bypassing init and the async
     * open.
     */
    void setCamera(Camera camera) {
        this.camera = camera;
    }

    void setOrientationEventListener(OrientationEventListener listener) {
        this.orientationEventListener = listener;
    }

    private boolean tapToFocusAvailable() {
        // Tap focus needs focus or metering area support, plus a nonzero diagonal from init.
        return (cameraState.maxFocusAreas > 0 || cameraState.maxMeteringAreas > 0) && fullZoomScaleGestureDiagonal > 0;
    }

    private boolean zoomAvailable() {
        return cameraState.maxZoom > 0 && fullZoomScaleGestureDiagonal > 0;
    }

    /**
     * Sets the areas only and does not start an autoFocus run; continuous focus or the next
     * takePhoto then uses them.
     */
    public void doTapFocus(float xUnrotated, float yUnrotated, int xLength, int yLength, int focusBoxSize,
                           final PreviewSurfaceView.SurfaceViewCallback surfaceViewCallback) {
        if (camera == null || cameraInfo == null || !tapToFocusAvailable()) {
            return;
        }

        CameraRect focusArea = calculateFocusArea(xUnrotated, yUnrotated, xLength, yLength, focusBoxSize);
        Rect focusRect = new Rect(focusArea.left, focusArea.top, focusArea.right, focusArea.bottom);

        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Area> areaList = new ArrayList<>();
        areaList.add(new Camera.Area(focusRect, CAMERA_AREA_WEIGHT));

        if (cameraState.maxFocusAreas > 0) {
            parameters.setFocusAreas(areaList);
        }
        if (cameraState.maxMeteringAreas > 0) {
            parameters.setMeteringAreas(areaList);
        }
        setParameters(parameters);
        // Called synchronously even if the camera rejected the parameters.
        surfaceViewCallback.onFocusDone();
    }

    CameraRect calculateFocusArea(float xUnrotated, float yUnrotated, float xLength, float yLength, int focusBoxSize) {
        // scale the focus box size based off the screen-to-camera grid size ratio
        int centerSquareSize = (int)(((float) CAMERA_GRID_MAX * 2) / xLength * focusBoxSize);

        // The half-height uses the view height in the same way, so the area follows the box's
        // screen shape.
        int extraRoomForTouch = (int)(((float) CAMERA_GRID_MAX * 2) / yLength * focusBoxSize);

        int yUnrotatedInCameraCoordinates = (int)((yUnrotated / yLength * 2 * CAMERA_GRID_MAX) - CAMERA_GRID_MAX);
        // Example: x = 750 on a 1000px view gives 750 / 1000 * 2000 - 1000 = 500.
        int xUnrotatedInCameraCoordinates = (int)((xUnrotated / xLength * 2 * CAMERA_GRID_MAX) - CAMERA_GRID_MAX);

        int xCameraGridCenter;
        int yCameraGridCenter;

        // cameraGrid center is where (0,0) is in the camera's coordinate system.

        // update yCameraGridCenter, xCameraGridCenter based on the preview rotation
        switch (previewOrientation) {
            // Any angle other than the four cases is treated as 0.
            default:
            case OrientationAngle.ROTATION_0:
                xCameraGridCenter = xUnrotatedInCameraCoordinates;
                yCameraGridCenter = yUnrotatedInCameraCoordinates;
                break;
            case OrientationAngle.ROTATION_90:
                // At 90 degrees, the screen's y becomes the camera's x and the screen's x becomes
                // the camera's negated y.
                xCameraGridCenter = yUnrotatedInCameraCoordinates;
                yCameraGridCenter = -xUnrotatedInCameraCoordinates;
                break;
            case OrientationAngle.ROTATION_180:
                xCameraGridCenter = -xUnrotatedInCameraCoordinates;
                yCameraGridCenter = -yUnrotatedInCameraCoordinates;
                break;
            case OrientationAngle.ROTATION_270:
                xCameraGridCenter = -yUnrotatedInCameraCoordinates;
                yCameraGridCenter = xUnrotatedInCameraCoordinates;
                break;
        }

        int left = xCameraGridCenter - centerSquareSize;
        int top = yCameraGridCenter - extraRoomForTouch;
        int right = xCameraGridCenter + centerSquareSize;
        int bottom = yCameraGridCenter + extraRoomForTouch;

        // Clamping only the edges that overflow lets a rectangle near a border shrink instead of
        // shifting; for example, a centre of 950 with half-width 100 gives 850 to 1000.
        if (left < -CAMERA_GRID_MAX) {
            left = -CAMERA_GRID_MAX;
        }
        if (top < -CAMERA_GRID_MAX) {
            top = -CAMERA_GRID_MAX;
        }
        if (right > CAMERA_GRID_MAX) {
            right = CAMERA_GRID_MAX;
        }
        if (bottom > CAMERA_GRID_MAX) {
            bottom = CAMERA_GRID_MAX;
        }

        return new CameraRect(left, top, right, bottom);
    }

    public void handleZooming(float minimumPreviousScale, float maximumPreviousScale) {
        if (camera == null || !zoomAvailable()) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        int zoomValue = parameters.getZoom();
        // The zoom step is proportional to how far the pinch span changed relative to the
        // diagonal; for example, 113 / 1358 * 60 is about 4.99, which truncates to 4.
        int newZoomValue = zoomValue + (int) (((maximumPreviousScale - minimumPreviousScale)/fullZoomScaleGestureDiagonal) * cameraState.maxZoom);
        // A small movement that truncates to 0 still moves one zoom step in the gesture's
        // direction, so slow pinches keep working.
        if (newZoomValue == zoomValue) {
            if (minimumPreviousScale < maximumPreviousScale) {
                ++newZoomValue;
            } else if (minimumPreviousScale > maximumPreviousScale) {
                --newZoomValue;
            }
        }

        // keep zoom value in range
        if (newZoomValue < 0) {
            newZoomValue = 0;
        } else if (newZoomValue > cameraState.maxZoom) {
            newZoomValue = cameraState.maxZoom;
        }

        // Parameters are written only when the clamped value differs, so pinching past either end
        // does nothing.
        if (newZoomValue != zoomValue) {
            parameters.setZoom(newZoomValue);
            setParameters(parameters);
        }
    }

    // rounds a sensor angle to the nearest of 0, 90, 180 or 270 degrees
    @OrientationAngle
    int angleToClosestOrientationAngle(int angle) {
        // Example: 44 gives 0, 45 gives 90 and 315 gives 0; ORIENTATION_UNKNOWN (-1) from the
        // listener also falls through to 0.
        if (angle >= 45 && angle < 135) {
            return OrientationAngle.ROTATION_90;
        }
        if (angle >= 135 && angle < 225) {
            return OrientationAngle.ROTATION_180;
        }
        if (angle >= 225 && angle < 315) {
            return OrientationAngle.ROTATION_270;
        }
        return OrientationAngle.ROTATION_0;
    }

    /**
     * Opens the camera off the main thread and hands it back through onPostExecute, or releases it
     * through onCancelled.
     */
    private static class CameraInitializeTask extends AsyncTask<Void, Void, CameraInfoHolder> {
        WeakReference<CameraModel> cameraModelWeakReference;

        private CameraInitializeTask(WeakReference<CameraModel> cameraModelWeakReference) {
            this.cameraModelWeakReference = cameraModelWeakReference;
        }

        @Override
        protected CameraInfoHolder doInBackground(Void... params) {
            Camera camera;
            // If no camera faces back, the index stays 0 and the first camera is opened.
            int cameraId = 0;
            Camera.CameraInfo cameraInfo;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                // A failed open shows an error on the UI thread while the activity is alive, and
                // returns null so onPostExecute does nothing.
                final CameraModel cameraModel = cameraModelWeakReference.get();
                if (cameraModel == null) {
                    return null;
                }
                if (cameraModel.activity != null && !cameraModel.activity.isFinishing()) {
                    cameraModel.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cameraModel.activity.showNeutralError(R.string.camera_open_error_title,
                                    R.string.camera_open_error_body);
                        }
                    });
                }
                return null;
            }
            return new CameraInfoHolder(camera, cameraId);
        }

        @Override
        protected void onPostExecute(CameraInfoHolder cameraInfoHolder) {
            final CameraModel cameraModel = cameraModelWeakReference.get();
            // The model may already be collected; in that case, the opened camera is never handed
            // on.
            if (cameraInfoHolder != null && cameraModel != null) {
                cameraModel.onCameraReady(cameraInfoHolder);
            }
        }

        @Override
        protected void onCancelled(CameraInfoHolder cameraInfoHolder) {
            if (cameraInfoHolder != null) {
                cameraInfoHolder.camera.release();
            }
        }
    }

    /**
     * Carries the opened camera together with its index, which setupCameraAndPreview needs in
     * order to look up its CameraInfo.
     */
    private static class CameraInfoHolder {
        Camera camera;
        int id;

        private CameraInfoHolder(Camera camera, int id) {
            this.camera = camera;
            this.id = id;
        }
    }

    /**
     * Bounds in the camera's area grid, each within -1000 to 1000 once calculateFocusArea returns.
     */
    static class CameraRect {
        int left;
        int top;
        int right;
        int bottom;

        public CameraRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    // sorts camera sizes from largest to smallest
    private static class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size left, Camera.Size right) {
            // Pixel counts, so sizes are ranked by area; equal areas compare as 0, whatever their
            // shape.
            int leftPixels = left.width * left.height;
            int rightPixels = right.width * right.height;
            if (rightPixels < leftPixels) {
                return -1;
            }
            if (rightPixels > leftPixels) {
                return 1;
            }
            return 0;
        }
    }
}
