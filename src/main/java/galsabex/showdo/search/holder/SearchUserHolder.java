/*
 * Wraps the first result row and keeps its avatar container, found once by id. Whoever binds the
 * row fills that container.
 */
package galsabex.showdo.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import galsabex.showdo.R;

/**
 * 搜索结果第一行：用户头像条，由 DataEngine.getSearcherView 填充。
 */
public class SearchUserHolder extends RecyclerView.ViewHolder {
    public LinearLayout search_detail_lin_user;

    public SearchUserHolder(View itemView) {
        super(itemView);
        search_detail_lin_user = (LinearLayout) itemView.findViewById(R.id.search_detail_lin_user);
    }
}
