/*
 * A popup activity where the user picks a product model and a quantity, then either opens order
 * confirmation (buy_flag 0) or adds to the shopping cart (buy_flag 1). onCreate reads the product,
 * seckill limits and starting quantity from the intent, then posts message 0 so that handler fills
 * the panel. mHandle, handed to SkuAdatper, takes message 1 with a model index in arg1 and updates
 * the selected model's price, stock and type id. The quantity lives only in the buy_num text,
 * which the add, subtract, confirm and close paths all parse. A cart add runs as a chain: the
 * add-cart reply goes to handler case 10, a success triggers a cart-count request tagged 11, and
 * case 11 stores the count and closes with result 8.
 */
package galsabex.showdo.friend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.friend.adapter.SkuAdatper;
import galsabex.showdo.friend.bean.AddShoppingCartMsg;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.friend.bean.ModelListMsg;

/**
 * 圈子购物弹出窗口
 *
 */
public class CircleSkuActivity extends BaseUmengActivity {
    /**
     * These fields are filled by CircleSkuActivity$$ViewInjector, so each declared type must match
     * the view in popup_circle_sku.
     */
    @InjectView(R.id.sexangleView)
    CustomListView sexangleView;
    @InjectView(R.id.pop_layout)
    RelativeLayout pop_layout;
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;
    @InjectView(R.id.buy_num)
    TextView buy_num;
    @InjectView(R.id.product_name)
    TextView product_name;
    @InjectView(R.id.header_image)
    ImageView header_image;
    @InjectView(R.id.total_stock)
    TextView total_stock;
    @InjectView(R.id.delivery)
    TextView delivery;
    @InjectView(R.id.product_price)
    TextView product_price;
    @InjectView(R.id.sku_confirm)
    TextView sku_confirm;
    @InjectView(R.id.scekill_num_msg)
    TextView scekill_num_msg;
    @InjectView(R.id.buy_add_btn)
    ImageView buy_add_btn;
    @InjectView(R.id.buy_sub_btn)
    ImageView buy_sub_btn;
    private SkuAdatper skuAdatper;
    private String id;
    /**
     * 0 means buy now and 1 means add to cart. Any other value makes the add button and the
     * confirm button do nothing.
     */
    private int flag = 0;
    private CircleSkuMsg circlebuyMsg;
    /**
     * Stock of the selected model. It is the upper bound in clickAddBtn, and clickSubBtn forces
     * the quantity to 0 while it is 0 or less.
     */
    private int is_selected_stock = 0;
    private int is_selected_type_id = 0;
    /**
     * Quantity parsed from buy_num at confirm time. It is sent both to PaymentProductInfo and to
     * the cart request.
     */
    private int count = 0;
    private CircleSkuActivity context;
    private int speci_position;
    private AddShoppingCartMsg addShoppingCartMsg;
    private boolean isScekill = false;//是否是秒杀包含秒杀价格・
    /**
     * Starting quantity from the "buy_num" extra, default 0.
     */
    private int buy_num_int = 0;
    /**
     * A total of 0 switches the seckill cap off everywhere. Otherwise the remaining allowance is
     * scekill_buy_num minus scekill_buyed_num.
     */
    private int scekill_buy_num;//秒杀的总购买数量
    private int scekill_buyed_num;//秒杀已经购买的数量
    /**
     * Forwarded unchanged to order confirmation and to the cart request; it is "" when the extra
     * is absent.
     */
    private String activity_id = "";
    /**
     * Message 0 fills the panel from circlebuyMsg. Messages 10 and 11 parse server replies taken
     * from msg.obj.toString().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    product_name.setText(circlebuyMsg.getProduct_name());
                    ImageLoader.getInstance().displayImage(circlebuyMsg.getHeader_image(), header_image);
                    delivery.setText(Double.toString(circlebuyMsg.getProduct_delivery_price()));
                    product_price.setText(Double.toString(circlebuyMsg.getMin_price()));
                    // Stock comes from the first model, while the price shows the product-wide
                    // minimum until a model is selected.
                    total_stock.setText(Integer.toString(circlebuyMsg.getModellist().get(0).getProduct_stock()));
                    // A single model with empty type_content is a product with no specs. The spec
                    // list is hidden and is_selected_stock is set here, because no selection
                    // message will ever arrive to set it.
                    if (circlebuyMsg.getModellist().size() == 1 && circlebuyMsg.getModellist().get(0).getType_content().equals("")) {
                        type_layout.setVisibility(View.GONE);
                        is_selected_stock = circlebuyMsg.getModellist().get(0).getProduct_stock();
                    } else {
                        ModelInfo(circlebuyMsg.getModellist());
                    }
                    // The button state follows the first model's stock. When the seckill allowance
                    // is used up (for example total 5, bought 5), the quantity becomes 0 and
                    // confirm is disabled even though stock remains.
                    if(circlebuyMsg.getModellist().get(0).getProduct_stock() > 0){
                        if(isScekill && scekill_buy_num != 0){
                            if(scekill_buyed_num >= scekill_buy_num){
                                //已经购买完了
                                buy_num.setText("0");
                                sku_confirm.setEnabled(false);
                                sku_confirm.setBackgroundColor(Color.parseColor("#B2B2B2"));
                            }else{
                                sku_confirm.setEnabled(true);
                                sku_confirm.setBackgroundColor(Color.parseColor("#F84272"));
                            }
                        }else{
                            sku_confirm.setEnabled(true);
                            sku_confirm.setBackgroundColor(Color.parseColor("#F84272"));
                        }
                    }else{
                        // A first model with zero stock disables confirm and replaces its text
                        // with the sold-out label.
                        sku_confirm.setBackgroundColor(Color.parseColor("#B2B2B2"));
                        sku_confirm.setEnabled(false);
                        sku_confirm.setText("此规格产品已售罄");
                    }
                    break;
                case 10:
                    // Code 0 asks for the new cart count, tagged 11 so the reply lands in case 11.
                    // Codes 1 and 2 show the server's message and leave the popup open. Other
                    // codes are ignored.
                    addShoppingCartMsg = ShowParser.getInstance().parseAddShoppingCart(msg.obj.toString());
                    switch (addShoppingCartMsg.getCode()) {
                        case 0://加入成功
                            ShowHttpHelperNew.getInstance().shopping_cart_number(handler, CircleSkuActivity.this, Constants.loginMsg.getAuth_token(), 11);
                            break;
                        case 1://加入失败
                            ShowDoTools.showTextToast(CircleSkuActivity.this, addShoppingCartMsg.getMsg());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(CircleSkuActivity.this, addShoppingCartMsg.getMsg());
                            break;
                        default:
                            break;
                    }
                    break;
                case 11:
                    CartNumberMsg result = ShowParserNew.getInstance().parseShoppingCartNumber(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0://成功
                            // The new count goes to both global holders. setResult(8)
                            // distinguishes this exit from finishWithAnim's result 1.
                            Constants.CART_COUNT_NUM = String.valueOf(result.getNumber());
                            Constants.loginMsg.setShopping_package_count(String.valueOf(result.getNumber()));
                            setResult(8);
                            finish();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles model selection. Message 1 carries the index into getModellist() in arg1, so an
     * index outside the list throws IndexOutOfBoundsException.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    speci_position = msg.arg1;
                    total_stock.setText(String.valueOf(Integer.toString(circlebuyMsg.getModellist().get(msg.arg1).getProduct_stock())));
                    product_price.setText(Double.toString(circlebuyMsg.getModellist().get(msg.arg1).getProduct_price()));
                    delivery.setText(Double.toString(circlebuyMsg.getProduct_delivery_price()));
                    // is_selected_type_id stays 0 until a spec is selected here or confirm falls
                    // back to the first model; is_selected_stock likewise, except for a no-spec
                    // product, where it is set when the panel is filled. clickAddBtn and
                    // clickSubBtn branch on them.
                    is_selected_stock = circlebuyMsg.getModellist().get(msg.arg1).getProduct_stock();
                    is_selected_type_id = circlebuyMsg.getModellist().get(msg.arg1).getType_id();
                    // An in-stock selection resets the quantity to 1 and restores the confirm text
                    // that an earlier sold-out selection may have replaced.
                    if(is_selected_stock > 0){
                        buy_num.setText("1");
                        sku_confirm.setText("确定");
                        if(isScekill && scekill_buy_num != 0){
                            if(scekill_buyed_num >= scekill_buy_num){
                                //已经购买完了
                                buy_num.setText("0");
                                sku_confirm.setEnabled(false);
                                sku_confirm.setBackgroundColor(Color.parseColor("#B2B2B2"));
                            }else{
                                sku_confirm.setEnabled(true);
                                sku_confirm.setBackgroundColor(Color.parseColor("#F84272"));
                            }
                        }else {
                            sku_confirm.setEnabled(true);
                            sku_confirm.setBackgroundColor(Color.parseColor("#F84272"));
                        }
                    }else{
                        // A sold-out model forces the quantity to 0. Because is_selected_stock is
                        // now 0, clickSubBtn keeps it there.
                        buy_num.setText("0");
                        sku_confirm.setBackgroundColor(Color.parseColor("#B2B2B2"));
                        sku_confirm.setEnabled(false);
                        sku_confirm.setText("此规格产品已售罄");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_circle_sku);
        // Must follow setContentView, since the injector searches the view hierarchy that was just
        // set.
        ButterKnife.inject(this);
        context = this;
        pop_layout = (RelativeLayout) findViewById(R.id.pop_layout);
        // The window fills the screen, so touches outside pop_layout that no view consumes reach
        // onTouchEvent and close the popup.
        this.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        id = bundle.getString("id");
        flag = bundle.getInt("buy_flag");
        // circlebuyMsg must be present. The message-0 handler and every click path dereference it
        // and its model list.
        circlebuyMsg = bundle.getParcelable("circleSkuMsg");
        isScekill = bundle.getBoolean("isScekill");
        buy_num_int = bundle.getInt("buy_num", 0);
        scekill_buy_num = bundle.getInt("scekill_buy_num", 0);
        scekill_buyed_num = bundle.getInt("scekill_buyed_num", 0);
        activity_id = bundle.getString("activity_id", "");
        buy_num.setText("" + buy_num_int);
        // The seckill line is shown only when a cap applies. It is formatted with the total
        // allowance first and the already-bought count second.
        if(isScekill && scekill_buy_num != 0){
            scekill_num_msg.setVisibility(View.VISIBLE);
            scekill_num_msg.setText(String.format(getResources().getString(R.string.scekill_num_msg), scekill_buy_num, scekill_buyed_num));
        }else {
            scekill_num_msg.setVisibility(View.GONE);
        }
        // Consuming clicks on the panel keeps taps inside it from falling through to onTouchEvent.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只消费点击事件，不关闭窗口
            }
        });
        // Posting instead of filling directly defers the work to the main looper until after
        // onCreate returns.
        handler.sendEmptyMessageDelayed(0, 0);
    }

    //点击任意一处就退出Acitity
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any unconsumed touch event, including the initial down, closes the popup.
        finishWithAnim();
        return true;
    }

    @OnClick(R.id.circile_buy_cancel)//关闭窗口
    void clickcancel() {
        finishWithAnim();
    }

    /**
     * Returns the current quantity under "buy_num_int" with result 1. The transition override
     * after finish plays the slide-out animation instead of the default.
     */
    private void finishWithAnim() {
        Intent intent = new Intent();
        intent.putExtra("buy_num_int", Integer.parseInt(buy_num.getText().toString()));
        setResult(1, intent);
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Raises the quantity by one, capped at a maximum. Example for a no-spec product with stock 10
     * and seckill total 5, bought 3: max becomes 2, so a quantity of 2 becomes 3 and is clamped
     * back to 2.
     */
    @OnClick(R.id.buy_add_btn)//增加购买商品数量
    void clickAddBtn() {
        switch (flag) {
            case 0:
                if (circlebuyMsg.getModellist().size() == 1 && circlebuyMsg.getModellist().get(0).getType_content().equals("")) {
                    int num = 0;
                    String n = buy_num.getText().toString();
                    num = Integer.parseInt(n) + 1;
                    int stock = circlebuyMsg.getModellist().get(0).getProduct_stock();
                    int max = stock;
                    if (isScekill && scekill_buy_num != 0) {
                        if (stock <= scekill_buy_num - scekill_buyed_num) {
                            max = stock;
                        } else {
                            max = scekill_buy_num - scekill_buyed_num;
                        }
                    }
                    buy_num.setText(String.valueOf(num > max ? max : num));
                } else {//有SKU2或者更多
                    // A product with specs needs a selection first, since is_selected_stock is
                    // meaningless until mHandle or a no-spec fill sets it.
                    if (is_selected_type_id == 0) {
                        ShowDoTools.showTextToast(this, "请先选择规格");
                    } else {
                        String n = buy_num.getText().toString();
                        int num = Integer.parseInt(n) + 1;
                        int max = is_selected_stock;
                        if (isScekill && scekill_buy_num != 0) {
                            if (is_selected_stock <= scekill_buy_num - scekill_buyed_num) {
                                max = is_selected_stock;
                            } else {
                                max = scekill_buy_num - scekill_buyed_num;
                            }
                        }
                        buy_num.setText(String.valueOf(num > max ? max : num));
                        if (Integer.parseInt(buy_num.getText().toString()) > 1) {
                            buy_sub_btn.setImageResource(R.drawable.zhifuliucheng_guigejian);
                        }
                        // Compares the unclamped value, so reaching or passing the cap swaps the
                        // add drawable.
                        if (num >= max) {
                            buy_add_btn.setImageResource(R.drawable.zhifuliucheng_guigejiahui);
                        }
                    }
                }
                break;
            // The cart path ignores the seckill cap. When max is 0 (nothing selected or sold out),
            // the text is left unchanged. Example: stock 3 and quantity 3 gives qq = 4, which
            // shows 3.
            case 1://加入购物车
                String q = buy_num.getText().toString();
                int qq = Integer.parseInt(q) + 1;
                int max = is_selected_stock;
                if (max > 0) {
                    buy_num.setText(String.valueOf(qq > max ? max : qq));
                }
                if (qq >= max) {
                    buy_add_btn.setImageResource(R.drawable.zhifuliucheng_guigejiahui);
                }
                if (Integer.parseInt(buy_num.getText().toString()) > 1) {
                    buy_sub_btn.setImageResource(R.drawable.zhifuliucheng_guigejian);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lowers the quantity with a floor of 1. Example: a quantity of 1 gives nn = 0, which shows 1.
     * When the selected stock is 0, it shows 0. The drawable checks use the old value n, not the
     * new one.
     */
    @OnClick(R.id.buy_sub_btn)//减少购买商品的数量
    void clickSubBtn() {
        String n = buy_num.getText().toString();
        int nn = Integer.parseInt(n) - 1;
        if(is_selected_stock <= 0){
            buy_num.setText("0");
        }else{
            buy_num.setText(String.valueOf(nn < 1 ? 1 : nn));
        }
        if (Integer.parseInt(n) <= 1) {
            buy_sub_btn.setImageResource(R.drawable.zhifuliucheng_guigejianhui);
        }
        if(Integer.parseInt(n) <= is_selected_stock){
            buy_add_btn.setImageResource(R.drawable.zhifuliucheng_guigejia);
        }
    }

    @OnClick(R.id.sku_confirm)
    void clickSkuConfirm() {
        MobclickAgent.onEvent(this, "browser_product_event");
        count = Integer.parseInt(buy_num.getText().toString());
        // With no selection (a no-spec product or an untouched list), the first model is used. Its
        // type id and stock are assigned before PaymentProductInfo builds the order payload that
        // uses them.
        if (is_selected_type_id == 0) {
            is_selected_type_id = circlebuyMsg.getModellist().get(0).getType_id();
            is_selected_stock = circlebuyMsg.getModellist().get(0).getProduct_stock();
            String ProductInfo = ShowParser.getInstance().PaymentProductInfo(id, count, is_selected_type_id, isScekill);
            switch (flag) {
                case 0://立即购买
                    Log.i("app_log", "立即购买01");
                    // Both checks run in order: zero stock first, then a quantity above stock.
                    // Only when both pass does anything go to the order screen or the server.
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        Intent intent1 = new Intent(this, OrderConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("productInfo", ProductInfo);
                        bundle.putString("activity_id", activity_id);
                        intent1.putExtras(bundle);
                        // This popup finishes right after starting order confirmation, so it does
                        // not stay under it.
                        startActivityForResult(intent1, 0);
                        finish();
                    }
                    break;
                case 1://加入购物栏
                    Log.i("app_log", "加入购物兜01");
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        // The seckill state is sent as 1 or 0, and handler is passed so the
                        // add-cart reply can reach it.
                        if (!isScekill) {
                            ShowHttpHelper.getInstance().AddShoppingCart(this, handler, Constants.loginMsg.getAuth_token(), circlebuyMsg.getOrder_id(), count,
                                    circlebuyMsg.getModellist().get(0).getType_id(), 0, activity_id);
                        } else {
                            ShowHttpHelper.getInstance().AddShoppingCart(this, handler, Constants.loginMsg.getAuth_token(), circlebuyMsg.getOrder_id(), count,
                                    circlebuyMsg.getModellist().get(0).getType_id(), 1, activity_id);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A model was selected through mHandle, so its own type id and stock are used without
            // a fallback.
            String ProductInfo = ShowParser.getInstance().PaymentProductInfo(id, count, is_selected_type_id, isScekill);
            switch (flag) {
                case 0://立即购买
                    Log.i("app_log", "立即购买02-----");
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        Intent intent1 = new Intent(this, OrderConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("productInfo", ProductInfo);
                        bundle.putString("activity_id", activity_id);
                        intent1.putExtras(bundle);
                        startActivityForResult(intent1, 0);
                        finish();
                    }
                    break;
                case 1://加入购物栏
                    Log.i("app_log", "加入购物兜02+++++++");
                    if (is_selected_stock == 0) {
                        ShowDoTools.showTextToast(this, "该型号库存为0");
                    } else if (is_selected_stock < count) {
                        ShowDoTools.showTextToast(this, "选择的购买数量不能够大于库存的数量");
                    } else {
                        if (!isScekill) {
                            ShowHttpHelper.getInstance().AddShoppingCart(this, handler, Constants.loginMsg.getAuth_token(), circlebuyMsg.getOrder_id(), count,
                                    is_selected_type_id, 0, activity_id);
                        } else {
                            ShowHttpHelper.getInstance().AddShoppingCart(this, handler, Constants.loginMsg.getAuth_token(), circlebuyMsg.getOrder_id(), count,
                                    is_selected_type_id, 1, activity_id);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the spec list, gives the adapter mHandle so selections are reported as message 1, and
     * preselects a model.
     */
    private void ModelInfo(List<ModelListMsg> itemModel) {
        skuAdatper = new SkuAdatper(this, itemModel, mHandle);
        sexangleView.setAdapter(skuAdatper);
        sexangleView.setDividerHeight(20);
        sexangleView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int pos, long id) {
                // Marks the tapped item, then clamps the quantity to that model's stock. Example:
                // stock 2 with quantity 5 shows 2, while stock 8 with quantity 5 keeps 5.
                skuAdatper.clickItem(pos);
                int product_stock = circlebuyMsg.getModellist().get(pos).getProduct_stock();
                Log.i("product_stock", "product_stock = " + product_stock);
                int num = Integer.parseInt(buy_num.getText().toString());
                Log.i("product_stock", "num = " + num);
                buy_num.setText(String.valueOf(product_stock < num ? product_stock : num));
                Log.i("product_stock", "onItemClick: " + String.valueOf(product_stock >= num ? num : product_stock));
            }
        });
        //有多个skumodel时默认选取最低价的一个,否则选取第一个
        if (null != itemModel && itemModel.size() > 1) {
            // Preselects the first model whose price equals min_price exactly (double equality).
            // If no price matches, nothing is preselected.
            double min_price = circlebuyMsg.getMin_price();
            for (int i = 0; i < circlebuyMsg.getModellist().size(); i++) {
                if (min_price == circlebuyMsg.getModellist().get(i).getProduct_price()) {
                    skuAdatper.clickItem(i);
                    break;
                }
            }
        } else {
            skuAdatper.clickItem(0);
        }
        // Returning false leaves long presses unconsumed, so they have no effect here.
        sexangleView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                return false;
            }
        });
    }
}
