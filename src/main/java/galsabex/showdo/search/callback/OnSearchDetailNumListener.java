/*
 * Declares one callback that reports a product count and a normal count.
 */
package galsabex.showdo.search.callback;

/**
 * 页面数据变化监听
 */
public interface OnSearchDetailNumListener {
    public abstract void onNumChange(int productNum,int normalNum);
}
