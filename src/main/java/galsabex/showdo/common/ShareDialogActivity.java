/*
 * Acts as a share picker that sets a result code for the tapped target and closes. Each code's
 * thousands digit comes from the "type" extra (2 gives 2xxx, anything else 1xxx), and its last
 * digit names the target.
 */
package galsabex.showdo.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;

public class ShareDialogActivity extends Activity {

    /**
     * Replaced by the "type" extra in onCreate and stays 1 when the extra is missing.
     */
    private int type = 1;
    private int item_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dialog);
        type = getIntent().getIntExtra("type", 1);
    }


    /**
     * The last digit is fixed per handler: clickWeiBo 1, clickWeiXin 2, clickPengYouQuan 3,
     * clickQQ 4, clickKongJian 5.
     */
    public void clickWeiBo(View v) {
        if (type == 2) {
            setResult(2001);
        } else {
            setResult(1001);
        }
        // finish() hands the code back to the caller's onActivityResult.
        finish();
    }

    public void clickWeiXin(View v) {
        if (type == 2) {
            setResult(2002);
        } else {
            setResult(1002);
        }
        finish();
    }

    public void clickPengYouQuan(View v) {
        if (type == 2) {
            setResult(2003);
        } else {
            setResult(1003);
        }
        finish();
    }

    public void clickQQ(View v) {
        if (type == 2) {
            setResult(2004);
        } else {
            setResult(1004);
        }
        finish();
    }

    public void clickKongJian(View v) {
        if (type == 2) {
            setResult(2005);
        } else {
            setResult(1005);
        }
        finish();
    }
}
