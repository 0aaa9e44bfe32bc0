/*
 * Shows the user's QR card: avatar, name and area come from the launching intent, and QRUtil
 * generates and displays a QR image that encodes a profile page address built from user_id. The
 * back control simply finishes.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.QRUtil;

public class QRActivity extends ShowBaseActivity {
    @InjectView(R.id.name)
    TextView name_tv;
    @InjectView(R.id.area)
    TextView area_tv;
    @InjectView(R.id.head_iv)
    ImageView head_iv;
    @InjectView(R.id.qr_iv)
    ImageView qr_iv;

    @InjectView(R.id.head_name)
    TextView head_name;

    private QRUtil util;
    private Bitmap bitmap;
    /**
     * Address encoded into the QR image; built in onCreate.
     */
    private String my_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.inject(this);
        head_name.setText("我的二维码");

        Intent intent = getIntent();
        String avatar = intent.getStringExtra("avatar");
        String name = intent.getStringExtra("name");
        String area = intent.getStringExtra("area");
        String user_id = intent.getStringExtra("user_id");
        // user_id is appended unescaped to a fixed base; if the extra is missing, Java string
        // concatenation appends the text "null".
        my_url = "https://m.app.example/user/storeNormal.html?uid=" + user_id;
        ImageLoader.getInstance().displayImage(avatar, head_iv);
        name_tv.setText(name);
        area_tv.setText(area);

        util = new QRUtil(this);
        // createQRImage returns the bitmap directly, so the image is built on the main thread
        // before it is shown.
        bitmap = util.createQRImage(my_url);
        qr_iv.setImageBitmap(bitmap);

    }

    @OnClick(R.id.head_common_back)
    void back() {
        finish();
    }

}
