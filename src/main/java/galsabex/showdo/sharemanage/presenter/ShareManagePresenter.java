/*
 * Runs the share-management screen: it loads the list through the injected ShowdoService, sends
 * republish requests and sends both results back to the attached ShareManageView. The Dagger
 * component built in the constructor fills showdoService, so a presenter is ready right after
 * construction. Both requests use this object as their Retrofit callback. onResponse tells them
 * apart by the body's type, while onFailure uses requestType, which names the request started
 * last. onListItemClick stores the clicked position so that a later republish response is reported
 * against it.
 */
package galsabex.showdo.sharemanage.presenter;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerShareCommonComponent;
import galsabex.showdo.internal.di.components.ShareCommonComponent;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.sharemanage.model.RepublicNormalMsg;
import galsabex.showdo.sharemanage.model.ShareManageMsg;
import galsabex.showdo.sharemanage.view.ShareManageView;

public class ShareManagePresenter extends BasePresenter<ShareManageView> implements Callback {
    /**
     * The page mode given to onResume, passed back to the view with the list data.
     */
    private String type = "initial";
    /**
     * Set by onListItemClick and handed to the view when a republish response arrives.
     */
    private int position;
    @Inject
    ShowdoService showdoService;
    ShowDoApplication showDoApplication;
    private ShareCommonComponent shareCommonComponent;
    /**
     * Names the most recently started request; onFailure passes it to the view's errorData.
     */
    private String requestType = "republish";

    public ShareManagePresenter() {
        initialShowdoService();
    }

    private void initialShowdoService() {
        showDoApplication = ShowDoApplication.getInstance();
        // Builds the component from the application's component and its Retrofit instance, then
        // injects; showdoService stays null until inject runs.
        shareCommonComponent = DaggerShareCommonComponent.builder().applicationComponent(showDoApplication.getApplicationComponent()).showdoServiceModule(new ShowdoServiceModule(showDoApplication.getRetrofit())).build();
        shareCommonComponent.inject(this);
    }

    public void onResume(String initType, Map<String, Object> map) {
        // Calls mView directly, so a view must be attached before onResume.
        mView.showLoading();
        type = initType;
        shareManageRetrofit(map);
    }

    private void shareManageRetrofit(Map<String, Object> map) {
        requestType = "shareManage";
        // The caller's map is signed as given; unlike republish, no common parameters are added
        // here.
        Map<String, Object> paramMap = Utils.getSignFromMap(map);
        Call<ShareManageMsg> call = showdoService.getShareManageData(paramMap);
        call.enqueue(this);
    }

    public void republishNormalRetrofit(String normal_id, int status) {
        requestType = "republish";
        // Starts from the application's common parameters and adds the endpoint, auth token, item
        // id and status before signing; Constants.loginMsg must be set for the token.
        Map<String, Object> paramMap = showDoApplication.getParamMap();
        paramMap.put("version", "2.5.0");
        paramMap.put("request_url", "user/republish_normal");
        paramMap.put("auth_token", Constants.loginMsg.getAuth_token());
        paramMap.put("normal_id", normal_id);
        paramMap.put("status", status);
        paramMap = Utils.getSignFromMap(paramMap);
        Call call = showdoService.republicNormal(paramMap);
        call.enqueue(this);

    }


    @Override
    public void onResponse(Call call, Response response) {
        // Responses that arrive after detach are dropped.
        if (mView == null) {
            return;
        }
        // A list response with a nonzero code shows its message as a toast but still reaches
        // setData below.
        if (response.body() instanceof ShareManageMsg) {
            if (((ShareManageMsg) response.body()).getCode() != 0) {
                mView.showToast(((ShareManageMsg) response.body()).getMessage());
            }
        }
        // Any body that is not a RepublicNormalMsg, including a null body, goes to setData with
        // the current type.
        if (response.body() instanceof RepublicNormalMsg) {
            mView.republishNormal((RepublicNormalMsg) response.body(), position);
            mView.hideLoading();
        } else {
            mView.setData(type, response.body());
            mView.hideLoading();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Nothing is shown if mView has been detached before this callback arrives.
        if (mView == null) {
            return;
        }
        // Tells the view which kind of request failed before the generic network-error toast.
        mView.errorData(requestType);
        mView.showToast("网络连接失败，请检查配置后重试");
        mView.hideLoading();
    }

    @Override
    public void destory() {

    }

    public void onListItemClick(ShareManageMsg.ListBean msg, int id, int position) {
        this.position = position;
        // the dialog type depends on the page, the lock state and the item status
        switch (id) {

            // For page id 0 only the lock flag matters: is_locking 1 gives dialog 0, and any other
            // value gives dialog 1.
            case 0:
                if (msg.getIs_locking() == 1) {
                    mView.showDialog(0, msg, position);
                } else {
                    mView.showDialog(1, msg, position);
                }
                break;
            case 1:
                // For page id 1 the lock flag takes priority over status: a locked item with
                // status "4" still gets dialog 4, while unlocked items get 3 for status "4" and 2
                // otherwise.
                if (msg.getIs_locking() == 1) {
                    mView.showDialog(4, msg, position);
                } else {
                    if ("4".equals(msg.getStatus())) {
                        mView.showDialog(3, msg, position);
                    } else {
                        mView.showDialog(2, msg, position);
                    }
                }
                break;
            // Other ids show no dialog, but the position has already been stored.
            default:
                break;
        }
    }


}
