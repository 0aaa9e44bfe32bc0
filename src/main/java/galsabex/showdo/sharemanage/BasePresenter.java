/*
 * Keeps a presenter's view reference between attach and detach, with a flag that records whether a
 * view is attached.
 */
package galsabex.showdo.sharemanage;

public abstract class BasePresenter<T> {

    public T mView;
    private boolean isAttached = false;
    public boolean isAttached() {
        return isAttached;
    }
    public void attach(T view) {
        mView = view;
        isAttached=true;
    }

    public void detach() {
        mView=null;
        isAttached=false;
    }
    public abstract void destory();

}
