/*
 * Feeds a RecyclerView with an optional head row, a two-column list of HaoWuBean cards and an
 * optional foot row. The row layout rests on headHaoWuMsg and footHaoWuMsg: a non-null head takes
 * position 0 and shifts every bean one position down, and a non-null foot adds one trailing row
 * after the last bean. getItemCount, getItemViewType and the notify calls in setFootHaoWuMsg and
 * addHaoWuList all use this same offset, so they must change together. Binding fills the card
 * fields, or the head's fixed-ratio banner and category grid, and attaches click listeners that
 * start detail activities with the extras each screen reads.
 */
package galsabex.showdo.haowu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.CinemaTicketActivity;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.view.MyGridLayout;
import galsabex.showdo.haowu.HaoWuCategoryActivity;
import galsabex.showdo.haowu.bean.HaoWuMsg;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.topic.TopicListActivity;

/**
 * Holds one mutable bean list that the caller replaces or extends; the head and foot are tracked
 * as plain references, not list entries.
 */
public class HaoWuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Owned by the adapter: callers' lists are copied in by addAll, so later changes to the
     * caller's list do not reach it.
     */
    private List<HaoWuMsg.HaoWuBean> haoWuBeanList = new ArrayList<>();
    /**
     * When non-null, adapter position 0 is the head row and bean i sits at position i + 1.
     */
    private HaoWuMsg headHaoWuMsg;
    /**
     * Only its null-ness is read here; it decides whether one extra trailing row exists.
     */
    private HaoWuMsg footHaoWuMsg;
    /**
     * Passed as the classify_id extra when a bean card is clicked; set only by initHaoWuList.
     */
    private String category_id;


    public HaoWuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole bean list and drops any foot, then redraws everything; the head reference
     * is left as it was.
     */
    public void initHaoWuList(List<HaoWuMsg.HaoWuBean> haoWuBeanList, String category_id) {
        footHaoWuMsg = null;
        this.category_id = category_id;
        this.haoWuBeanList.clear();
        this.haoWuBeanList.addAll(haoWuBeanList);
        notifyDataSetChanged();
    }

    /**
     * No notify call follows, so a head added or removed here changes item count and positions
     * only after a later refresh such as initHaoWuList.
     */
    public void setHeadHaoWuMsg(HaoWuMsg headHaoWuMsg) {
        this.headHaoWuMsg = headHaoWuMsg;
    }

    /**
     * The foot's position is the bean count, plus one when a head exists. Example: with a head and
     * 10 beans the foot is position 11. If a foot already existed only that row is redrawn;
     * otherwise it is reported as inserted and then changed.
     */
    public void setFootHaoWuMsg(HaoWuMsg footHaoWuMsg) {
        int size;
        size = haoWuBeanList.size();
        boolean hadFoot = this.footHaoWuMsg != null;
        this.footHaoWuMsg = footHaoWuMsg;
        if (headHaoWuMsg == null) {
            if (hadFoot) {
                notifyItemChanged(size);
            } else {
                notifyItemInserted(size);
                notifyItemChanged(size);
            }
        } else {
            if (hadFoot) {
                notifyItemChanged(size + 1);
            } else {
                notifyItemInserted(size + 1);
                notifyItemChanged(size + 1);
            }
        }

    }

    /**
     * New beans go after the existing ones and before any foot. Example: with a head and 6 beans,
     * adding 4 reports insertion at positions 7 to 10.
     */
    public void addHaoWuList(List<HaoWuMsg.HaoWuBean> haoWuBeanList) {
        int size;
        size = this.haoWuBeanList.size();
        this.haoWuBeanList.addAll(size, haoWuBeanList);
        if (headHaoWuMsg == null) {
            // The range start equals the old bean count because the list had that many items
            // before addAll.
            notifyItemRangeInserted(size, haoWuBeanList.size());
            notifyItemRangeChanged(size, haoWuBeanList.size());
        } else {
            notifyItemRangeInserted(size + 1, haoWuBeanList.size());
            notifyItemRangeChanged(size + 1, haoWuBeanList.size());
        }
    }

    /**
     * View types are these constants' ordinals, so 0 means head, 1 a bean card and 2 the foot.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEAD,
        ITEM_TYPE_ITEM,
        ITEM_TYPE_FOOT
    }

    /**
     * Picks the layout by view type; a viewType that matches no constant leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {//头部
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haowu_head, parent, false);
            holder = new HaoWuHeadHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ITEM.ordinal()) {//中间布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_haowu, parent, false);
            holder = new HaoWuItemHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) {//脚布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_recycleview_bottom, parent, false);
            holder = new HaoWuFootHolder(view);
        }
        return holder;
    }

    /**
     * Only head and bean rows are bound; the foot row shows its inflated layout with nothing set
     * on it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (getItemViewType(pos) == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            setHeadItemData(holder);
        } else if (getItemViewType(pos) == ITEM_TYPE.ITEM_TYPE_ITEM.ordinal()) {
            setItemData(holder, pos);
        }
    }

    /**
     * Maps the adapter position to a bean index, sizes the square image, fills text by bean type
     * and sets the card's click target.
     */
    private void setItemData(RecyclerView.ViewHolder holder, int pos) {
        final int positionNew;
        // Without a head the position is already the bean index; with a head, position 1 is bean
        // 0.
        if (headHaoWuMsg == null) {
            positionNew = pos;
        } else {
            positionNew = pos - 1;
        }
        // Even bean indexes get 10 dp left padding, odd ones 10 dp right padding. Example: with a
        // head, position 3 gives index 2 and left padding.
        if (positionNew % 2 == 0) {
            ((HaoWuItemHolder) holder).root_layout.setPadding(ShowDoTools.dip2px(context, 10), 0, 0, 0);
        } else {
            ((HaoWuItemHolder) holder).root_layout.setPadding(0, 0, ShowDoTools.dip2px(context, 10), 0);
        }
        // Constants.WIDTH minus 40 dp, halved. Example: if WIDTH is 1080 and 40 dp converts to 120
        // px, each image is 480 px square.
        int width = (Constants.WIDTH - Utils.dip2px(context, 40)) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((HaoWuItemHolder) holder).haowu_img.getLayoutParams();
        params.height = width;
        params.width = width;
        //设置图片的相对大小
        ((HaoWuItemHolder) holder).haowu_img.setLayoutParams(params);
        // Type 1 reads the product_* fields and type 2 the normal_* fields; any other type leaves
        // the views showing whatever the recycled holder last held.
        if (haoWuBeanList.get(positionNew).getType() == 1) {
            //第一种类型
            ((HaoWuItemHolder) holder).haowu_name.setText(haoWuBeanList.get(positionNew).getProduct_title());//商品名称
            ShowDoTools.adjustLineSpace(((HaoWuItemHolder) holder).haowu_name);
            ImageLoader.getInstance().displayImage(haoWuBeanList.get(positionNew).getProduct_head_image(), ((HaoWuItemHolder) holder).haowu_img);//图片
            ((HaoWuItemHolder) holder).haowu_product_price.setText(context.getString(R.string.renminbi) + " " + Utils.jiequ_new(haoWuBeanList.get(positionNew).getProduct_price()));//商品价格
            // haowu_jiang is hidden when forward_charge is empty or parses to zero, so "0" and
            // "0.00" both hide it.
            if (TextUtils.isEmpty(haoWuBeanList.get(positionNew).getForward_charge()) || Float.parseFloat(haoWuBeanList.get(positionNew).getForward_charge()) == 0) {
                ((HaoWuItemHolder) holder).haowu_jiang.setVisibility(View.GONE);
            } else {
                ((HaoWuItemHolder) holder).haowu_jiang.setVisibility(View.VISIBLE);
            }
            ((HaoWuItemHolder) holder).third_product_jingdong.setVisibility(View.GONE);
            ((HaoWuItemHolder) holder).third_product_taobao.setVisibility(View.GONE);
            ((HaoWuItemHolder) holder).haowu_scan_num.setText(String.format(context.getString(R.string.scan_number), Utils.jiequ_wan(haoWuBeanList.get(positionNew).getProduct_views_count())));
        } else if (haoWuBeanList.get(positionNew).getType() == 2) {
            //第二种类型
            ((HaoWuItemHolder) holder).haowu_name.setText(haoWuBeanList.get(positionNew).getNormal_title());//商品名称
            ShowDoTools.adjustLineSpace(((HaoWuItemHolder) holder).haowu_name);
            ImageLoader.getInstance().displayImage(haoWuBeanList.get(positionNew).getNormal_head_image(), ((HaoWuItemHolder) holder).haowu_img);//图片
            // An empty price or exactly "0" prints 0 without Utils.jiequ_new; a value such as
            // "0.00" still goes through jiequ_new.
            if (TextUtils.isEmpty(haoWuBeanList.get(positionNew).getThird_product_price()) || "0".equals(haoWuBeanList.get(positionNew).getThird_product_price())) {
                ((HaoWuItemHolder) holder).haowu_product_price.setText(context.getString(R.string.renminbi) + " " + 0);//商品价格
            } else {
                ((HaoWuItemHolder) holder).haowu_product_price.setText(context.getString(R.string.renminbi) + " " + Utils.jiequ_new(haoWuBeanList.get(positionNew).getThird_product_price()));//商品价格
            }
            ((HaoWuItemHolder) holder).haowu_jiang.setVisibility(View.GONE);
            ((HaoWuItemHolder) holder).haowu_scan_num.setText(String.format(context.getString(R.string.scan_number), Utils.jiequ_wan(haoWuBeanList.get(positionNew).getNormal_views_count())));
        }

        ((HaoWuItemHolder) holder).root_layout.setOnClickListener(new View.OnClickListener() {
            // positionNew is captured when the row is bound, so a click uses that index into the
            // list as it is at click time.
            @Override
            public void onClick(View v) {
                if (haoWuBeanList.get(positionNew) instanceof HaoWuMsg.HaoWuBean) {
                    // Type 1 opens the product screen with product_id and type 2 the normal screen
                    // with normal_video_id; both get classify_id from category_id and haowu_state
                    // 1.
                    if (haoWuBeanList.get(positionNew).getType() == 1) {
                        //视频商品详情
                        Intent intent = new Intent(context, ProductDetailNewActivity.class);
                        intent.putExtra("classify_id", category_id);
                        intent.putExtra("haowu_state", 1);
                        intent.putExtra("product_id", haoWuBeanList.get(positionNew).getProduct_id());
                        context.startActivity(intent);
                    } else if (haoWuBeanList.get(positionNew).getType() == 2) {
                        //视频详情
                        Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                        intent.putExtra("classify_id", category_id);
                        intent.putExtra("haowu_state", 1);
                        intent.putExtra("normal_video_id", haoWuBeanList.get(positionNew).getNormal_id());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sizes the banner and category grid from Constants.WIDTH, then wires the first banner entry
     * and the category list if they are present.
     */
    private void setHeadItemData(RecyclerView.ViewHolder holder) {
        //轮播图的宽高不变，是固定的比例16/9
        int width = Constants.WIDTH - Utils.dip2px(context, 15) * 2;
        // Integer math keeps a 16:9 ratio with the fraction dropped. Example: width 1000 gives
        // height 562.
        int high = width * 9 / 16;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((HaoWuHeadHolder) holder).id_item_haowu_top_iv.getLayoutParams();
        params.width = width;
        params.height = high;
        //填充分类
        //grid_layout宽，高的设置
        int width_layout = Constants.WIDTH - Utils.dip2px(context, 30);
        // The grid spans WIDTH minus 30 dp, and its height is that width times the constant,
        // truncated by the int cast.
        int high_layout = (int) (width_layout * 0.5635838F);
        ViewGroup.LayoutParams layoutParams = ((HaoWuHeadHolder) holder).grid_layout.getLayoutParams();
        layoutParams.height = high_layout;
        layoutParams.width = width_layout;
        // Only the first banner entry is used; a null, empty or missing list leaves the banner
        // image and its click listener unset.
        if (headHaoWuMsg != null && headHaoWuMsg.getBanner_list() != null && !headHaoWuMsg.getBanner_list().isEmpty()) {
            final HaoWuMsg.BannerBean bannerBean = headHaoWuMsg.getBanner_list().get(0);
            if (bannerBean != null) {
                if (!TextUtils.isEmpty(bannerBean.getHaowu_head_img_url()))
                    ImageLoader.getInstance().displayImage(bannerBean.getHaowu_head_img_url(), ((HaoWuHeadHolder) holder).id_item_haowu_top_iv);
                ((HaoWuHeadHolder) holder).id_item_haowu_top_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty type string stays 0, which matches no case, so the click
                        // does nothing.
                        int type = 0;
                        String type_str = bannerBean.getHaowu_head_type();
                        if ((null != type_str) && !"".equals(type_str)) {
                            type = Integer.parseInt(type_str);
                        }
                        switch (type) {
                            // Type 3 opens a web page and adds client=android as a query
                            // parameter.
                            case 3://网页链接
                                Intent intent3 = new Intent(context, Html5LinkActivity.class);
                                intent3.putExtra("linkTag", true);
                                String recommend_id = bannerBean.getHaowu_head_id();
                                // Appends with "&" when a query already exists. Example:
                                // "page?a=1" becomes "page?a=1&client=android", and "page" becomes
                                // "page?client=android".
                                if (recommend_id.contains("?")) {
                                    recommend_id = recommend_id + "&client=android";
                                } else {
                                    recommend_id = recommend_id + "?client=android";
                                }
                                intent3.putExtra("normal_video_id", recommend_id);
                                context.startActivity(intent3);
                                break;
                            // The id is compared with the logged-in user's id: a match opens that
                            // screen with flag 0 and no user_id; anything else, including no
                            // login, uses flag 1 and passes user_id.
                            case 4://用户详情
                                String user_id = bannerBean.getHaowu_head_id();
                                Intent intent;
                                if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                                    intent = new Intent(context, MyMainPageActivity.class);
                                    intent.putExtra("flag", 0);
                                } else {
                                    intent = new Intent(context, MyMainPageActivity.class);
                                    intent.putExtra("flag", 1);
                                    intent.putExtra("user_id", user_id);
                                }
                                context.startActivity(intent);
                                break;
                            // Type 5 passes the id unchanged, with linkTag false and the intent8
                            // flag true.
                            case 5://活动页
                                Intent intent8 = new Intent(context, Html5LinkActivity.class);
                                intent8.putExtra("linkTag", false);
                                intent8.putExtra("intent8", true);
                                intent8.putExtra("normal_video_id", bannerBean.getHaowu_head_id());
                                context.startActivity(intent8);
                                break;
                            // Type 8 hands the raw id to the cinema ticket screen under the "data"
                            // key.
                            case 8://电影票
                                Intent intent1 = new Intent(context, CinemaTicketActivity.class);
                                intent1.putExtra("data", bannerBean.getHaowu_head_id());
                                context.startActivity(intent1);
                                break;
                            // A leading "#" drops the first and last characters. Example: "#sale#"
                            // becomes "sale"; a name without "#" passes as is.
                            case 9://话题详情
                                String topic_name = bannerBean.getHaowu_head_id();
                                if (topic_name.startsWith("#")) {
                                    topic_name = topic_name.substring(1, topic_name.length() - 1);
                                }
                                Intent intent9 = new Intent(context, TopicListActivity.class);
                                intent9.putExtra("PageSource", ViewSourceEnum.HAOWU.getStr());
                                intent9.putExtra("type_name", topic_name);
                                intent9.putExtra("flag", 2);
                                // Started through Utils.startMyIntentForResult with request code
                                // 20, unlike the other cases, which call startActivity directly.
                                Utils.startMyIntentForResult(context, intent9, 20);
                                break;
                            // Unlike type 3, "?client=android" is always appended whether or not
                            // the id already has a query; share_type 5 is also passed.
                            case 10://分享页
                                Intent intent10 = new Intent(context, Html5LinkActivity.class);
                                intent10.putExtra("linkTag", false);
                                intent10.putExtra("intent8", true);
                                String url10 = bannerBean.getHaowu_head_id() + "?client=android";
                                intent10.putExtra("normal_video_id", url10);
                                intent10.putExtra("share_type", 5);
                                context.startActivity(intent10);
                                break;
                            // Type 11 opens the product screen with isScekill true and no
                            // classify_id extra.
                            case 11://秒杀
                                Intent intent7 = new Intent(context, ProductDetailNewActivity.class);
                                intent7.putExtra("product_id", bannerBean.getHaowu_head_id());
                                intent7.putExtra("isScekill", true);
                                context.startActivity(intent7);
                                break;
                        }
                    }
                });
            }
        }
        // A new GridAdapter is built on every bind of the head row and replaces the one set
        // before.
        if (headHaoWuMsg.getCategory_list() != null) {
            final MyGridLayout.GridAdapter gridAdapter = new MyGridLayout.GridAdapter<HaoWuMsg.CategoryBean>() {
                @Override
                public View getView(ViewGroup parent, int position, HaoWuMsg.CategoryBean data) {
                    ImageView iv = new ImageView(context);
                    ImageLoader.getInstance().displayImage(data.getCategory_image(), iv);
                    // Each cell is a quarter of WIDTH minus 30 dp wide, and its height is that
                    // width times the constant, truncated.
                    int width = (Constants.WIDTH - Utils.dip2px(context, 30)) / 4;
                    int high = (int) (width * 1.1271676F);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, high);
                    iv.setLayoutParams(layoutParams);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return iv;
                }
            };
            gridAdapter.setData(headHaoWuMsg.getCategory_list());
            ((HaoWuHeadHolder) holder).grid_layout.setGridAdapter(gridAdapter);
            ((HaoWuHeadHolder) holder).grid_layout.setOnItemClickListener(new MyGridLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, HaoWuCategoryActivity.class);
                    intent.putExtra("category_id", ((HaoWuMsg.CategoryBean) gridAdapter.getItem(position)).getCategory_id());
                    intent.putExtra("category_name", ((HaoWuMsg.CategoryBean) gridAdapter.getItem(position)).getCategory_name());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Without a head, only the index equal to the bean count is the foot. Example: 4 beans make
     * position 4 the foot. With a head, position 0 is the head and bean count plus 1 is the foot.
     */
    @Override
    public int getItemViewType(int position) {
        if (headHaoWuMsg == null) {
            return position == haoWuBeanList.size() ? ITEM_TYPE.ITEM_TYPE_FOOT.ordinal() : ITEM_TYPE.ITEM_TYPE_ITEM.ordinal();
        } else {
            return position == 0 ? ITEM_TYPE.ITEM_TYPE_HEAD.ordinal() : position == haoWuBeanList.size() + 1 ? ITEM_TYPE.ITEM_TYPE_FOOT.ordinal() : ITEM_TYPE.ITEM_TYPE_ITEM.ordinal();
        }
    }

    /**
     * Adds one for each of head and foot that is non-null. Example: head, 10 beans and a foot give
     * 12 rows.
     */
    @Override
    public int getItemCount() {
        if (headHaoWuMsg == null) {
            return footHaoWuMsg == null ? haoWuBeanList.size() : haoWuBeanList.size() + 1;
        } else {
            return footHaoWuMsg == null ? haoWuBeanList.size() + 1 : haoWuBeanList.size() + 2;
        }
    }

    /**
     * The span rule is set only when the attached manager is a GridLayoutManager; other managers
     * are left untouched.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Head and foot rows take every span, so they stretch across the grid; each
                    // bean card takes one span.
                    return (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal() || getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_FOOT.ordinal()) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    /**
     * Holds the banner image and the category grid that setHeadItemData sizes and fills.
     */
    public class HaoWuHeadHolder extends RecyclerView.ViewHolder {
        public ImageView id_item_haowu_top_iv;
        public MyGridLayout grid_layout;

        public HaoWuHeadHolder(View itemView) {
            super(itemView);
            id_item_haowu_top_iv = (ImageView) itemView.findViewById(R.id.id_item_haowu_top_iv);
            grid_layout = (MyGridLayout) itemView.findViewById(R.id.grid_layout);
        }
    }


    /**
     * Looks up id_item_haowu_top_iv in the bottom layout; nothing in this adapter reads it after
     * that.
     */
    public class HaoWuFootHolder extends RecyclerView.ViewHolder {
        public ImageView id_item_haowu_top_iv;

        public HaoWuFootHolder(View itemView) {
            super(itemView);
            id_item_haowu_top_iv = (ImageView) itemView.findViewById(R.id.id_item_haowu_top_iv);
        }
    }

    /**
     * Caches the card's child views so setItemData skips repeated lookups; frag_layout is looked
     * up but not used by the binding code.
     */
    public class HaoWuItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout root_layout;
        public FrameLayout frag_layout;
        public ImageView haowu_img;
        public TextView haowu_product_price;
        public TextView haowu_jiang;
        public ImageView third_product_jingdong;
        public ImageView third_product_taobao;
        public TextView haowu_name;
        public TextView haowu_scan_num;

        public HaoWuItemHolder(View itemView) {
            super(itemView);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            frag_layout = (FrameLayout) itemView.findViewById(R.id.frag_layout);
            haowu_img = (ImageView) itemView.findViewById(R.id.haowu_img);
            haowu_product_price = (TextView) itemView.findViewById(R.id.haowu_product_price);
            haowu_jiang = (TextView) itemView.findViewById(R.id.haowu_jiang);
            third_product_jingdong = (ImageView) itemView.findViewById(R.id.third_product_jingdong);
            third_product_taobao = (ImageView) itemView.findViewById(R.id.third_product_taobao);
            haowu_name = (TextView) itemView.findViewById(R.id.haowu_name);
            haowu_scan_num = (TextView) itemView.findViewById(R.id.haowu_scan_num);
        }
    }
}
