/*
 * Loads the topic list through the injected case and hands each result to the attached view.
 * setMap and getMap read and write the parameter map held by the case, so a caller can inspect or
 * adjust the current request before calling loadData. destroy unsubscribes and clears the view,
 * and the subscriber's null checks then ignore late callbacks.
 */
package galsabex.showdo.presenter;

import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

import galsabex.showdo.interactor.BaseCase;
import galsabex.showdo.internal.di.PerActivity;
import galsabex.showdo.square.bean.TopicFormMsg;
import galsabex.showdo.view.TopicFormView;

/**
 * 话题列表
 */
@PerActivity
public class TopicFormPresenter implements Presenter {

    private TopicFormView mTopicFormView;
    /**
     * Holds the request parameters and runs the request; the presenter reads them through getMap.
     */
    private BaseCase topicFromCase;

    @Inject
    public TopicFormPresenter(@Named("TopicFromCase") BaseCase topicFromCase) {
        this.topicFromCase = topicFromCase;
    }

    public void setView(@NonNull TopicFormView topicFormView) {
        mTopicFormView = topicFormView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        topicFromCase.unsubscribe();
        // With the view cleared, callbacks that arrive after destroy do nothing.
        mTopicFormView = null;
    }

    public void loadData() {
        topicFromCase.execute(new TopicFormSubscriber());
    }

    public void setMap(Map<String, Object> mParams) {
        topicFromCase.setMap(mParams);
    }

    public Map<String, Object> getMap() {
        // Returns whatever map the case currently holds, so a caller can read the parameters last
        // passed to setMap.
        return topicFromCase.getMap();
    }

    private final class TopicFormSubscriber extends Subscriber<TopicFormMsg> {
        @Override
        public void onCompleted() {
            if (mTopicFormView != null) {
                mTopicFormView.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mTopicFormView != null) {
                // Only the message is shown here; the view's loading state is not changed.
                mTopicFormView.showError("网络连接失败，请检查配置后重试");
            }
        }

        @Override
        public void onNext(TopicFormMsg topicFormMsg) {
            if (mTopicFormView != null) {
                mTopicFormView.updateView(topicFormMsg);
            }
        }
    }
}
