/*
 * Shows a RecyclerView of suggested users, each with a check mark the user can tap on and off. The
 * check state lives on each UserArrayBean through is_check and setIs_check. onBindViewHolder draws
 * it, and the click listener flips it and updates the view in place. Alongside that, stringList
 * keeps the user ids whose check was turned off, which a caller reads through getStringList.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.MyNewSignUpInfo;
import galsabex.showdo.my.holder.register.MySignUpUserHolder;

public class MyFollowInterestAdapter extends RecyclerView.Adapter<MySignUpUserHolder>{

    private List<MyNewSignUpInfo.UserArrayBean> list;

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Holds ids added when a checked item is unchecked and removed when it is checked again. Items
     * that start unchecked add nothing here.
     */
    private List<String> stringList = new ArrayList<>();

    public MyFollowInterestAdapter(List<MyNewSignUpInfo.UserArrayBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public List<String> getStringList() {
        return stringList;
    }

    @Override
    public MySignUpUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_first_follow, parent, false);
        MySignUpUserHolder holder = new MySignUpUserHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MySignUpUserHolder holder, final int position) {
        final MyNewSignUpInfo.UserArrayBean item = list.get(position);
        ImageLoader.getInstance().displayImage(item.getAvatar(), holder.first_follow_avatar);
        holder.first_follow_name.setText(item.getNick_name());
        // The check mark's visibility is set on every bind, because a recycled holder may carry
        // the last item's state.
        boolean is_check = item.is_check();
        if(is_check) {
            holder.follow_check.setVisibility(View.VISIBLE);
        }else {
            holder.follow_check.setVisibility(View.GONE);
        }
        holder.first_follow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state from the list at click time. Toggling unchecked to checked to
                // unchecked adds the id, removes it, then adds it again, so it appears only once
                // at the end.
                boolean checked = list.get(position).is_check();
                if(checked){
                    item.setIs_check(false);
                    stringList.add(item.getUser_id());
                    holder.follow_check.setVisibility(View.GONE);
                }else {
                    item.setIs_check(true);
                    stringList.remove(item.getUser_id());
                    holder.follow_check.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * A null argument empties the current list in place. A non-null one replaces the reference.
     * stringList is not reset in either case.
     */
    public void setDatas(List<MyNewSignUpInfo.UserArrayBean> datas) {
        if (datas != null) {
            list = datas;
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

}
