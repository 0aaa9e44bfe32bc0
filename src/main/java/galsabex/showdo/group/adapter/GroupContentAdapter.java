/*
 * Binds a RecyclerView to one list that holds either product entries or normal video entries,
 * chosen by the flag passed to the constructor. getItemViewType returns that flag for every
 * position, so onCreateViewHolder builds one holder type and onBindViewHolder casts each item to
 * the matching model. Each row shows a cover image, a title, a play count, the owner's avatar and
 * at most one certification badge, and tapping the cover or avatar opens a detail or profile
 * screen. Every ImageView handed to ImageLoader is remembered in imgList so that createImgDestroy
 * can later release those bitmaps.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.group.bean.Certification;
import galsabex.showdo.group.bean.ProductListModel;
import galsabex.showdo.group.bean.SortNormalModel;
import galsabex.showdo.group.bean.User;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop.holder.SquareProductHolder;
import galsabex.showdo.square.holder.SquareRecommendHolder;

public class GroupContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements must all be ProductListModel when flag is 0 and SortNormalModel
     * otherwise; a mismatch fails with a ClassCastException during binding.
     */
    List models;
    private Context context;
    private LayoutInflater inflater;
    // 0: product items, otherwise normal video items
    private int flag;


    /**
     * imgList is created here rather than at its declaration, so every adapter starts with an
     * empty image registry before any bind can add to it.
     */
    public GroupContentAdapter(Context context, List models, int flag) {
        this.models = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.flag = flag;
        imgList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView;
        RecyclerView.ViewHolder mViewHodler;
        // viewType is always the adapter flag, so 0 means product rows and any other value means
        // video rows, matching the branches in onBindViewHolder.
        if (viewType == 0) {
            mView = inflater.inflate(R.layout.item_square_list_content, parent, false);
            mViewHodler = new SquareProductHolder(mView);
        } else {
            mView = inflater.inflate(R.layout.item_recommend_around, parent, false);
            mViewHodler = new SquareRecommendHolder(mView);
        }
        return mViewHodler;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows in one adapter share a layout and
        // never mix product and video items.
        return flag;
    }

    /**
     * Collects each ImageView given an image URL during binding. Rebinding a recycled row adds the
     * same view again, so entries can repeat.
     */
    private List<ImageView> imgList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (flag == 0) {
            final SquareProductHolder productHolder = (SquareProductHolder) viewHolder;
            final ProductListModel item = (ProductListModel) models.get(position);
            String head_image_str = item.getProduct_head_image();
            if (head_image_str != null && !"".equals(head_image_str)) {

                ImageLoader.getInstance().displayImage(head_image_str, productHolder.header_img);
            }
            String product_name_str = item.getProduct_name();
            // Only names longer than 34 characters are passed to Utils.jiequStr with that limit;
            // shorter names are shown unchanged.
            if (product_name_str.length() > 34) {
                product_name_str = Utils.jiequStr(product_name_str, 34);
            }
            productHolder.product_name.setText(product_name_str);
            String price = item.getMin_price();
            price = Utils.jiequ_new(price);
            productHolder.price.setText("¥ " + price);
            productHolder.header_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    intent.putExtra("product_id", String.valueOf(item.getProduct_id()));
                    context.startActivity(intent);
                }

            });

            productHolder.play_count.setText("播放 " + item.getVideo_play_count());
            User user = null;
            // The listener is attached before the null-user check and reads item.getUser() at
            // click time, so a row without a user keeps a listener that does nothing when tapped.
            productHolder.user_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getUser() == null) {
                        return;
                    }
                    Intent intent;
                    // The viewer's own profile opens with flag 0 and no user_id; anyone else opens
                    // with flag 1 and their user_id. When Constants.loginMsg is null nobody counts
                    // as the viewer, so the second form is always used.
                    if (Constants.loginMsg != null && item.getUser().getUser_id() != null && item.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 0);
                    } else {
                        intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser().getUser_id());
                    }
                    context.startActivity(intent);
                }

            });
            user = item.getUser();


            // Without a user, the avatar and badges are cleared and binding stops here.
            if (user == null) {
                // Cancelling the pending load matters for recycled rows, because an avatar
                // requested for an earlier item could otherwise arrive after the image is cleared
                // and show on this one.
                ImageLoader.getInstance().cancelDisplayTask(productHolder.my_avatar);
                productHolder.my_avatar.setImageDrawable(null);
                productHolder.if_vip.setVisibility(View.GONE);
                productHolder.if_celebrity_vip.setVisibility(View.GONE);
                productHolder.if_official_vip.setVisibility(View.GONE);
                return;
            }
            String avatar = item.getUser().getAvatar();
            if ((avatar != null) && !"".equals(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, productHolder.my_avatar);
                imgList.add(productHolder.my_avatar);
            }
            Certification certification = user.getCertification();

            int if_vip = 0, if_official_vip = 0, if_celebrity_vip = 0;
            // A null flag string counts as 0; a non-numeric string makes Integer.parseInt throw
            // NumberFormatException, which stops the bind.
            if (certification.getIf_vip() != null) {
                if_vip = Integer.parseInt(certification.getIf_vip());
            }
            if (certification.getIf_celebrity_vip() != null) {
                if_celebrity_vip = Integer.parseInt(certification.getIf_celebrity_vip());
            }
            if (certification.getIf_official_vip() != null) {
                if_official_vip = Integer.parseInt(certification.getIf_official_vip());
            }
            // Only one badge is shown, with personal VIP first, then official, then celebrity. For
            // example if_vip "0", if_official_vip "1" and if_celebrity_vip "1" shows only the
            // official badge. Every branch sets all three views, so a recycled row never keeps a
            // badge from its earlier item.
            if (if_vip == 1) {
                productHolder.if_vip.setVisibility(View.VISIBLE);
                productHolder.if_celebrity_vip.setVisibility(View.GONE);
                productHolder.if_official_vip.setVisibility(View.GONE);
            } else if (if_official_vip == 1) {
                productHolder.if_vip.setVisibility(View.GONE);
                productHolder.if_celebrity_vip.setVisibility(View.GONE);
                productHolder.if_official_vip.setVisibility(View.VISIBLE);
            } else if (if_celebrity_vip == 1) {
                productHolder.if_vip.setVisibility(View.GONE);
                productHolder.if_celebrity_vip.setVisibility(View.VISIBLE);
                productHolder.if_official_vip.setVisibility(View.GONE);
            } else {
                productHolder.if_vip.setVisibility(View.GONE);
                productHolder.if_celebrity_vip.setVisibility(View.GONE);
                productHolder.if_official_vip.setVisibility(View.GONE);
            }

        } else {
            SquareRecommendHolder holder = (SquareRecommendHolder) viewHolder;
            final SortNormalModel item = (SortNormalModel) models.get(position);
            String head_image_str = item.getNormal_video_head_image();
            if (head_image_str != null && !"".equals(head_image_str)) {
                // A failure while starting the load is printed and swallowed, so the rest of the
                // row still binds; in that case the view is not added to imgList.
                try {
                    ImageLoader.getInstance().displayImage(head_image_str, holder.header_image);
                    imgList.add(holder.header_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.header_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                    intent.putExtra("normal_video_id", String.valueOf(item.getNormal_video_id()));
                    context.startActivity(intent);
                }

            });
            User user = null;

            user = item.getUser();

            // Unlike the product branch, this one does not return when the user is missing,
            // because the title and play count below must still be bound.
            if (user != null) {
                String avatar = item.getUser().getAvatar();
                if ((avatar != null) && !"".equals(avatar)) {
                    ImageLoader.getInstance().displayImage(avatar, holder.avatar);
                    imgList.add(holder.avatar);
                }
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (Constants.loginMsg != null && item.getUser().getUser_id() != null && item.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
                            intent = new Intent(context, MyMainPageActivity.class);
                            intent.putExtra("flag", 0);
                        } else {
                            intent = new Intent(context, MyMainPageActivity.class);
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", item.getUser().getUser_id());
                        }
                        context.startActivity(intent);
                    }

                });
                Certification certification = user.getCertification();

                int if_vip = 0, if_official_vip = 0, if_celebrity_vip = 0;
                // Same parsing as the product branch: null counts as 0, and non-numeric text
                // throws NumberFormatException.
                if (certification.getIf_vip() != null) {
                    if_vip = Integer.parseInt(certification.getIf_vip());
                }
                if (certification.getIf_celebrity_vip() != null) {
                    if_celebrity_vip = Integer.parseInt(certification.getIf_celebrity_vip());
                }
                if (certification.getIf_official_vip() != null) {
                    if_official_vip = Integer.parseInt(certification.getIf_official_vip());
                }

                // Same precedence as the product badges, with geren, guanfang and daren standing
                // in for personal, official and celebrity, and each branch setting all three
                // views.
                if (if_vip == 1) {
                    holder.geren.setVisibility(View.VISIBLE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.GONE);
                } else if (if_official_vip == 1) {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.VISIBLE);
                } else if (if_celebrity_vip == 1) {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.VISIBLE);
                    holder.guanfang.setVisibility(View.GONE);
                } else {
                    holder.geren.setVisibility(View.GONE);
                    holder.daren.setVisibility(View.GONE);
                    holder.guanfang.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageDrawable(null);
                // The listener is removed as well, so a recycled row cannot open the profile of
                // the user it showed before.
                holder.avatar.setOnClickListener(null);
                holder.geren.setVisibility(View.GONE);
                holder.daren.setVisibility(View.GONE);
                holder.guanfang.setVisibility(View.GONE);
            }
            // The title is passed to Utils.jiequStr with a limit of 9 before line breaks are
            // removed. For example a result of "ab\ncd" is shown as "abcd".
            String product_name = Utils.jiequStr(item.getNormal_video_title(), 9);
            Matcher m = Pattern.compile("\n").matcher(product_name);
            product_name = m.replaceAll("");
            holder.title.setText(product_name);

            // Unlike the product row, the play count is shown as the bare number with no label.
            holder.count.setText(String.valueOf(item.getVideo_play_count()));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of whichever list models currently refers to, so it changes as
        // soon as setDatas or addDatas replaces or grows that list.
        return models.size();
    }

    /**
     * A non-null list replaces the reference and is held as passed, so later outside changes to it
     * reach the adapter. A null argument instead empties the current list in place.
     */
    public void setDatas(List datas) {
        if (datas != null) {
            this.models = datas;
        } else {
            if (models != null) {
                models.clear();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list currently held, which therefore has to be non-null and support addAll. A
     * null argument adds nothing but still refreshes the view.
     */
    public void addDatas(List datas) {
        if (datas != null) {
            this.models.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Meant to run once the rows are no longer shown, since it empties every remembered view and
     * recycles its bitmap. imgList is not cleared afterwards, so a later call walks the same views
     * again.
     */
    public void createImgDestroy() {
        if (imgList != null) {
            for (int i = 0; i < imgList.size(); i++) {
                try {
                    ImageView imageView = imgList.get(i);
                    // A view listed twice is handled safely, because after the first pass its
                    // drawable is null and this check skips it.
                    if (imageView != null && imageView.getDrawable() != null) {

                        // A drawable that is not a BitmapDrawable makes this cast throw; the empty
                        // catch below skips that view and the loop continues.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView
                                .getDrawable();
                        if (bitmapDrawable != null) {
                            Bitmap oldBitmap = bitmapDrawable.getBitmap();
                            // The view is detached from the bitmap before recycling, so it never
                            // tries to draw a recycled bitmap. The isRecycled check keeps a bitmap
                            // that is already recycled from being recycled again.
                            imageView.setImageBitmap(null);
                            imageView.setImageDrawable(null);
                            imageView.setBackground(null);
                            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                                oldBitmap.recycle();
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
    }

}
