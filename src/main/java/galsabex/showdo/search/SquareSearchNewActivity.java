/*
 * Runs the search screen. A key word, whether typed or picked from history, is stored with
 * SearchDBManager, saved to shared preferences and handed to a result fragment created once inside
 * search_result. The history list is rebuilt from the database on start and after clearing, and it
 * is hidden as soon as a search runs. Every search path, including the IME search key and history
 * taps, goes through search, which reads the key word from search_edit.
 */
package galsabex.showdo.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.sensorsData.bean.SensorsSearch;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.search.bean.SearchHistoryModel;
import galsabex.showdo.search.db.SearchDBManager;
import galsabex.showdo.search.fragment.SearchDetail;
import galsabex.showdo.search.fragment.SearchDetailFragment;

/**
 * 搜索页：输入框、搜索历史（searchhistory.db）和搜索结果。
 * 带 sortType（1：商品，2：分享）打开时，结果由 SearchDetail 的商品 / 分享两页显示；
 * 不带时由 SearchDetailFragment 的内容、用户、话题三页显示，关键词经 SEARCH_KEY_WORD 交给各页。
 */
public class SquareSearchNewActivity extends ShowBaseActivity implements View.OnClickListener {
    private EditText search_edit;
    private LinearLayout search_history_layout;
    private LinearLayout search_history_list;
    private View search_result;
    private SearchDBManager searchDBManager;
    /**
     * Holds 0 when the sortType extra is missing, and 0 selects SearchDetailFragment in search.
     */
    private int sortType;
    /**
     * Created on the first non-empty search and reused afterwards; null means no search has run
     * yet.
     */
    private Fragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_search_new);
        sortType = getIntent().getIntExtra("sortType", 0);
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_history_layout = (LinearLayout) findViewById(R.id.search_history_layout);
        search_history_list = (LinearLayout) findViewById(R.id.search_history_list);
        search_result = findViewById(R.id.search_result);
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
        findViewById(R.id.search_history_clear).setOnClickListener(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the IME search action. Any other action returns false and keeps
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(false);
                    return true;
                }
                return false;
            }
        });
        searchDBManager = new SearchDBManager(this);
        showHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_button:
                search(false);
                break;
            case R.id.search_history_clear:
                // Deletes the stored history and then rebuilds the list, which hides the history
                // layout when getItems comes back empty.
                searchDBManager.deleteItems();
                showHistory();
                break;
            default:
                break;
        }
    }

    /**
     * 最近 10 条搜索，最新的在前；点一条即以它搜索。
     */
    private void showHistory() {
        // Clears the old rows first so that repeated calls do not stack duplicate entries.
        search_history_list.removeAllViews();
        List<SearchHistoryModel> items = searchDBManager.getItems();
        for (final SearchHistoryModel item : items) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, search_history_list, false);
            textView.setText(item.getSearchName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text has to be set before search(true), because search reads the key
                    // word from search_edit and not from the item.
                    search_edit.setText(item.getSearchName());
                    search(true);
                }
            });
            search_history_list.addView(textView);
        }
        search_history_layout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(boolean fromHistory) {
        String keyWord = search_edit.getText().toString().trim();
        // The input is trimmed first, so a key word of only spaces also gets the toast and nothing
        // is stored.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        Log.i("app_log", "搜索：" + keyWord);
        // Set before the search runs, so this static flag describes the current search; it is true
        // only for history taps.
        SensorsSearch.isHistory = fromHistory;
        searchDBManager.addItem(keyWord);
        new ShowDoSharedpreferences().saveString("SEARCH_KEY_WORD", keyWord);
        search_history_layout.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
        // The first search creates the fragment. A new SearchDetailFragment then gets no direct
        // call, while later searches call refreshTabNum and search on it. A SearchDetail gets
        // search(keyWord, sortType) in both cases.
        if (resultFragment == null) {
            resultFragment = sortType == 0 ? new SearchDetailFragment() : new SearchDetail();
            // commitNow attaches the fragment synchronously, so a SearchDetail is already added
            // when its search method is called just below.
            getSupportFragmentManager().beginTransaction().add(R.id.search_result, resultFragment).commitNow();
            if (resultFragment instanceof SearchDetail) {
                ((SearchDetail) resultFragment).search(keyWord, sortType);
            }
        } else if (resultFragment instanceof SearchDetail) {
            ((SearchDetail) resultFragment).search(keyWord, sortType);
        } else {
            ((SearchDetailFragment) resultFragment).refreshTabNum();
            ((SearchDetailFragment) resultFragment).search();
        }
    }

    @Override
    protected void onDestroy() {
        // toStop runs before super.onDestroy, and searchDBManager is not used by this activity
        // after that.
        searchDBManager.toStop();
        super.onDestroy();
    }
}
