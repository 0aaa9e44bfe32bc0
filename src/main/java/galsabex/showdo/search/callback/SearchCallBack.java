/*
 * Declares one callback that receives an int search type.
 */
package galsabex.showdo.search.callback;

/**
 * 回调接口
 */
public interface SearchCallBack {
    public abstract void callBack(int searchType);
}
