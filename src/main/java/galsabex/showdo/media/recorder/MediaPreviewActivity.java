/*
 * Shows a screen that only inflates the media recorder layout when created, adding no behaviour
 * beyond the shared base activity.
 */
package galsabex.showdo.media.recorder;

import android.os.Bundle;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

/**
 * 录像预览界面
 */
public class MediaPreviewActivity extends ShowBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_recorder);
	}
}
