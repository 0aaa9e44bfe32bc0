/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list. It keeps per-item and
 * per-shop selection with a running total, and sends selections back to the server before leaving
 * or paying. Network replies and adapter events arrive as messages: handler loads and parses the
 * cart, deletes items and updates the cart count; mHandle receives row actions by item index in
 * arg1; saveProductStateHandler pushes each item's selected flag, one message per item. The cart
 * list in shoppingCartMsg, the counters saveCount, deleteCount and totalCount, and the isPay flag
 * tie these together, so a cart must have loaded before any step walks the list.
 */
package galsabex.showdo.cart;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cart.adatper.ShoppingCartAdapter;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.cart.bean.ShoppingCartMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.friend.OrderConfirmActivity;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.shop.bean.CommonMsg;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 购物车界面
 */

public class CartActivity extends ShowBaseActivity implements XListView.IXListViewListener{

	@InjectView(R.id.carelist)
	XListView carelist;
	@InjectView(R.id.all_check)
	CheckBox all_check;
	@InjectView(R.id.cart_total)
	TextView cart_total;
	@InjectView(R.id.carelist_empty)
	RelativeLayout carelist_empty;
	@InjectView(R.id.cart_pay)
	Button cart_pay;
	@InjectView(R.id.head_name)
	TextView head_name;
	private ShoppingCartAdapter shoppingCartAdapter;
	private ShoppingCartMsg shoppingCartMsg;
	private Context context;
	
	/**
	 * Maps a user id to "start,size": the index of that shop's first item in the cart list and how
	 * many items follow, as split in mHandle cases 150 and 151.
	 */
	private HashMap<String, String> userSizeList;
	
	/**
	 * Loop bound for ClickAll and controlAllCheck; set from the list size when a cart loads and
	 * reset to 0 for an empty cart.
	 */
	private int totalProductCount = 0;
	private List<ProductCartInfo> productCartInfos;
	private List<Map<String, Object>> arrayList;

	/**
	 * Set by saveStateForPay; the next successful cart load in handler case 2 either opens order
	 * confirmation or shows a toast, then clears it.
	 */
	private boolean isPay = false;
	
	private CommonMsg commonMsg;
	/**
	 * First visible row and its top offset, recorded by MyOnScrollListener and restored after each
	 * cart load so the list keeps its place.
	 */
	private int scrollPos;
	private int scrollTop;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cart);
		context=this;
 		// Must run before the list setup below, because carelist and the other view fields stay
 		// null until injection assigns them.
 		ButterKnife.inject(this);
		carelist.setPullRefreshEnable(true);// 设置可以刷新
		carelist.setXListViewListener(this);// 设置刷新监听器
		carelist.setClickable(false); // 设置不可点击
		carelist.setPullLoadEnable(false);// 禁止加载更多
		carelist.setEmptyView(carelist_empty);
		head_name.setText(R.string.cart_gouwuche_tx);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Message 50 only calls prepareContent, so the cart reloads half a second after every
		// resume.
		handler.sendEmptyMessageDelayed(50, 500);
	}


	@OnClick(R.id.to_main_page)
	void clickToMainPage(){
		Utils.startMyIntent(context,MainActivityNew.class);
	}
	@OnClick(R.id.head_common_back)
	void clickBack(){
		// Selections are pushed to the server before closing, and result code 8 goes back to the
		// caller.
		saveState();
		setResult(8);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press saves and sets result 8; repeats skip that block and still
		// reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			saveState();
			setResult(8);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Because finish triggers onPause, leaving by back runs saveState both here and in
		// clickBack or onKeyDown.
		saveState();
	}

	// 获取网络数据
	private void prepareContent() {
		// Requests the cart only when logged in; with no login the list keeps what it shows.
		if(Constants.loginMsg!=null){
			ShowHttpHelper1_9.getInstance().ShoppingCart( handler,
					Constants.loginMsg.getAuth_token(),1);
		}
	}

	/**
	 * Main message loop: what 2 parses a cart reply, 10, 12 and 1 handle deletes, 11 and 111 fetch
	 * and store the cart count, 100 shows a toast, and 40 and 50 reload. For parsed cases, msg.obj
	 * carries the response text.
	 */
	private Handler handler = new Handler() {
		@TargetApi(21)
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			//服务器加载数据
			case 2:
				shoppingCartMsg =
						ShowParser.getInstance().parseShoppingCart(msg.obj.toString());
				
				//判断正在特卖的商品是否是需要选中
				for (int i = 0 ; i < shoppingCartMsg.getProductCartInfos().size(); i ++){
					if(shoppingCartMsg.getProductCartInfos().get(i).getSpike_price() > 0){
						int is_spike = shoppingCartMsg.getProductCartInfos().get(i).getIs_spike();
						if (is_spike == 0){//如果不是需要选中，默认不选中
							shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(false);
						}
					}else{
						int is_on_market = shoppingCartMsg.getProductCartInfos().get(i).getIs_on_market();
						if (is_on_market == 0) {
							shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(false);
						}
					}
					
				}
				switch (shoppingCartMsg.getCode()) {
				case 0:
					// totalCount bounds the save and delete walks, so it has to match the list now
					// held in shoppingCartMsg.
					totalCount = shoppingCartMsg.getProductCartInfos().size();
					userSizeList = shoppingCartMsg.getUserSizeList();
					productCartInfos = shoppingCartMsg.getProductCartInfos();
					
					totalProductCount = productCartInfos.size();
					// A new adapter is built on every load rather than the old one being updated.
					UserInfo(productCartInfos, userSizeList);
					
					if(shoppingCartMsg.getTotal_selected()){
						all_check.setChecked(true);
					}else{
						all_check.setChecked(false);
					}
					
					cart_total.setText(shoppingCartMsg.getTotal_price());
					// The scroll listener is reinstalled and the saved row restored, so a reload
					// does not jump back to the top.
					carelist.setOnScrollListener(new MyOnScrollListener(carelist,
							arrayList));
					carelist.setSelectionFromTop(scrollPos,
							scrollTop);
					// Case 11 runs a second later, stopping the refresh spinner and requesting the
					// cart count.
					handler.sendEmptyMessageDelayed(11, 1000);
					//isPay为true表示点击结算后刷新的购物车
					if(isPay){
						Log.i("购物车log", "========选中的个数" + shoppingCartMsg.getTotal_count());
						System.out.println("选中的个数"+ shoppingCartMsg.getTotal_count());
						// getTotal_count is the server's selected count after the save chain, so 0
						// means nothing is selected for checkout.
						if (shoppingCartMsg.getTotal_count() == 0) {
							ShowDoTools.showTextToast(context, "请选择商品");
						} else {
							Intent intent3 = new Intent(context,OrderConfirmActivity.class);
							intent3.putExtra("pay_flag", 1);
							startActivityForResult(intent3, 0);
						}
						isPay = false;
					}

					break;
				//购物车内没有商品数据
				case 2:
					// Code 2 means an empty cart: counts and the total are zeroed, and the list is
					// cleared before a fresh adapter shows the empty view.
					totalCount = 0;
					totalProductCount = 0;
					all_check.setChecked(false);
					cart_total.setText("0.00");
					if(isPay){
						ShowDoTools.showTextToast(context, "请选择商品");
						isPay = false;
					}
					shoppingCartMsg.getProductCartInfos().clear();
					UserInfo(shoppingCartMsg.getProductCartInfos(), shoppingCartMsg.getUserSizeList());
					handler.sendEmptyMessageDelayed(11, 1000);
					break;
				default:
					break;
				}
				break;

			// 停止刷新并获取购物车数量
			case 11:
				carelist.stopRefresh();
				// The reply is tagged 111, which is handled below.
				ShowHttpHelperNew.getInstance().shopping_cart_number(handler, CartActivity.this,
						Constants.loginMsg.getAuth_token(), 111);
				break;
			case 12:
				// Multi-delete walk, with deleteCount indexing the next item. Unselected items are
				// skipped by posting 12 again; a selected one is deleted, and case 10 with arg1
				// not 0 advances the walk. For example, with totalCount 3 and selections [false,
				// true, false]: index 0 is skipped, item 1 is deleted, case 10 moves to 2 and
				// posts 12, index 2 is skipped, and at 3 the cart reloads.
				if(deleteCount < totalCount){
					ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(deleteCount);
					boolean productSelected = productCartInfo.getProduct_is_selected();
					if(productSelected){
						String sid = productCartInfo.getSid();
						ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,Constants.loginMsg.getAuth_token(), sid);
					}else{
						deleteCount++;
						handler.sendEmptyMessage(12);
					}
				}else{
					shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
					ShowHttpHelper.getInstance().ShoppingCart(context,handler,
							Constants.loginMsg.getAuth_token(), 1);
					// Reset so that the next multi-delete starts from the first item.
					deleteCount = 0;
				}
				break;
				//删除完一个商品
			case 10:
				//del_one_or_more_flag  0,表示只删除一个   1,表示删除多个
				commonMsg = ShowParser.getInstance().parseCommonMsg(msg.obj.toString());
				switch (commonMsg.getCode()) {
				case 0:
					int del_one_or_more_flag = msg.arg1;
					// arg1 of 0 marks a single delete, which shows a toast and reloads; any other
					// value continues the walk started in case 12.
					if(del_one_or_more_flag == 0){
						ShowDoTools.showTextToast(context, commonMsg.getMsg());
						prepareContent();
					}else{
						deleteCount++;
						if(deleteCount < totalCount){
							ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(deleteCount);
							boolean productSelected = productCartInfo.getProduct_is_selected();
							if(productSelected){
								String sid = productCartInfo.getSid();
								ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,Constants.loginMsg.getAuth_token(), sid);
							}else{
								handler.sendEmptyMessage(12);
							}
						}else{
							ShowDoTools.showTextToast(context, commonMsg.getMsg());
							shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
							ShowHttpHelper.getInstance().ShoppingCart(context,handler,
									Constants.loginMsg.getAuth_token(), 1);
							deleteCount = 0;
						}
					}
					
					break;
				case 2:
					ShowDoTools.showTextToast(context, commonMsg.getMsg());
					break;
				default:
					break;
				}
				break;
			case 100:
				ShowDoTools.showTextToast(context, msg.obj.toString());
				break;
			//删除选中的商品
			case 1:
				List<ProductCartInfo> productInfoItemList = shoppingCartMsg.getProductCartInfos();
				// Sends one delete per selected item at once, with no counter; a null or empty
				// list only shows a toast.
				if(productInfoItemList != null && productInfoItemList.size() > 0){
					for (int i = 0; i < productInfoItemList.size(); i++) {
						ProductCartInfo productCartInfo = productInfoItemList.get(i);
						boolean productSelected = productCartInfo.getProduct_is_selected();
						if (productSelected) {
							String sid = productCartInfo.getSid();
							ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,Constants.loginMsg.getAuth_token(), sid);
						}
					}
				}else{
					ShowDoTools.showTextToast(context, getString(R.string.cart_please_choose_product));
				}
				break;
			case 111:
				CartNumberMsg result=ShowParserNew.getInstance().parseShoppingCartNumber(msg.obj.toString());
				// Only code 0 updates the count; other codes are ignored.
				switch (result.getCode()) {
					case 0:
						//存全局
						Constants.CART_COUNT_NUM=String.valueOf(result.getNumber());
						// The count is stored both in the global constant and on the login record.
						Constants.loginMsg.setShopping_package_count(String.valueOf(result.getNumber()));
						break;
				}
				break;
			case 40:
				prepareContent();
				saveCount = 0;
				break;
			case 50:
				prepareContent();
				break;

			default:
				break;
			}
		}
	};

	private int deleteCount = 0;
	private int saveCount = 0;
	private int totalCount = 0;
	/**
	 * Saves selection flags one item per message, indexed by saveCount, and passes itself as the
	 * handler for each request. The last argument is true only for items whose spike price is
	 * above 0.
	 */
	private Handler saveProductStateHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				// Saves items as they are, with no local changes; after the last item it reloads
				// the cart through handler.
				if(saveCount < totalCount){
					ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(saveCount);
					double spike_price = productCartInfo.getSpike_price();
					if(spike_price > 0){//处理特卖
						ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, saveProductStateHandler, 
								Constants.loginMsg.getAuth_token(), 
								productCartInfo.getProduct_id(),
								productCartInfo.getProduct_type_id(),
								productCartInfo.getProduct_is_selected(), true);
					}else{
						ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, saveProductStateHandler, 
								Constants.loginMsg.getAuth_token(), 
								productCartInfo.getProduct_id(),
								productCartInfo.getProduct_type_id(),
								productCartInfo.getProduct_is_selected(), false);
					}
					saveCount ++;
				}else{
					saveCount = 0;
					ShowHttpHelper.getInstance().ShoppingCart(context, handler, Constants.loginMsg.getAuth_token(), 1);
				}
				break;
				//统一商品的选中状态
			case 30:
				System.out.println(saveCount+":"+totalCount);
				// Same walk as case 100, but it first applies the unselect rule from the cart
				// load. With totalCount 2: the first 30 saves item 0 and moves saveCount to 1, the
				// next saves item 1 and moves it to 2, and the third calls prepareContent and
				// resets the counter to 0.
				if(saveCount < totalCount){
					ProductCartInfo productCartInfo = shoppingCartMsg.getProductCartInfos().get(saveCount);
					if(productCartInfo.getSpike_price() > 0){//处理特卖
						if (productCartInfo.getIs_spike() == 0) {//如果不处在特卖阶段，设置状态为false
							productCartInfo.setProduct_is_selected(false);
						}
						ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, saveProductStateHandler, 
								Constants.loginMsg.getAuth_token(), 
								productCartInfo.getProduct_id(),
								productCartInfo.getProduct_type_id(),
								productCartInfo.getProduct_is_selected(), true);
					}else{
						if(productCartInfo.getIs_on_market() == 0){//处理非特卖
							productCartInfo.setProduct_is_selected(false);
						}
						ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, saveProductStateHandler, 
								Constants.loginMsg.getAuth_token(), 
								productCartInfo.getProduct_id(),
								productCartInfo.getProduct_type_id(),
								productCartInfo.getProduct_is_selected(), false);
					}
					saveCount ++;
				}else{
					prepareContent();
					saveCount = 0;
				}
				break;
			default:
				break;
			}
		};
	};
	
	@OnClick(R.id.cart_pay)
	void ClickPay(){
		saveStateForPay();
	}
	@OnClick(R.id.all_check)
	void ClickAll(){
		// The checkbox has already toggled by the time this runs, so its new state decides whether
		// every item is selected or cleared; controlAllCheck then recomputes the total and sets
		// the box from the items.
		if (all_check.isChecked()) {
			all_check.setChecked(true);
			for (int i = 0; i < totalProductCount; i++) {
				ProductCartInfo productCartInfo1 = productCartInfos.get(i);
				productCartInfo1.setProduct_is_selected(true);
				productCartInfo1.setUser_is_selected(true);
			}
		} else {
			for (int i = 0; i < totalProductCount; i++) {
				ProductCartInfo productCartInfo1 = productCartInfos.get(i);
				productCartInfo1.setProduct_is_selected(false);
				productCartInfo1.setUser_is_selected(false);
			}
		}
		controlAllCheck();
		// The adapter is refreshed only once a cart has been parsed.
		if(shoppingCartMsg != null){
			shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
		}
	}
	@OnClick(R.id.All)
	void clickAllLayout(){
		// all_check is not toggled here, so ClickAll reapplies its current state to every item.
		ClickAll();
	}

	// 返回成功时解析数据并加载数据
	private void UserInfo(List<ProductCartInfo> productInfoItem ,HashMap<String, String> userSizeList) {
		// mHandle is passed to the adapter so row events reach this activity by item index.
		shoppingCartAdapter = new ShoppingCartAdapter(context, productInfoItem, userSizeList, mHandle, carelist);
		carelist.setAdapter(shoppingCartAdapter);
		carelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Positions are offset by one, so list position 1 maps to item 0.
				String product_id = shoppingCartMsg.getProductCartInfos().get(position -1).getProduct_id();
				Intent intent2 = new Intent(context,
						ProductDetailNewActivity.class);
				intent2.putExtra("product_id", product_id);
				intent2.putExtra("PageSource", ViewSourceEnum.GOUWUCHE.getStr());
				startActivityForResult(intent2, 0);
			}
		});
	}
	@Override
	public void onRefresh() {		
		// Pull-to-refresh requests the same cart as prepareContent, but without the login check.
		ShowHttpHelper1_9.getInstance().ShoppingCart( handler,
				Constants.loginMsg.getAuth_token(),1);
	}
	@Override
	public void onLoadMore() {
		
	}

	/**
	 * Sums only selected items: a flash-sale item counts as count times spike price while is_spike
	 * is 1, and any other item counts at list price while it is on the market. For example, 2 at
	 * spike 5.0 plus 1 at "3.50" gives 13.5.
	 */
	private double controlAllCheck() {
		double heji = 0.00;
		int flag1 = 0;
		for (int i = 0; i < totalProductCount; i++) {
			ProductCartInfo productCartInfo1 = shoppingCartMsg.getProductCartInfos().get(i);
			boolean selected = productCartInfo1.getProduct_is_selected();

			if (selected == false) {
				flag1 = 1;
			} else {
				int count = productCartInfo1.getProduct_count();
				double spike_price = productCartInfo1.getSpike_price();
				String product_price_str = productCartInfo1.getProduct_price();
				Log.i(",,,,,,,,,,,,,", product_price_str + "......."
						+ spike_price);
				if(spike_price > 0){//处理特卖
					int spike_stage = productCartInfo1.getIs_spike();
					if(spike_stage == 1){//特卖阶段按特卖价计入
						heji = DoubleUtil.add(heji, count * spike_price);
					}
				}else{
					int is_on_market = productCartInfo1.getIs_on_market();//非特卖商品在架时按原价计入
					if(is_on_market == 1){
						heji = DoubleUtil.add(heji, Double.parseDouble(productCartInfo1.getProduct_price()) * count);
					}
				}
			}
		}
		// all_check ends up checked only when no item is unselected, which includes an empty list.
		if (flag1 == 0) {
			all_check.setChecked(true);
		} else {
			all_check.setChecked(false);
		}
		String hejiStr = Utils.jiequ(heji);
		cart_total.setText(hejiStr);
		return heji;
	}

	/**
	 * Handles row events from ShoppingCartAdapter. arg1 is read as an item index before the
	 * switch, so every message needs an index that exists in the list.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			final String user_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getUser_id();
			final String product_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_id();
			final int product_type_id = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_type_id();
			final String sid = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getSid();//购物车id
			switch (msg.what) {
			case 1:
				// Opens the page of the user who owns this item's shop.
				Intent intent1 = new Intent(context, MyMainPageActivity.class);
				intent1.putExtra("user_id", user_id);
				intent1.putExtra("flag", "1");
				startActivityForResult(intent1,0);
				break;
			//删除
			case 0:
				// The delete request is sent only after the user confirms in the dialog.
				new AlertDialog.Builder(context).setTitle("确定要删除这个宝贝吗？")
						.setNegativeButton("取消", null)
						.setPositiveButton("确认", 
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										ShowHttpHelperNew.getInstance().del_product_shopping_cart(handler,Constants.loginMsg.getAuth_token(), sid);
									}
								}).show();
				break;
				//选中一个商品
			case 4:
				// Sends the new flag and then requests a full reload; the adapter is redrawn from
				// the list already held, both before and after that request.
				ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, handler,
						Constants.loginMsg.getAuth_token(), product_id,
						product_type_id, true, false);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				ShowHttpHelper.getInstance().ShoppingCart(context,handler,
						Constants.loginMsg.getAuth_token(), 1);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				break;
				//取消选中一个商品
			case 44:
				ShowHttpHelper.getInstance().Select_Product_Shopping_Cart(context, handler,
						Constants.loginMsg.getAuth_token(), product_id,
						product_type_id, false, false);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				ShowHttpHelper.getInstance().ShoppingCart(context,handler,
						Constants.loginMsg.getAuth_token(), 1);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				break;

				//选中一个店铺
			case 3:
				// Shop-level selection is sent by user id and then followed by a reload.
				ShowHttpHelper.getInstance().Select_User_Shopping_Cart( context, handler,
						Constants.loginMsg.getAuth_token(), user_id, true);
				ShowHttpHelper.getInstance().ShoppingCart(context,handler,
						Constants.loginMsg.getAuth_token(), 1);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());

				break;
				//取消选中一个店铺
			case 33:
				ShowHttpHelper.getInstance().Select_User_Shopping_Cart( context, handler,
						Constants.loginMsg.getAuth_token(), user_id, false);
				ShowHttpHelper.getInstance().ShoppingCart(context,handler,
						Constants.loginMsg.getAuth_token(), 1);
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				break;
				//设置产品数量
			case 50:
				// Sends the count currently stored on the item and recomputes the total locally,
				// without a reload.
				final String myid = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getSid();//购物车id
				int product_count = shoppingCartMsg.getProductCartInfos().get(msg.arg1).getProduct_count();//数量
				ShowHttpHelperNew.getInstance().shopping_package_count(Constants.loginMsg.getAuth_token(), myid, product_count);
				controlAllCheck();
				break;
				//点击单个商品选项
			case 150:
				int position = msg.arg1;
				// For example, the value "2,3" covers items 2 to 4, and the shop flag on item 2 is
				// set only if all three are selected.
				String value = userSizeList.get(user_id);
				int userPosition = Integer.parseInt(value.split(",")[0]);
				int userSize = Integer.parseInt(value.split(",")[1]);
				// Turns the list position into a visible child index, adding one to match the
				// offset used in the item click listener.
				View view1 = carelist.getChildAt(position + 1
						- carelist.getFirstVisiblePosition());
				CheckBox product_check_box =  (CheckBox) view1.findViewById(R.id.cart_radio02);
				boolean selected1 = product_check_box.isChecked();
				ProductCartInfo productCartInfo2 = shoppingCartMsg.getProductCartInfos().get(position);
				productCartInfo2.setProduct_is_selected(selected1);
				int flag = 0;
				for (int i = userPosition; i < userPosition + userSize; i++) {
					ProductCartInfo productCartInfo1 = shoppingCartMsg.getProductCartInfos().get(i);
					boolean product_is_selected2 = productCartInfo1.getProduct_is_selected();
					if (product_is_selected2 == false) {
						flag = 1;
						break;
					}
				}
				if(flag == 0){
					shoppingCartMsg.getProductCartInfos().get(userPosition).setUser_is_selected(true);
				}else{
					shoppingCartMsg.getProductCartInfos().get(userPosition).setUser_is_selected(false);
				}
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				controlAllCheck();
				break;
				//点击店铺选项
			case 151:
				Log.i("app_log", "点击店铺选项");
				String value1 = userSizeList.get(user_id);
				int userPosition1 = Integer.parseInt(value1.split(",")[0]);
				int userSize1 = Integer.parseInt(value1.split(",")[1]);
				int position1 = msg.arg1;
				View view = carelist.getChildAt(position1 + 1
						- carelist.getFirstVisiblePosition());
				CheckBox user_check_box =  (CheckBox) view.findViewById(R.id.cart_shop_radio01);
				boolean selected = user_check_box.isChecked();
				// Checking a shop selects only its on-market items, while unchecking clears all of
				// them.
				if(selected){
					for (int i = userPosition1; i < userPosition1 + userSize1; i++) {
						//商品不能是下架商品
						if(shoppingCartMsg.getProductCartInfos().get(i).getIs_on_market() == 1){
							shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(true);
							shoppingCartMsg.getProductCartInfos().get(i).setUser_is_selected(true);
						}
					}
				}else{
					for (int i = userPosition1; i < userPosition1 + userSize1; i++) {
						shoppingCartMsg.getProductCartInfos().get(i).setProduct_is_selected(false);
						shoppingCartMsg.getProductCartInfos().get(i).setUser_is_selected(false);
					}
				}
				shoppingCartAdapter.updateData(shoppingCartMsg.getProductCartInfos());
				controlAllCheck();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Records the first visible row only when scrolling stops; scrollTop updates only when the
	 * list passed in is not null.
	 */
	private class MyOnScrollListener implements AbsListView.OnScrollListener {
		ListView myList;
		List<Map<String, Object>> arrayList;

		public MyOnScrollListener(ListView myList,
				List<Map<String, Object>> arrayList) {
			this.myList = myList;
			this.arrayList = arrayList;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				scrollPos = myList.getFirstVisiblePosition();
			}

			if (arrayList != null) {
				View v = myList.getChildAt(0);
				scrollTop = (v == null) ? 0 : v.getTop();
			}
		}
	};
	private void saveState() {
		// When everything is checked, one select-all request is enough; otherwise the per-item
		// chain starts at case 30 and depends on saveCount being 0.
		if (all_check.isChecked()) {//全选
			ShowHttpHelper.getInstance().Select_All_Product_Shopping_Cart(context, handler, Constants.loginMsg.getAuth_token(), 1);
		}else{//逐个保存商品选中状态
			saveProductStateHandler.sendEmptyMessage(30);
		}
	}
	private void saveStateForPay() {
		// Set before saving so that the cart reload after the save proceeds to checkout.
		isPay = true;

		if (all_check.isChecked()) {//全选
			ShowHttpHelper.getInstance().Select_All_Product_Shopping_Cart(context, handler, Constants.loginMsg.getAuth_token(), 1);
		}else{//逐个保存商品选中状态
			saveProductStateHandler.sendEmptyMessage(30);
		}
	}
}
