/*
 * Picker activity that lays out the tab titles received in the "modelList" extra as a four-column
 * grid. A tap on a title returns its position as "index" with RESULT_OK. The back key and both
 * header views close it without setting a result.
 */
package galsabex.showdo.showshop2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.showshop2.ui.ShowShopDialogAdapter;

public class ShowShopDialogActivity extends Activity {

    @InjectView(R.id.pindao_recyclerview)
    RecyclerView pindaoRecyclerView;
    private List<String> modelList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_dialog2);
        ButterKnife.inject(this);
        // ShowShopFragment.startActivity supplies this list in the intent's extras bundle.
        modelList = getIntent().getExtras().getStringArrayList("modelList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid and adapter are built only when a list arrived, and they are rebuilt on every
        // resume.
        if (modelList != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            pindaoRecyclerView.setLayoutManager(layoutManager);
            ShowShopDialogAdapter showShopDialogAdapter = new ShowShopDialogAdapter();
            showShopDialogAdapter.initDatas(this, modelList);
            pindaoRecyclerView.setAdapter(showShopDialogAdapter);
            showShopDialogAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    Intent i = new Intent();
                    // The position equals the title's index in modelList. ShowShopFragment matches
                    // that index to a ViewPager page.
                    i.putExtra("index", position);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.pindao_imgBac)
    public void clickBac() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, which ShowShopFragment
        // ignores.
        finish();
    }

    @OnClick(R.id.biaoqian_up)
    public void clickUp() {
        finish();
    }
}
