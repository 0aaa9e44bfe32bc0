/*
 * Shows an image decoded from the PNG bytes in the launching Intent's "bitmap" extra, and closes
 * when the full-screen layout is tapped; all work happens once in onCreate and nothing is kept in
 * fields.
 */
package galsabex.showdo.square;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * 查看二维码：显示调用方以 PNG 字节（extra "bitmap"）交来的二维码，点任意处关闭。
 */
public class TwoDimensionCodeActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_dimension_code);
        byte[] bitmapByte = getIntent().getByteArrayExtra("bitmap");
        ImageView codeIv = (ImageView) findViewById(R.id.two_dimension_code_iv);
        // Without the extra the ImageView stays empty instead of crashing. If the bytes cannot be
        // decoded, decodeByteArray returns null, which also leaves the view blank.
        if (bitmapByte != null) {
            codeIv.setImageBitmap(BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length));
        }
        findViewById(R.id.two_dimension_code_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
