/*
 * Lists saved videos as numbered text rows in a RecyclerView built on BaseRecyclerAdapter. Every
 * position uses the item_save_video_text layout, because getItemType always returns 0. onBind
 * builds each label from the row's position.
 */
package galsabex.showdo.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class SaveVideoAdapter extends BaseRecyclerAdapter<String, SaveVideoAdapter.MyHolder> {
	@Override
	protected void initialAdapter() {

	}

	@Override
	protected int getItemType(int position) {
		return 0;
	}

	@Override
	public MyHolder onCreate(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_video_text, parent, false);
		return new MyHolder(layout);
	}

	@Override
	public void onBind(MyHolder viewHolder, int realPosition, String url) {
		// Numbering is 1-based: realPosition 0 is shown as "视频  " followed by
		// ShowDoTools.ToConvtZH(1).
		viewHolder.videoTv.setText("视频  " + ShowDoTools.ToConvtZH(realPosition + 1));
	}

	protected static class MyHolder extends BaseRecyclerAdapter.Holder {
		/**
		 * Java runs these field initializers right after super(itemView) returns, so each findView
		 * lookup happens once the base Holder has been built.
		 */
		TextView videoTv = (TextView) findView(R.id.video_tv);
		View lineView = findView(R.id.line_view);

		protected MyHolder(View itemView) {
			super(itemView);
		}
	}
}
