// Stand-in for BGAQRCode-Android (cn.bingoogolapple:bga-qrcode-zbar), which is not served here: only the
// members this app calls. Opens the back camera with android.hardware.Camera, shows its preview, and hands
// preview frames to the subclass's processData until a code is found; a square marks the scan area.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    public interface Delegate {
        /** A code was read; scanning stops until startSpot() is called again. */
        void onScanQRCodeSuccess(String result);

        /** The camera picture turned dark (true) or bright again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;

    protected Camera mCamera;
    protected CameraPreview mCameraPreview;
    protected Delegate mDelegate;
    protected boolean mSpotAble;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowRect;
    private boolean mDecoding;
    private Boolean mIsDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraPreview = new CameraPreview(context);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(context, 2));
        setWillNotDraw(false);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void startCamera(int cameraFacing) {
        if (mCamera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        int cameraId = -1;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0 && count > 0) {
            cameraId = 0;
        }
        try {
            if (cameraId < 0) {
                throw new IllegalStateException("no camera");
            }
            // The system refuses the camera to an app without the permission.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no camera permission");
            }
            mCamera = Camera.open(cameraId);
            mCameraPreview.setCamera(mCamera);
            // Spotting asked for before the camera could open (permission granted late) starts now.
            requestFrame();
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        if (mCamera != null) {
            mCameraPreview.stopCameraPreview();
            mCameraPreview.setCamera(null);
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotAble = true;
        startCamera();
        requestFrame();
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mShowRect = true;
        invalidate();
    }

    public void hiddenScanRect() {
        mShowRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void requestFrame() {
        if (mCamera != null && mSpotAble && !mDecoding) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null || camera == null) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        checkBrightness(data, width, height);
        mDecoding = true;
        new Thread(() -> {
            String result = processData(data, width, height);
            mMainHandler.post(() -> {
                mDecoding = false;
                if (!mSpotAble) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    mSpotAble = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                } else {
                    requestFrame();
                }
            });
        }, "qrcode-decode").start();
    }

    /** Average of the luminance (Y) plane, sampled; reports changes between dark and bright. */
    private void checkBrightness(byte[] data, int width, int height) {
        int pixels = Math.min(width * height, data.length);
        if (pixels <= 0 || mDelegate == null) {
            return;
        }
        long sum = 0;
        int samples = 0;
        for (int i = 0; i < pixels; i += 10) {
            sum += data[i] & 0xff;
            samples++;
        }
        boolean dark = sum / samples < DARK_LUMINANCE;
        if (mIsDark == null || mIsDark != dark) {
            mIsDark = dark;
            mDelegate.onCameraAmbientBrightnessChanged(dark);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShowRect) {
            // This stub always draws a white square centred in the view, with its side 65% of the
            // smaller side, and ignores any layout attributes. The library draws a scan box styled
            // by the view's attributes.
            float side = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, mRectPaint);
        }
    }

    /**
     * Decodes one preview frame (NV21, landscape as the camera delivers it); null when nothing was found.
     * Runs off the main thread.
     */
    protected abstract String processData(byte[] data, int width, int height);
}
