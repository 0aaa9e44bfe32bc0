/*
 * Shows a vertical list of products that is handed in as JSON. onCreate sets the layout, injects
 * the views, titles the header, and converts the "internal_products" extra into
 * InternalProductsBean objects. It then hands that list to a ProductAdapter. The header's back
 * button finishes the activity.
 */
package galsabex.showdo.normal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.normal.bean.NormalDetailMsg;

/**
 * 相关商品列表界面
 */

public class ProductListActivity extends BaseActivity {
	@InjectView(R.id.head_name)
	TextView head_name;

	@InjectView(R.id.rv)
	RecyclerView rv;

	private ProductAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		// Injection has to come after setContentView, because the required views are looked up in
		// the content that call installs.
		ButterKnife.inject(this);

		head_name.setText("相关商品");

		// Callers must start this activity with an "internal_products" string extra holding a JSON
		// array of products.
		String internal_products_json = getIntent().getExtras().getString("internal_products");

		List<NormalDetailMsg.InternalProductsBean> msg = GsonUtils.fromJsonList(internal_products_json, NormalDetailMsg.InternalProductsBean.class);

		adapter = new ProductAdapter();

		// The data is given to the adapter before the adapter is attached to the RecyclerView.
		adapter.initDatas(this, msg);
		rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		rv.setAdapter(adapter);
	}

	/**
	 * This method is package-private so that the generated ProductListActivity$$ViewInjector, in
	 * the same package, can call it.
	 */
	@OnClick(R.id.head_common_back)
	void head_common_back(){
		finish();
	}
}
