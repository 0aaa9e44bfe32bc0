/*
 * Shows the photo source chooser and hands the choice back to an activity that started it for a
 * result. Each button either sets a result code and closes, or just closes, and touches that no
 * button takes close it as well.
 */
package galsabex.showdo.media;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;

/**
 * 选择图片来源的对话框: 拍照返回 1, 从相册选择返回 2, 取消或点外面直接关闭 (RESULT_CANCELED).
 */
public class SelectPhotoDialogActivity extends BaseUmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo_dialog);
        findViewById(R.id.select_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 and 2 are plain result codes, different from RESULT_OK and RESULT_CANCELED, so
                // the caller must compare against these numbers.
                setResult(1);
                finish();
            }
        });
        findViewById(R.id.select_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                finish();
            }
        });
        findViewById(R.id.select_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touch events that no view in the window consumed; the first such event,
        // whatever its action, finishes with no result set.
        finish();
        return true;
    }
}
