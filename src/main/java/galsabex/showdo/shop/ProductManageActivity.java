/*
 * Lists the current user's products page by page and runs product actions. loadFirstPage and the
 * scroll listener send list requests tagged 0 and 1, and the handler replaces or extends
 * productManageMsg and passes its list to the adapter. The adapter posts message 6 with a row and
 * lock flag, which opens the action dialog. Unlist and delete replies reload page 1 on success,
 * and so does a return from the add or edit screen with result 1.
 */
package galsabex.showdo.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.shop.adapter.ProductManageAdatper;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.shop.bean.ProductManageModel;
import galsabex.showdo.shop.bean.ProductManageMsg;

/**
 * 商品管理：当前用户发布的商品，分页加载；每件商品可编辑、查看、下架、删除；右上角发布新商品。
 * is_system_message 表示从系统消息（商品上下架通知）进入。
 */
public class ProductManageActivity extends BaseUmengActivity {

    /**
     * Page size. A load that adds fewer rows than this ends paging.
     */
    private static final int ITEM_COUNT = 10;
    private ListView product_manage_list;
    private View product_manage_empty;
    private ProductManageAdatper adatper;
    private ProductManageMsg productManageMsg = new ProductManageMsg();
    private int current_page = 1;
    private boolean loading;
    private boolean no_more;
    /**
     * class_type and sort_type stay 0 in this class. They are sent with every list request, and
     * class_type is also given to the adapter.
     */
    private int class_type = 0;
    private int sort_type = 0;
    /** 当前操作的商品是否锁定（锁定中不能编辑） */
    private boolean lockedProduct;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://第一页
                    ShowDoTools.dismissprogressDialog();
                    loading = false;
                    // Replaces the whole model, dropping rows from earlier pages. updateList then
                    // hands the new list to the adapter.
                    productManageMsg = ShowParser.getInstance().parseProductManageMsg(msg.obj.toString());
                    no_more = productManageMsg.getList().size() < ITEM_COUNT;
                    adatper.updateList(productManageMsg.getList());
                    // The empty view is decided only by a first-page reply; load more never
                    // changes it.
                    product_manage_empty.setVisibility(productManageMsg.getList().isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                case 1://加载更多
                    ShowDoTools.dismissprogressDialog();
                    loading = false;
                    // Counted before parsing so the difference gives the rows just added. For
                    // example, 20 before and 26 after is 6 new rows, fewer than 10, so paging
                    // stops.
                    int before = productManageMsg.getList().size();
                    ShowParser.getInstance().LoadMoreProductManageMsg(productManageMsg, msg.obj.toString());
                    no_more = productManageMsg.getList().size() - before < ITEM_COUNT;
                    adatper.updateList(productManageMsg.getList());
                    break;
                case 6://点击商品的编辑区
                    // arg1 is used as the row position and obj as the lock flag. obj must be an
                    // Integer, or the cast throws.
                    showActions(msg.arg1, (Integer) msg.obj);
                    break;
                case 10://下架
                    // Unlist replies are parsed as DeleteMsg and read with getMsg; delete replies
                    // below use ReturnMsgModel.
                    DeleteMsg deleteMsg = ShowParser.getInstance().parseDeleteMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(ProductManageActivity.this, deleteMsg.getMsg());
                    if (deleteMsg.getCode() == 0) {
                        // Reloads page 1 instead of editing the list locally, so the rows and the
                        // paging state match the server again.
                        loadFirstPage();
                    }
                    break;
                case 8://删除
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(ProductManageActivity.this, result.getMessage());
                    if (result.getCode() == 0) {
                        loadFirstPage();
                    }
                    break;
                case 100:
                // 101 lowers current_page because the scroll listener raised it before sending.
                // For example, a failed request for page 3 returns it to 2, so the next scroll
                // asks for 3 again. 100 leaves the page number as it is.
                case 101:
                    ShowDoTools.dismissprogressDialog();
                    loading = false;
                    if (msg.what == 101) {
                        current_page--;
                    }
                    ShowDoTools.showTextToast(ProductManageActivity.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage);
        // Only logs the two entry extras; neither changes what this screen does.
        Log.i("app_log", "商品管理 is_system_message=" + getIntent().getIntExtra("is_system_message", 0)
                + " from_add_product_flag=" + getIntent().getIntExtra("from_add_product_flag", 0));
        product_manage_list = (ListView) findViewById(R.id.product_manage_list);
        product_manage_empty = findViewById(R.id.product_manage_empty);
        // Built once, with the initial empty list. Later replies supply new lists through
        // updateList.
        adatper = new ProductManageAdatper(this, productManageMsg.getList(), handler, class_type);
        product_manage_list.setAdapter(adatper);
        product_manage_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Unlike the order list, the page is raised before the request and lowered again
                // on error 101.
                if (!loading && !no_more && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    current_page++;
                    ShowHttpHelperNew.getInstance().ProductManage(ProductManageActivity.this, handler,
                            Constants.loginMsg.getAuth_token(), class_type, sort_type, current_page, ITEM_COUNT, 1);
                }
            }
        });
        findViewById(R.id.product_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.product_manage_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 20 is for a new product and 30 for an edit. Both reload the list
                // only when the result code is 1.
                startActivityForResult(new Intent(ProductManageActivity.this, AddProductActivity.class), 20);
            }
        });
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Set before sending, so a scroll during the first-page request cannot start a load more.
        loading = true;
        current_page = 1;
        ShowHttpHelperNew.getInstance().ProductManage(this, handler, Constants.loginMsg.getAuth_token(),
                class_type, sort_type, current_page, ITEM_COUNT, 0);
    }

    /** 商品的操作：编辑、查看、下架、删除；锁定中的商品不能编辑。 */
    private void showActions(int position, int is_locking) {
        // position indexes the current productManageMsg list. It must lie within that list, or get
        // throws.
        final ProductManageModel model = productManageMsg.getList().get(position);
        // Stored in a field because onAction reads it later, when an item is tapped. It holds the
        // flag of the product the dialog was opened for.
        lockedProduct = is_locking == 1;
        new AlertDialog.Builder(this).setTitle(model.getProduct_name())
                .setItems(new String[]{"编辑", "查看", "下架", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onAction(model, which);
                    }
                }).setNegativeButton(getString(R.string.cancle), null).show();
    }

    private void onAction(final ProductManageModel model, int which) {
        // which follows the dialog's item order: 0 edit, 1 view, 2 unlist, 3 delete.
        switch (which) {
            case 0:
                // A locked product shows a toast and never opens the edit screen.
                if (lockedProduct) {
                    ShowDoTools.showTextToast(this, "商品已锁定，暂不能编辑");
                } else {
                    Intent toEdit = new Intent(this, AddProductActivity.class);
                    toEdit.putExtra("edit_flag", 1);
                    // The product id is sent as a String extra, together with edit_flag 1.
                    toEdit.putExtra("edit_product_id", String.valueOf(model.getProduct_id()));
                    startActivityForResult(toEdit, 30);
                }
                break;
            case 1:
                Intent detail = new Intent(this, ProductDetailNewActivity.class);
                detail.putExtra("product_id", String.valueOf(model.getProduct_id()));
                startActivity(detail);
                break;
            case 2:
                // Unlist is sent at once, without the confirmation that delete asks for.
                ShowHttpHelper.getInstance().DelProduct(this, handler, Constants.loginMsg.getAuth_token(), model.getProduct_id());
                break;
            case 3:
                // Delete asks first; only the positive button sends remove_product, and cancel
                // does nothing.
                new AlertDialog.Builder(this).setTitle(getString(R.string.wenxintishi))
                        .setMessage("是否确认删除\"" + model.getProduct_name() + "\"?")
                        .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShowHttpHelperNew.getInstance().remove_product(handler,
                                        Constants.loginMsg.getAuth_token(), model.getProduct_id());
                            }
                        }).setNegativeButton(getString(R.string.cancle), null).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any result other than 1 leaves the list as it is.
        if ((requestCode == 20 || requestCode == 30) && resultCode == 1) {
            loadFirstPage();
        }
    }
}
