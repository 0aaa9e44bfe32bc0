/*
 * Lays out one inflated text view per string in a horizontal row and makes the row act as a
 * single-choice group. initGroup builds the children, tags each with its list index and routes
 * every click to this view. onClick reads that tag as the current index, disables the clicked
 * child while re-enabling the others, then tells the optional listener.
 */
package galsabex.showdo.showshop2.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;

/**
 * 横向的排版容器，类似RadioGroup的实现
 */
public class ShowShopRadioGroup extends LinearLayout implements View.OnClickListener {
    private Context mContext;//上下文对象
    private List<String> mList;//集合，就负责控件展示
    /**
     * Index of the last clicked child; it stays 0 until the first click, even when there are no
     * children.
     */
    private int mCurrentIndex;

    public ShowShopRadioGroup(Context context) {
        this(context, null);
    }

    public ShowShopRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
    }
    /**
     * Re-enables every child and clears fake bold on its paint, then disables only the given view
     * so it reads as the selected one. Every child is cast to TextView, so any other child type
     * throws ClassCastException here.
     */
    public void setButtonEnable(View view){
        TextView btn;
        TextPaint tp;
        for (int i=0;i<getChildCount();i++){
            btn=(TextView) getChildAt(i);
            tp=btn.getPaint();
            tp.setFakeBoldText(false);
            btn.setEnabled(true);
        }
        view.setEnabled(false);
    }
    public interface CheckChangeListener {
        void change(View v, int postion);
    }

    private CheckChangeListener checkChangeListener;

    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public int getCurrentSelete() {
        return mCurrentIndex;
    }

    @Override
      public void onClick(View v) {
        // Unboxes the Integer tag set in initGroup, e.g. clicking the third string gives index 2;
        // a child with no tag would fail to unbox.
        mCurrentIndex = (int) v.getTag();
        setButtonEnable(v);
        if (checkChangeListener != null) {
            checkChangeListener.change(v, mCurrentIndex);
        }
    }




    public void initGroup(List<String> list) {

        mList = list;
        int i = 0;
        for (String str : mList) {
            TextView child = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text_view, this, false);
            child.setText(str);
            child.setPadding(30, 0, 30, 0);
            // Tags count from 0 within this call only, and children added by an earlier call keep
            // their own tags.
            child.setTag(i++);
            addView(child);
            child.setOnClickListener(this);
        }
    }



}
