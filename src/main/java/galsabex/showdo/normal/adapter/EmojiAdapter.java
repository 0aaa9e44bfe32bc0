/*
 * Shows emoji images whose data items are drawable resource ids. The BaseRecyclerAdapter base
 * calls onCreate and onBind. This subclass only inflates each item and sets its image.
 */
package galsabex.showdo.normal.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galsabex.showdo.R;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class EmojiAdapter extends BaseRecyclerAdapter<Integer, EmojiAdapter.EmojiViewHolder> {

	public Handler mHandler;

	public EmojiAdapter(Handler handler) {
		mHandler = handler;
	}

	@Override
	protected void initialAdapter() {

	}

	@Override
	protected int getItemType(int realPosition) {
		return 0;
	}

	@Override
	public void onBind(EmojiViewHolder viewHolder, int realPosition, Integer data) {
		// data is itself a drawable resource id, so it goes straight to setImageResource.
		viewHolder.emoji.setImageResource(data);
	}

	@Override
	public EmojiViewHolder onCreate(ViewGroup parentView, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_emoji, parentView, false);
		return new EmojiViewHolder(view);
	}

	class EmojiViewHolder extends Holder {

		ImageView emoji;

		public EmojiViewHolder(View itemView) {
			super(itemView);
			// findView comes from the Holder base and searches this item's view.
			emoji = (ImageView) findView(R.id.meoji);
		}
	}
}
