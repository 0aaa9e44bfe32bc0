/*
 * Builds a post from either a video or a set of images, plus text, topics, labels, linked products
 * and a city. It uploads each file in turn and then submits the post; in edit mode it submits only
 * the text fields of an existing post. Part of the state is shared through static Constants
 * fields: selected labels, linked products, recorded video info and the cover file. onCreate
 * clears them, and a successful new post clears them again. The upload is a chain of handler
 * messages: requestToken asks for a token, reply 1 or 2 leads to upload, reply 3 moves to the next
 * index, and after the last file uploadNormal submits. Reply 100 ends the chain at any step.
 */
package galsabex.showdo.normal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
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
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.follow.weight.FlowLayout;
import galsabex.showdo.internal.di.components.DaggerShareCommonComponent;
import galsabex.showdo.media.MediaPhotoActivity;
import galsabex.showdo.media.bean.PhotoSerializable;
import galsabex.showdo.media.recorder.MediaRecorderActivity;
import galsabex.showdo.normal.adapter.NormalLabel2_1Adapter;
import galsabex.showdo.normal.adapter.ProductLinkAdapter;
import galsabex.showdo.normal.adapter.TopicFlowlayoutAdapter;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.normal.bean.NormalLabelMsg2_1;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.normal.listener.MyProductActivity;
import galsabex.showdo.normal.listener.MyTopicAcitvity;

/**
 * 发布日常: 拍 (或导入) 一段视频或选几张图片, 填标题, 描述, 话题, 标签, 关联商品和位置, 文件逐个经七牛上传
 * (qiniu/get_up_token 取凭证), 全部传完后调用 user/upload_normal_video.
 * edit_flag 为 1 时是编辑已发布的日常 (normal_video_id), 不能换视频图片, 提交 product/edit_normal_video_title.
 */
public class NormalPublishActivity extends ShowBaseActivity implements AMapLocationListener {

    /**
     * Request codes that route each picker's result to its case in onActivityResult.
     */
    private static final int REQUEST_RECORDER = 10;
    private static final int REQUEST_PHOTO = 11;
    private static final int REQUEST_PRODUCT = 101;
    private static final int REQUEST_TOPIC = 102;
    private static final int REQUEST_MAP = 103;

    private NormalPublishActivity context;
    private ImageView normal_publish_cover;
    private TextView normal_publish_media_text;
    private TextView normal_publish_submit;
    private EditText normal_publish_title;
    private EditText normal_publish_content;
    private FlowLayout normal_publish_topics;
    private TextView normal_publish_location;

    /**
     * 1 means edit mode for normal_video_id: the media pickers are hidden and publish sends only
     * the editable fields.
     */
    private int edit_flag = 0;
    private String normal_video_id;
    /** 选中的图片 (file:// 路径) */
    private List<String> photoList = new ArrayList<>();
    /** 录制或导入的视频 */
    private File videoFile;
    /** 话题, 最后一项是 "添加话题" 按钮 */
    private List<String> topicList = new ArrayList<>();
    private TopicFlowlayoutAdapter topicAdapter;
    private NormalLabel2_1Adapter labelAdapter;
    private ProductLinkAdapter productAdapter;
    /**
     * City from the last usable location fix, or empty. An empty value is shown as no location and
     * sent as an empty string.
     */
    private String mCity = "";

    /** 要上传的文件和它们在七牛的 key, 视频发布时 0 是视频, 1 是封面 */
    private List<File> uploadFiles = new ArrayList<>();
    /**
     * Filled slot by slot in requestToken, parallel to uploadFiles. Its length is fixed by
     * prepareUploadFiles.
     */
    private String[] uploadKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_publish);
        DaggerShareCommonComponent.builder().applicationComponent(getApplicationComponent())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit())).build().inject(this);
        context = this;
        edit_flag = getIntent().getIntExtra("edit_flag", 0);
        normal_video_id = getIntent().getStringExtra("normal_video_id");

        normal_publish_cover = (ImageView) findViewById(R.id.normal_publish_cover);
        normal_publish_media_text = (TextView) findViewById(R.id.normal_publish_media_text);
        normal_publish_submit = (TextView) findViewById(R.id.normal_publish_submit);
        normal_publish_title = (EditText) findViewById(R.id.normal_publish_title);
        normal_publish_content = (EditText) findViewById(R.id.normal_publish_content);
        normal_publish_topics = (FlowLayout) findViewById(R.id.normal_publish_topics);
        normal_publish_location = (TextView) findViewById(R.id.normal_publish_location);

        // 上一次发布留下的选择不带进来
        Constants.labels.clear();
        Constants.serializableList.clear();
        Constants.info = null;

        String topic_name = getIntent().getStringExtra("topic_name");
        if (topic_name != null && !"".equals(topic_name)) {
            topicList.add(topic_name);
        }
        // The add-topic entry must stay the last element, because getTopicName skips the last
        // index and REQUEST_TOPIC inserts before it.
        topicList.add(getString(R.string.add_topic));
        // The adapter is given the handler, whose case 6 opens the topic picker and case 7 removes
        // the topic at arg1.
        topicAdapter = new TopicFlowlayoutAdapter(topicList, context, handler);
        normal_publish_topics.setMyAdapter(topicAdapter);

        labelAdapter = new NormalLabel2_1Adapter(context, new ArrayList<NormalLabelMsg2_1.ListBean>());
        ((GridView) findViewById(R.id.normal_publish_labels)).setAdapter(labelAdapter);
        // The product adapter is handed the shared Constants.serializableList itself, and each
        // change to that list is followed by updateData.
        productAdapter = new ProductLinkAdapter(context, handler, Constants.serializableList);
        ((ListView) findViewById(R.id.normal_publish_products)).setAdapter(productAdapter);

        initClick();
        startLoc();
        // Labels load in both modes. The reply reaches successData under the tag LABEL_LSIT, which
        // must match the case there exactly.
        Map<String, Object> map = getParamMap("2.1.0", "product/get_all_labels", new HashMap<String, Object>());
        mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_LSIT");
        // In edit mode the media area is hidden, and the post's current content is fetched so its
        // title, text, products and topics start filled in.
        if (edit_flag == 1) {
            findViewById(R.id.normal_publish_media).setVisibility(View.GONE);
            Map<String, Object> params = new HashMap<>();
            params.put("normal_video_id", normal_video_id);
            params.put("haowu_state", 0);
            map = getParamMap("2.8.1", "product/normal_video_detail", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "NORMAL_VIDEO_DETAIL");
        }
    }

    private void initClick() {
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.normal_publish_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 封面由预览页的 CoverAdapter 写入 Constants.UP_FILE
                Constants.UP_FILE = null;
                startActivityForResult(new Intent(context, MediaRecorderActivity.class), REQUEST_RECORDER);
            }
        });
        findViewById(R.id.normal_publish_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection is passed in so the picker starts from it. Its result
                // replaces photoList entirely.
                PhotoSerializable photoSerializable = new PhotoSerializable();
                photoSerializable.setList(photoList);
                Intent intent = new Intent(context, MediaPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("imgSelect", photoSerializable);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_PHOTO);
            }
        });
        findViewById(R.id.normal_publish_add_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, MyProductActivity.class), REQUEST_PRODUCT);
            }
        });
        normal_publish_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, NormalMapDialog.class), REQUEST_MAP);
            }
        });
        normal_publish_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * 只用基站/WiFi 定位一次, 结果里的城市作为发布位置.
     */
    private void startLoc() {
        LocationManagerProxy locationManagerProxy = LocationManagerProxy.getInstance(this);
        locationManagerProxy.requestLocationData("lbs", -1, 15, this);
        locationManagerProxy.setGpsEnable(false);
    }

    private void showLocation() {
        // An empty city shows the no-location text, and the same empty value is what gets sent.
        normal_publish_location.setText("".equals(mCity) ? "不显示位置" : mCity);
    }

    private void publish() {
        String title = normal_publish_title.getText().toString().trim();
        // The checks run in order: media (skipped in edit mode), then an empty title, then a title
        // longer than 80 chars. The first failing check shows its toast and nothing is sent.
        if (edit_flag != 1 && videoFile == null && photoList.size() == 0) {
            ShowDoTools.showTextToast(context, "请添加视频或图片");
        } else if (title.isEmpty()) {
            ShowDoTools.showTextToast(context, "标题不能为空");
        } else if (title.length() > 80) {
            ShowDoTools.showTextToast(context, "标题不能超过40个字");
        } else if (edit_flag == 1) {
            // Submit stays disabled until reply 4 or 100 enables it again.
            normal_publish_submit.setEnabled(false);
            // Edit mode uploads nothing. getContentJson therefore carries only the text block,
            // since it ignores uploadKeys when edit_flag is 1.
            ShowHttpHelperNew.getInstance().edit_normal_video_title(context, handler, Constants.loginMsg.getAuth_token(), normal_video_id,
                    title, null, getContentJson(), getLabels(), getProductLinks(), mCity, getTopicName(), 4);
        } else {
            normal_publish_submit.setEnabled(false);
            // Files and key slots must be prepared before requestToken(0) indexes them.
            prepareUploadFiles();
            ShowDoTools.showProgressDialog(context, "文件上传中...");
            requestToken(0);
        }
    }

    /**
     * 视频: 视频文件和封面 (预览页选的, 没有就取视频第一帧); 图片: 每张图片.
     */
    private void prepareUploadFiles() {
        // Cleared each time, so a retry after a failure rebuilds the list from the current
        // selection.
        uploadFiles.clear();
        if (videoFile != null) {
            uploadFiles.add(videoFile);
            File cover = Constants.UP_FILE;
            // A missing or deleted preview cover falls back to a frame taken from the video. If
            // that also fails, only the video is uploaded and uploadKeys has length 1.
            if (cover == null || !cover.exists()) {
                cover = makeVideoCover(videoFile);
            }
            if (cover != null) {
                uploadFiles.add(cover);
            }
        } else {
            for (String path : photoList) {
                uploadFiles.add(new File(path.replace("file://", "")));
            }
        }
        // One key slot per file, e.g. 2 for a video plus its cover, or 3 for three images.
        uploadKeys = new String[uploadFiles.size()];
    }

    private File makeVideoCover(File video) {
        // Returns null when no thumbnail can be made, and the caller then treats the video as
        // having no cover.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        try {
            File dir = ShowDoApplication.getInstance().getCacheDir("/cover");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Named by the current time in milliseconds, so repeated covers do not overwrite each
            // other.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 80. Any write failure lands in the catch and returns
            // null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file;
        } catch (Exception e) {
            Log.i("app_log", "NormalPublishActivity 生成封面失败: " + e);
            return null;
        }
    }

    /**
     * 第 position 个文件的 key 和上传凭证. 视频走 upToken (回 2), 图片走 getUpToken (回 1).
     */
    private void requestToken(int position) {
        // The key keeps the file's extension from the last dot, so "VID_1.mp4" at position 0 ends
        // in "_0.mp4". A name without a dot gets no suffix.
        String name = uploadFiles.get(position).getName();
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
        // The position in the key keeps the keys of one batch distinct even when they are made in
        // the same millisecond.
        String key = "normal/" + Constants.loginMsg.getUser_id() + "_" + System.currentTimeMillis() + "_" + position + suffix;
        uploadKeys[position] = key;
        // Only the video at position 0 uses upToken, and its reply (2) carries no index, so case 2
        // uploads position 0. Covers and images pass their position, and case 1 reads it back from
        // arg1.
        if (videoFile != null && position == 0) {
            ShowHttpHelper.getInstance().upToken(context, handler, Constants.loginMsg.getAuth_token(), key);
        } else {
            ShowHttpHelper.getInstance().getUpToken(context, handler, key, 1, position);
        }
    }

    private void upload(String tokenJson, int position) {
        // An empty token stops the chain with an error instead of starting an upload.
        String token = ShowParser.getInstance().parseUpToken(tokenJson);
        if (token.isEmpty()) {
            uploadFailed("获取上传凭证失败");
        } else {
            // Reply 3 carries the position in arg1, so the handler can move on to the next file.
            ShowHttpHelper.getInstance().QNUpload(context, handler, uploadFiles.get(position), uploadKeys[position], token, 3, position);
        }
    }

    /**
     * Shared end of every failed step: closes the dialog and lets the user submit again, keeping
     * the selection.
     */
    private void uploadFailed(String message) {
        ShowDoTools.dismissprogressDialog();
        ShowDoTools.showTextToast(context, message);
        normal_publish_submit.setEnabled(true);
    }

    /**
     * 全部文件传完后发布.
     */
    private void uploadNormal() {
        // For a video, key 0 is the video and key 1, when present, is the cover. For images, the
        // first image key doubles as the cover header: with three images the cover is
        // uploadKeys[0] and normal_video_qn is empty.
        String normal_video_qn = videoFile != null ? uploadKeys[0] : "";
        String normal_cover_header = videoFile != null ? (uploadKeys.length > 1 ? uploadKeys[1] : "") : uploadKeys[0];
        ShowHttpHelperNew.getInstance().uploadNormalVideo(context, handler, Constants.loginMsg.getAuth_token(), normal_video_qn,
                normal_cover_header, normal_publish_title.getText().toString().trim(), getContentJson(), getLabels(),
                getProductLinks(), getTopicName(), mCity);
    }

    /**
     * 内容块, 字段同详情 list: type 1 文字 (text), 2 图片 (normal_imageurl_key), 3 视频 (normal_video_key).
     */
    private String getContentJson() {
        // Example: the text "hi" with two uploaded images gives a text block followed by two type
        // 2 blocks holding key 0 and key 1.
        JSONArray array = new JSONArray();
        String content = normal_publish_content.getText().toString().trim();
        if (!content.isEmpty()) {
            JSONObject text = new JSONObject();
            text.put("type", "1");
            text.put("text", content);
            array.add(text);
        }
        // Media blocks are added only once an upload has filled uploadKeys, and never in edit
        // mode.
        if (uploadKeys != null && edit_flag != 1) {
            if (videoFile != null) {
                JSONObject video = new JSONObject();
                video.put("type", "3");
                video.put("normal_video_key", uploadKeys[0]);
                if (uploadKeys.length > 1) {
                    video.put("normal_video_head_imageurl", uploadKeys[1]);
                }
                array.add(video);
            } else {
                for (String key : uploadKeys) {
                    JSONObject image = new JSONObject();
                    image.put("type", "2");
                    image.put("normal_imageurl_key", key);
                    array.add(image);
                }
            }
        }
        return array.toJSONString();
    }

    /**
     * Joins the shared selected label ids with commas, e.g. [3, 7] gives "3,7". No labels give an
     * empty string.
     */
    private String getLabels() {
        StringBuilder labels = new StringBuilder();
        for (Integer label : Constants.labels) {
            if (labels.length() > 0) {
                labels.append(",");
            }
            labels.append(label);
        }
        return labels.toString();
    }

    /**
     * Each linked product contributes only its id, source and url.
     */
    private String getProductLinks() {
        JSONArray array = new JSONArray();
        for (NormalMsg.InternalProductsBean bean : Constants.serializableList) {
            JSONObject product = new JSONObject();
            product.put("product_id", bean.getProduct_id());
            product.put("product_source", bean.getProduct_source());
            product.put("product_url", bean.getProduct_url());
            array.add(product);
        }
        return array.toJSONString();
    }

    /**
     * 话题以逗号分隔, 不含 "添加话题" 按钮.
     */
    private String getTopicName() {
        StringBuilder topics = new StringBuilder();
        // Stops one short of the end to leave out the add-topic entry. With only that entry, the
        // result is empty.
        for (int i = 0; i < topicList.size() - 1; i++) {
            if (topics.length() > 0) {
                topics.append(",");
            }
            topics.append(topicList.get(i));
        }
        return topics.toString();
    }

    /**
     * Single dispatch point for network replies and adapter events; msg.what selects the step.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ReturnMsgModel result;
            switch (msg.what) {
                case 0:
                    // user/upload_normal_video 的结果
                    ShowDoTools.dismissprogressDialog();
                    normal_publish_submit.setEnabled(true);
                    result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, result.getMessage());
                    // Success clears the shared selections so the next publish screen starts
                    // empty, then returns result 1 to the caller.
                    if (result.getCode() == 0) {
                        Constants.labels.clear();
                        Constants.serializableList.clear();
                        Constants.info = null;
                        setResult(1);
                        finish();
                    }
                    break;
                case 1:
                    // Token reply for a cover or an image; arg1 is its position.
                    upload(msg.obj.toString(), msg.arg1);
                    break;
                case 2:
                    // Token reply for the video, which is always at position 0.
                    upload(msg.obj.toString(), 0);
                    break;
                case 3:
                    // 七牛上传完一个文件: 接着传下一个, 全部传完就发布
                    int next = msg.arg1 + 1;
                    if (next < uploadFiles.size()) {
                        requestToken(next);
                    } else {
                        uploadNormal();
                    }
                    break;
                case 4:
                    // product/edit_normal_video_title 的结果
                    ShowDoTools.dismissprogressDialog();
                    normal_publish_submit.setEnabled(true);
                    result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, result.getMessage());
                    // Unlike a new post, this does not clear the shared selections; the next
                    // onCreate clears them.
                    if (result.getCode() == 0) {
                        setResult(1);
                        finish();
                    }
                    break;
                case 6:
                    startActivityForResult(new Intent(context, MyTopicAcitvity.class), REQUEST_TOPIC);
                    break;
                case 7:
                    // arg1 is the index to remove. setMyAdapter is called again to redraw the flow
                    // layout.
                    topicList.remove(msg.arg1);
                    normal_publish_topics.setMyAdapter(topicAdapter);
                    break;
                case 100:
                    uploadFailed(msg.obj.toString());
                    break;
                case 101:
                    // Only redraws the product list from the shared list.
                    productAdapter.updateData();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_RECORDER:
                // Needs both result 1 and the recorded info in Constants.info. Choosing a video
                // drops any chosen images, since a post carries only one kind of media.
                if (resultCode == 1 && Constants.info != null) {
                    videoFile = new File(Constants.info.getPath());
                    photoList.clear();
                    normal_publish_media_text.setText("视频");
                    File cover = Constants.UP_FILE;
                    if (cover != null && cover.exists()) {
                        // The preview cover is shown if one exists. Otherwise the cover view is
                        // left as it was, and a frame is taken at publish time.
                        ImageLoader.getInstance().displayImage("file://" + cover.getPath(), normal_publish_cover);
                    }
                }
                break;
            case REQUEST_PHOTO:
                if (resultCode == 1 && data != null && data.getExtras() != null) {
                    PhotoSerializable photoSerializable = data.getExtras().getParcelable("imgSelect");
                    if (photoSerializable != null && photoSerializable.getList() != null && photoSerializable.getList().size() > 0) {
                        // A non-empty selection is copied into a new list and drops any video. An
                        // empty one leaves the current media unchanged.
                        photoList = new ArrayList<>(photoSerializable.getList());
                        videoFile = null;
                        normal_publish_media_text.setText(photoList.size() + "张图片");
                        ImageLoader.getInstance().displayImage(photoList.get(0), normal_publish_cover);
                    }
                }
                break;
            case REQUEST_PRODUCT:
                // 选中商品时结果为 0 并带 "serializable", 直接返回时为 1
                if (resultCode == 0 && data != null && data.getExtras() != null) {
                    NormalMsg.InternalProductsBean product = data.getExtras().getParcelable("serializable");
                    if (product != null) {
                        // Appended to the shared list that getProductLinks sends. The same product
                        // picked twice appears twice.
                        Constants.serializableList.add(product);
                        productAdapter.updateData();
                    }
                }
                break;
            case REQUEST_TOPIC:
                if (resultCode == 0 && data != null) {
                    String topic_name = data.getStringExtra("topic_name");
                    // Duplicates are ignored. A new topic goes just before the add-topic entry,
                    // e.g. [A, add] becomes [A, B, add].
                    if (topic_name != null && !topicList.contains(topic_name)) {
                        topicList.add(topicList.size() - 1, topic_name);
                        normal_publish_topics.setMyAdapter(topicAdapter);
                    }
                }
                break;
            case REQUEST_MAP:
                // 1315 clears the location. 1316 shows a waiting text and asks for a new fix,
                // which onLocationChanged then shows. Other codes change nothing.
                if (resultCode == 1315) {
                    mCity = "";
                    showLocation();
                } else if (resultCode == 1316) {
                    normal_publish_location.setText("定位中...");
                    startLoc();
                }
                break;
        }
    }

    @Override
    public void successData(String response, Object tag) {
        super.successData(response, tag);
        switch ((String) tag) {
            case "LABEL_LSIT":
                NormalLabelMsg2_1 labels = GsonUtils.changeGsonToBean(response, NormalLabelMsg2_1.class);
                if (labels != null && labels.getCode() == 0) {
                    labelAdapter.setData(labels.getList());
                }
                break;
            case "NORMAL_VIDEO_DETAIL":
                NormalDetailMsg detail = GsonUtils.changeGsonToBean(response, NormalDetailMsg.class);
                if (detail != null && detail.getCode() == 0) {
                    normal_publish_title.setText(detail.getTitle());
                    // The text and linked products are sent back with the edit, so they start as the post has them.
                    if (detail.getList() != null) {
                        for (NormalDetailMsg.ListBean block : detail.getList()) {
                            // Only type 1 blocks are text. If there are several, the last one
                            // wins.
                            if ("1".equals(block.getType())) {
                                normal_publish_content.setText(block.getText());
                            }
                        }
                    }
                    // Products are read from the raw response field internal_products, not from
                    // the bean, and appended to the shared list that onCreate emptied.
                    Constants.serializableList.addAll(GsonUtils.fromJsonList(
                            JSONObject.parseObject(response).getString("internal_products"), NormalMsg.InternalProductsBean.class));
                    productAdapter.updateData();
                    if (detail.getNormal_topics() != null) {
                        // Existing topics go at the front, so the add-topic entry stays last.
                        topicList.addAll(0, detail.getNormal_topics());
                        normal_publish_topics.setMyAdapter(topicAdapter);
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only when it exists, reports error code 0 and has a city. Otherwise the
        // previous city, empty at first, is shown.
        if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0 && amapLocation.getCity() != null) {
            mCity = amapLocation.getCity();
        }
        showLocation();
    }

    /**
     * Required by the listener interface; only the AMapLocation overload is used.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
