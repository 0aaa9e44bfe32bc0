/*
 * Connects a CommentMsgView to the use case injected under the name "CommentMsgCase". setMap hands
 * request parameters to the case, loadData runs it, and the subscriber forwards each result, the
 * completion and any failure to the view. setView must have been called before callbacks arrive,
 * because the subscriber reads the field directly. destroy stops the case and then drops the view.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.im.bean.CommentMsg;
import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.view.CommentMsgView;

public class CommentMsgPresenter implements Presenter{

    private CommentMsgView mCommentMsgView;
    private BaseCase commentMsgCase;



    @Inject
    public CommentMsgPresenter(@Named("CommentMsgCase") BaseCase commentMsgCase) {
        this.commentMsgCase = commentMsgCase;
    }

    public void setView(@NonNull CommentMsgView commentMsgView) {
        mCommentMsgView = commentMsgView;
    }


    @Override
    public void resume()  {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Unsubscribing first stops pending callbacks before the view reference is cleared.
        commentMsgCase.unsubscribe();
        mCommentMsgView = null;
    }



    public void loadData(){
        // Each call builds a fresh subscriber, since an RxJava 1 subscriber stays unsubscribed
        // once its stream has ended.
        commentMsgCase.execute(new CommentMsgSubscriber());
    }

    public void setMap(Map<String, Object> mParams){
        commentMsgCase.setMap(mParams);
    }

    /**
     * Returns the case's own parameter map, so a caller can read or adjust the parameters before
     * the next loadData.
     */
    public Map<String, Object> getMap(){
        return commentMsgCase.getMap();
    }

    private final class CommentMsgSubscriber extends Subscriber<CommentMsg>{
        @Override
        public void onCompleted() {
            mCommentMsgView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Rx does not call onCompleted after onError, so the view is given the error here.
            mCommentMsgView.showError("网络连接失败，请检查配置后重试");
            // The stack trace is only logged after the view has shown the fixed network-failure
            // message.
            e.printStackTrace();
        }

        @Override
        public void onNext(CommentMsg commentMsg) {
            mCommentMsgView.updateView(commentMsg);
        }
    }
}
