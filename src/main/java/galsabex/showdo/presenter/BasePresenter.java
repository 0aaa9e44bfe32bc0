/*
 * Base for presenters that hold a view of type T between attach and detach; isAttached reports
 * whether mView is currently set, and subclasses supply their own teardown in destory.
 */
package galsabex.showdo.presenter;

public abstract class BasePresenter<T> {

    public T mView;
    // 是否已被绑定了
    private boolean isAttached = false;

    public boolean isAttached() {
        return isAttached;
    }

    public void attach(T mView) {
        this.mView = mView;
        // 已绑定
        isAttached = true;
    }


    // Presenter解绑View
    public void  detach(){
        mView = null;
        // 已解绑
        isAttached = false;
    }

    // Presenter销毁
    public abstract void destory();
}
