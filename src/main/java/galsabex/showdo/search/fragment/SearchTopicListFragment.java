/*
 * Creates the topic search page by storing the search name and fragment type as arguments. All
 * list loading and display come from SearchDetailListFragment.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;

/**
 * 话题搜索列表：与内容、用户列表同一请求（index/search_list），类型为话题，
 * 由 SearchDetailAdapter 的话题条目显示。
 */
public class SearchTopicListFragment extends SearchDetailListFragment {

    public static SearchTopicListFragment newInstance(String name, String frgType) {
        SearchTopicListFragment fragment = new SearchTopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("frg_type", frgType);
        // Arguments are set before the fragment is returned, so they are in place before it is
        // attached.
        fragment.setArguments(bundle);
        return fragment;
    }
}
