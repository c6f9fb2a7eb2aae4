/*
 * Opens the back camera, scans each preview frame with ZBar, and returns a decoded code to the
 * caller under the extra Code with RESULT_OK. initData opens the camera, configures the scanner
 * and calls startPreview, which attaches a CameraPreview view, registers previewCb and starts an
 * autofocus loop: each focus result posts doAutoFocus one second later, and doAutoFocus refocuses
 * while previewing is true. onPause releases the camera and clears previewing, and onResume
 * reopens the camera and rebuilds the preview. A successful scan stops the preview, beeps if the
 * ringer mode is normal and the sound loaded, vibrates and finishes. If the camera cannot be
 * opened, a dialog asks for camera permission and then closes the screen.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.zbar.CameraPreview;

import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * 扫码
 */
public class ScanCodeActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private FrameLayout preview; // 相机
    /**
     * Null when the camera could not be opened or after releaseCamera; onResume uses that null to
     * tell that it must reopen.
     */
    private Camera mCamera; // 相机管理类
    /**
     * Created anew by every startPreview; onResume removes the old view from the frame before a
     * new one is added.
     */
    private CameraPreview mPreview;
    /**
     * Carries the delayed doAutoFocus posts that keep the camera refocusing.
     */
    private Handler autoFocusHandler;
    /**
     * Stays null if the camera fails to open in initData, because initData returns before creating
     * it.
     */
    private ImageScanner scanner;

    private static final String TAG = "ScanCodeActivity";



    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        preview = (FrameLayout) findViewById(R.id.cameraPreview);
    }

    // load the iconv native library used by zbar
    static {
        System.loadLibrary("iconv");
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_scanCode));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        autoFocusHandler = new Handler();

        //打开摄像头
        mCamera = getCameraInstance();
        // getCameraInstance has already shown the permission dialog; returning here skips the
        // scanner, preview and beep setup, and because mPreview stays null, onResume never
        // retries.
        if (mCamera == null) {
            return;
        }

        //新建一个扫描器
        scanner = new ImageScanner();
        // Symbology 0 applies the setting to every symbol type; density 3 makes ZBar scan every
        // third line in each direction.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        startPreview();

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // In silent or vibrate mode playBeep is cleared, so initBeepSound builds no player and a
        // scan only vibrates.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();

    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera released in onPause is opened again and given a fresh preview.
        if (mCamera == null && mPreview != null) {
            mCamera = getCameraInstance();
            if (mCamera == null) {
                return;
            }
            // The old preview view and any pending autofocus post are dropped before startPreview
            // adds a new view and restarts the focus loop.
            preview.removeView(mPreview);
            autoFocusHandler.removeCallbacks(doAutoFocus);
            startPreview();
        }
    }

    private void startPreview() {
        //新建预览类
        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        preview.addView(mPreview);

        mCamera.setPreviewCallback(previewCb);
        mCamera.startPreview();
        // previewing gates doAutoFocus, so it must be true before the first autoFocus for the loop
        // to continue.
        previewing = true;

        mCamera.autoFocus(autoFocusCB);
    }

    @Override
    public void onDestroy() {
        // Only the beep player is released here; the camera was already released in onPause.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: // 上一页
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Clearing previewing first stops doAutoFocus from refocusing; the preview callback is
            // removed before release so that no further frame reaches previewCb.
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    private static final long VIBRATE_DURATION = 200L;
    /**
     * Applied to both channels in initBeepSound.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mediaPlayer;
    /**
     * Set true by startPreview and false on release or on a successful decode; doAutoFocus
     * refocuses only while it is true.
     */
    private boolean previewing = true;
    /**
     * Cleared in initData when the ringer mode is not normal; it is checked before the player is
     * built and before each beep.
     */
    private boolean playBeep = true;

    private void initBeepSound() {
        // The player is built only once; this is skipped when playBeep is false or a player
        // already exists.
        if (playBeep && mediaPlayer == null) {
            // play on the music stream
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once the data source is set. On IOException the player
                // is released and dropped, so playBeepSoundAndVibrate only vibrates.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the next start play the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * A safe way to get an instance of the Camera object.
     */
    public Camera getCameraInstance() {
        Camera c = null;
        try {
            // Camera.open() with no arguments opens the first back-facing camera and returns null
            // if there is none; that null and any failure to open, such as denied permission, lead
            // to the same dialog.
            c = Camera.open();
            if (c == null) {
                throw new RuntimeException("no back-facing camera");
            }
        } catch (Exception e) {
            final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setOnlyOk(true); // 只显示确定按钮
            // The dialog cannot be cancelled, so Ok, which closes the activity, is the only way
            // out of it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
            mDialog.setTextContent( "请在权限管理中开启调用相机权限");

            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    mDialog.cancel();
                    finish();
                }

                @Override
                public void Cancel() {

                }

            });
            mDialog.show();
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Posted by autoFocusCB a second after each focus result; it refocuses only while previewing,
     * so the loop ends after a scan or a release.
     */
    private Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibration happens even when no beep is played.
        vibrator.vibrate(VIBRATE_DURATION);
    }


    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // The next attempt is scheduled 1000 ms later whether or not focus succeeded.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();

            // Y800 is 8-bit greyscale, so ZBar reads width*height luminance bytes, which the
            // leading plane of the default preview buffer supplies; e.g. a 640x480 preview reads
            // the first 307200 bytes.
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);

            // scanImage returns the number of symbols found; 0 means scanning goes on with the
            // next frame.
            int result = scanner.scanImage(barcode);

            if (result != 0) {
                // Scanning is stopped before the results are handled, so later frames are not
                // decoded again.
                previewing = false;
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();

                SymbolSet syms = scanner.getResults();
                playBeepSoundAndVibrate();
                // Each symbol sets the Code extra with RESULT_OK and calls finish, so with more
                // than one symbol, setResult runs once per symbol.
                for (Symbol sym : syms) {
                    Intent intent = new Intent();
                    intent.putExtra("Code", sym.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_scancode;
    }
}
