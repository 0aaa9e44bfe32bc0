/*
 * Opens a screen that only runs the base onCreate and sets no layout of its own.
 */
package galsabex.showdo.my;

import android.os.Bundle;

import galsabex.showdo.common.ShowBaseActivity;

public class MyWantShareActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
