/*
 * Runs a product form through a fixed order: it loads categories (and, in edit mode, the product's
 * details), validates on publish, obtains a product id for a new item, uploads each new image in
 * turn, then submits. The chain runs through handler messages. imageKeys.size() serves as the
 * index of the next image to upload, so keys must be added strictly in order. The chosen category
 * id lives in the static sort_str, which is shared with SortAdapter and reset in onCreate. Replies
 * that end an attempt close the progress dialog, and failures enable the publish button again.
 */
package galsabex.showdo.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.product.adapter.SortAdapter;
import galsabex.showdo.product.bean.AddProductType;
import galsabex.showdo.product.bean.AddStandardModel;
import galsabex.showdo.product.bean.ProductDetailMsgNew;

/**
 * 发布商品（edit_flag 为 1 时编辑 edit_product_id 这件商品）：图片、名称、描述、分类、价格与库存或多个规格、
 * 运费、转发佣金。发布时先取商品 id，再逐张上传图片到七牛，最后提交；成功后以结果码 1 返回（新发布时带 from_add_product_flag 1）。
 */
public class AddProductActivity extends ShowBaseActivity {

    /** 选中的分类 id（SortAdapter 读写） */
    public static String sort_str = "";

    private EditText add_product_name, add_product_description, add_product_price, add_product_stock,
            add_product_delivery, add_product_forward;
    private TextView add_product_sort;
    private RecyclerView add_product_sort_list;
    private LinearLayout add_product_images, add_product_standards;
    private SortAdapter sortAdapter;
    private List<AddProductType.ListBean> sortList = new ArrayList<>();
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Keys of the new images uploaded so far, in order. Its size is the position of the next
     * upload.
     */
    private List<String> imageKeys = new ArrayList<>();
    /** 编辑时这件商品已有的图片，随新图一起提交 */
    private List<String> keptImages = new ArrayList<>();
    /**
     * 1 when editing an existing product: product_id comes from the intent instead of being
     * created, and new images are optional.
     */
    private int edit_flag;
    private String product_id;
    private String topic_name;
    /**
     * Encoded specs from buildSpecs, kept between publish and the final submit.
     */
    private String specs;

    /**
     * Handles category taps and each reply of the publish chain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1111://选中分类
                    // msg.obj is shown as the category name, and the list is hidden and redrawn.
                    add_product_sort.setText(String.valueOf(msg.obj));
                    add_product_sort_list.setVisibility(View.GONE);
                    sortAdapter.notifyDataSetChanged();
                    break;
                case 1://商品 id
                    ShowDoTools.dismissprogressDialog();
                    ReturnMsgModel idMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (idMsg.getCode() == 0) {
                        // The new id must exist before uploading, because it is part of every
                        // image key.
                        product_id = idMsg.getProduct_id();
                        uploadNext();
                    } else {
                        findViewById(R.id.add_product_publish).setEnabled(true);
                        ShowDoTools.showTextToast(AddProductActivity.this, idMsg.getMessage());
                    }
                    break;
                case 10://七牛上传 token
                    // arg1 is the image's position. The upload's completion reply, 11, is posted
                    // to this same handler.
                    String token = ShowParser.getInstance().parseUpToken(msg.obj.toString());
                    ShowHttpHelper.getInstance().QNUpload_Add_Product(AddProductActivity.this, this,
                            imageFiles.get(msg.arg1), imageKey(msg.arg1), token, 11, msg.arg1);
                    break;
                case 11://一张图片上传完成
                    // msg.obj holds the uploaded key. Adding it advances the position that
                    // uploadNext reads.
                    imageKeys.add(String.valueOf(msg.obj));
                    uploadNext();
                    break;
                case 0://发布结果
                case 998://编辑结果
                    ShowDoTools.dismissprogressDialog();
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        ShowDoTools.showTextToast(AddProductActivity.this, edit_flag == 1 ? "修改成功" : "发布成功");
                        if (edit_flag == 1) {
                            setResult(1);
                        } else {
                            // 1：发布后转到商品管理（0 为留在原页）
                            Intent data = new Intent();
                            data.putExtra("from_add_product_flag", 1);
                            setResult(1, data);
                        }
                        finish();
                    } else {
                        findViewById(R.id.add_product_publish).setEnabled(true);
                        ShowDoTools.showTextToast(AddProductActivity.this, result.getMessage());
                    }
                    break;
                // 100 carries an error text from any step. It stops the chain and lets the user
                // try again, keeping the images.
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    findViewById(R.id.add_product_publish).setEnabled(true);
                    ShowDoTools.showTextToast(AddProductActivity.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Reset because the static value would otherwise carry over a category from an earlier
        // screen.
        sort_str = "";
        edit_flag = getIntent().getIntExtra("edit_flag", 0);
        product_id = getIntent().getStringExtra("edit_product_id");
        topic_name = getIntent().getStringExtra("topic_name");
        add_product_name = (EditText) findViewById(R.id.add_product_name);
        add_product_description = (EditText) findViewById(R.id.add_product_description);
        add_product_price = (EditText) findViewById(R.id.add_product_price);
        add_product_stock = (EditText) findViewById(R.id.add_product_stock);
        add_product_delivery = (EditText) findViewById(R.id.add_product_delivery);
        add_product_forward = (EditText) findViewById(R.id.add_product_forward);
        add_product_sort = (TextView) findViewById(R.id.add_product_sort);
        add_product_sort_list = (RecyclerView) findViewById(R.id.add_product_sort_list);
        add_product_images = (LinearLayout) findViewById(R.id.add_product_images);
        add_product_standards = (LinearLayout) findViewById(R.id.add_product_standards);
        ((TextView) findViewById(R.id.add_product_title)).setText(edit_flag == 1 ? "编辑商品" : "发布商品");
        sortAdapter = new SortAdapter(sortList, this, handler);
        add_product_sort_list.setLayoutManager(new GridLayoutManager(this, 2));
        add_product_sort_list.setAdapter(sortAdapter);
        findViewById(R.id.add_product_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_product_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_product_sort_list.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.add_product_add_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds an empty spec row. buildSpecs reads the rows in order, and a row
                // added here has no tag, so its type_id goes out as null.
                add_product_standards.addView(LayoutInflater.from(AddProductActivity.this)
                        .inflate(R.layout.item_add_standard, add_product_standards, false));
            }
        });
        findViewById(R.id.add_product_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
                picture.setType("image/*");
                // Request code 1 is the one onActivityResult accepts.
                startActivityForResult(picture, 1);
            }
        });
        findViewById(R.id.add_product_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = ShowDoApplication.getInstance().getParamMap("2.1.0", "product/product_type", params);
        mPresenter.startRequest(map, ERetrofitType.POST, "PRODUCT_TYPE");
        // Edit mode also fetches the product's details, with is_edit set to 1, to fill the form.
        if (edit_flag == 1) {
            Map<String, Object> detail = new HashMap<>();
            detail.put("product_id", product_id);
            detail.put("is_edit", "1");
            detail.put("auth_token", Constants.loginMsg.getAuth_token());
            mPresenter.startRequest(ShowDoApplication.getInstance().getParamMap("2.8.0", "product/product_detail", detail),
                    ERetrofitType.POST, "PRODUCT_DETAIL");
        }
    }

    @Override
    public void successData(String json, Object tag) {
        if ("PRODUCT_TYPE".equals(tag)) {
            AddProductType type = JSON.parseObject(json, AddProductType.class);
            if (type != null && type.getCode() == 0) {
                sortList.clear();
                sortList.addAll(type.getList());
                sortAdapter.notifyDataSetChanged();
            }
        } else if ("PRODUCT_DETAIL".equals(tag)) {
            ProductDetailMsgNew detail = GsonUtils.changeGsonToBean(json, ProductDetailMsgNew.class);
            if (detail != null && detail.getCode() == 0) {
                showProduct(detail);
            }
        }
    }

    /** 编辑：填入这件商品现有的内容（单一规格填价格和库存，多个规格各占一行，行上记着 type_id）。 */
    private void showProduct(ProductDetailMsgNew detail) {
        add_product_name.setText(detail.getProduct_name());
        add_product_description.setText(detail.getProduct_description());
        add_product_delivery.setText(detail.getProduct_delivery_price());
        add_product_forward.setText(detail.getForward_charge());
        // The stored category id is set directly, so publish's category check passes without a new
        // tap.
        sort_str = detail.getSystem_type_id();
        if (detail.getClassification() != null) {
            add_product_sort.setText(detail.getClassification().getClassification_name());
        }
        sortAdapter.notifyDataSetChanged();
        List<ProductDetailMsgNew.ProductTypeBean> types = detail.getProduct_type();
        // A single spec with no name means the product has no spec rows. Its price and stock go
        // into the plain fields, and its type_id is kept on the price field's tag for buildSpecs.
        if (types != null && types.size() == 1 && TextUtils.isEmpty(types.get(0).getType_name())) {
            add_product_price.setText(types.get(0).getType_price());
            add_product_stock.setText(types.get(0).getStock());
            add_product_price.setTag(types.get(0).getType_id());
        } else if (types != null) {
            for (ProductDetailMsgNew.ProductTypeBean type : types) {
                View row = LayoutInflater.from(this).inflate(R.layout.item_add_standard, add_product_standards, false);
                ((EditText) row.findViewById(R.id.standard_type)).setText(type.getType_name());
                ((EditText) row.findViewById(R.id.standard_price)).setText(type.getType_price());
                ((EditText) row.findViewById(R.id.standard_count)).setText(type.getStock());
                // The tag keeps the spec's type_id, so buildSpecs sends it back with this row.
                row.setTag(type.getType_id());
                add_product_standards.addView(row);
            }
        }
        if (detail.getVideo_image_list() != null) {
            for (CacheBean.ListBean.VideoImageBean image : detail.getVideo_image_list()) {
                // Entries of type 1 are skipped. The rest are shown, and their urls are sent again
                // ahead of the new images.
                if (!"1".equals(image.getType())) {
                    keptImages.add(image.getImage_url());
                    ImageLoader.getInstance().displayImage(image.getImage_url(), addImageView());
                }
            }
        }
    }

    /** 检查填写的内容，通过后开始发布。 */
    private void publish() {
        String name = add_product_name.getText().toString().trim();
        if (name.isEmpty()) {
            ShowDoTools.showTextToast(this, "请填写商品名称");
            return;
        }
        if (sort_str == null || sort_str.isEmpty()) {
            ShowDoTools.showTextToast(this, "请选择商品分类");
            return;
        }
        // In edit mode the kept images are enough, so no new image is required.
        if (edit_flag != 1 && imageFiles.isEmpty()) {
            ShowDoTools.showTextToast(this, "请添加商品图片");
            return;
        }
        specs = buildSpecs();
        if (specs == null) {
            ShowDoTools.showTextToast(this, "请填写价格和库存");
            return;
        }
        ShowDoTools.showProgressDialog(this, "发布中");
        // Each reply closes the dialog, so the button itself waits for the result.
        findViewById(R.id.add_product_publish).setEnabled(false);
        // Cleared so a retry uploads every new image again, starting from position 0.
        imageKeys.clear();
        // Edit mode already has product_id, so it goes straight to uploading.
        if (edit_flag == 1) {
            uploadNext();
        } else {
            ShowHttpHelper.getInstance().createProductId(this, handler, Constants.loginMsg.getAuth_token());
        }
    }

    /** 规格：有规格行时每行一个，否则为单一规格；有空项时为 null。 */
    private String buildSpecs() {
        // Spec rows, when there are any, take precedence, and the plain price and stock fields are
        // then ignored.
        if (add_product_standards.getChildCount() == 0) {
            String price = add_product_price.getText().toString().trim();
            String count = add_product_stock.getText().toString().trim();
            if (price.isEmpty() || count.isEmpty()) {
                return null;
            }
            // No tag means a new single spec, encoded by codePublishSingle. A tag means the
            // existing single spec, which is sent with its type_id.
            if (add_product_price.getTag() == null) {
                return ShowParser.getInstance().codePublishSingle(price, count, "");
            }
            AddStandardModel single = new AddStandardModel();
            single.setType("");
            single.setPrice(price);
            single.setCount(count);
            single.setType_id((String) add_product_price.getTag());
            return ShowParser.getInstance().codePublishProduct(Collections.singletonList(single));
        }
        List<AddStandardModel> standards = new ArrayList<>();
        for (int i = 0; i < add_product_standards.getChildCount(); i++) {
            View row = add_product_standards.getChildAt(i);
            AddStandardModel model = new AddStandardModel();
            model.setType(((EditText) row.findViewById(R.id.standard_type)).getText().toString().trim());
            model.setPrice(((EditText) row.findViewById(R.id.standard_price)).getText().toString().trim());
            model.setCount(((EditText) row.findViewById(R.id.standard_count)).getText().toString().trim());
            model.setType_id((String) row.getTag());
            // Any row with an empty name, price or count rejects all the specs, so a blank extra
            // row blocks publishing.
            if (model.getType().isEmpty() || model.getPrice().isEmpty() || model.getCount().isEmpty()) {
                return null;
            }
            standards.add(model);
        }
        return ShowParser.getInstance().codePublishProduct(standards);
    }

    /** 新图编号接在已有图片之后，不会用到已有图片的 key。 */
    private String imageKey(int position) {
        // With 2 kept images, the first new image (position 0) gets index 2 in its key. Every key
        // ends in .jpg whatever the source format.
        return "product/" + Constants.loginMsg.getUser_id() + "_" + product_id + "_" + (keptImages.size() + position) + ".jpg";
    }

    /** 上传下一张图片；全部上传后提交商品。 */
    private void uploadNext() {
        // The count of finished uploads is the next position, e.g. 2 after two of three images.
        int next = imageKeys.size();
        if (next < imageFiles.size()) {
            ShowHttpHelper.getInstance().getUpToken(this, handler, imageKey(next), 10, next);
            return;
        }
        // Kept urls come first, then the new keys in upload order.
        JSONArray images = new JSONArray();
        images.addAll(keptImages);
        images.addAll(imageKeys);
        // Empty delivery and forward fields are sent as 0.
        String delivery = numberOrZero(add_product_delivery);
        String forward = numberOrZero(add_product_forward);
        String description = add_product_description.getText().toString();
        String name = add_product_name.getText().toString().trim();
        if (edit_flag == 1) {
            ShowHttpHelperNew.getInstance().edit_product(this, handler, Constants.loginMsg.getAuth_token(), product_id,
                    name, specs, images.toString(), delivery, description, forward, sort_str, "", topic_name);
        } else {
            // A new product parses the category as an int and the amounts as doubles. Non-numeric
            // text in these fields throws at this point.
            ShowHttpHelper.getInstance().publishProduct(this, handler, Constants.loginMsg.getAuth_token(), product_id,
                    name, Integer.parseInt(sort_str), specs, "", Double.parseDouble(delivery), description,
                    Double.parseDouble(forward), images.toString(), "", topic_name);
        }
    }

    /**
     * Trims the text and maps an empty value to "0"; any other text is returned unchanged.
     */
    private String numberOrZero(EditText editText) {
        String value = editText.getText().toString().trim();
        return value.isEmpty() ? "0" : value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that has a content URI is used. A failed copy adds nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // imageFiles.size() numbers the cache copy, so each pick on this screen gets its own
            // file name.
            File file = copyImage(data.getData(), imageFiles.size());
            if (file != null) {
                imageFiles.add(file);
                addImageView().setImageURI(Uri.fromFile(file));
            }
        }
    }

    private ImageView addImageView() {
        ImageView imageView = new ImageView(this);
        // 70 dp square thumbnails, cropped to fill.
        int size = ShowDoTools.dip2px(this, 70);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        add_product_images.addView(imageView);
        return imageView;
    }

    /** 把选中的图片复制到缓存目录，供上传。 */
    private File copyImage(Uri uri, int position) {
        // The file is named by position, e.g. add_product_0.jpg for the first pick.
        File file = new File(getCacheDir(), "add_product_" + position + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            Log.i("app_log", "图片读取失败 " + e);
            return null;
        }
    }
}
