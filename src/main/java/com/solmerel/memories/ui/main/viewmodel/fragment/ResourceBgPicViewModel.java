/*
 * Pages through resources, either all resources filtered by type, tag, sort and color, or the
 * user's collected items. Each page is gathered into one accumulated list, and the whole list is
 * posted after every page. Both loaders share the pageNum counter and the resourceList. pageNum
 * advances only on an ok response and is reset only by resetPage, so when switching filters or
 * loaders the caller calls resetPage first. Otherwise the next request asks for the page after the
 * last one loaded. toggleCollect flips an item's collect flag on the server, then in memory.
 */
package com.solmerel.memories.ui.main.viewmodel.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ResourceCollectResponseBean;
import com.solmerel.memories.bean.ResourceCollectResponseItemBean;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.ui.main.model.ResourceModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ResourceBgPicViewModel extends BaseViewModel {
    public ResourceBgPicViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Next page to request. It starts at 1, rises by one after each ok response from either
     * loader, and returns to 1 only through resetPage.
     */
    private int pageNum = 1;
    private final ResourceModel resourceModel = new ResourceModel();
    public MutableLiveData<List<ResourceResponseBean.TagsConfig>> tagsConfigLiveData = new MutableLiveData<>();
    /**
     * Doubles as a sent-once flag: once it holds entries, later tag configs are ignored. resetPage
     * does not clear it.
     */
    private List<ResourceResponseBean.TagsConfig> tagsConfigList;
    public MutableLiveData<List<ResourceResponseItemBean>> resourceListLiveData = new MutableLiveData<>();
    /**
     * Accumulated across pages. The same list instance is posted each time, so observers receive
     * one object that is mutated in place.
     */
    List<ResourceResponseItemBean> resourceList;
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    /**
     * Receives the item after every toggle response that reaches onSuccess, even when the response
     * is not ok.
     */
    public MutableLiveData<ResourceResponseItemBean> toggleCollectLiveData = new MutableLiveData<>();


    public void toggleCollect(ResourceResponseItemBean item) {

        // Requests the opposite of the current flag: 0 when the item is collected, 1 when it is
        // not.
        resourceModel.setResourceCollectStatus(item.collectStatus ? 0 : 1, item.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> objectBaseResponse) {
                        if (objectBaseResponse.isOk()) {
                            // The assignment flips item.collectStatus and the if tests the new
                            // value. For example, false becomes true and the collected toast
                            // shows. This runs only when the response is ok.
                            if (item.collectStatus = !item.collectStatus) {
                                ToastUtils2.showShort("已收藏");
                            } else {
                                ToastUtils2.showShort("已取消收藏");
                            }
                        }
                        // Posted regardless of isOk so the UI can re-render. If the response was
                        // not ok, the item still carries its old flag.
                        toggleCollectLiveData.postValue(item);
                    }

                });
    }

    /**
     * Each collected entry wraps a resource; only the inner resource is added, into the same
     * resourceList that loadResourceList uses.
     */
    public void loadCollectList(int type) {
        resourceModel.getResourceCollects(type, pageNum)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ResourceCollectResponseBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<ResourceCollectResponseBean> objectBaseResponse) {
                        if (objectBaseResponse.isOk()) {
                            // Incremented before the page checks, so after page 1 loads the next
                            // call requests page 2.
                            pageNum += 1;
                            ResourceCollectResponseBean resourceResponseBean = objectBaseResponse.getResult();
                            // 判断是否需要加载更多
                            if (resourceResponseBean.currPage < resourceResponseBean.totalPage) {
                                hasMoreLiveData.postValue(true);
                            } else {
                                hasMoreLiveData.postValue(false);
                            }
                            if (resourceList == null) {
                                resourceList = new ArrayList<>();
                            }
                            // A server page of 1 means a fresh load, so earlier items are dropped
                            // before appending. Later pages are appended.
                            if (resourceResponseBean.currPage == 1) {
                                resourceList.clear();
                            }
                            for (ResourceCollectResponseItemBean resourceCollectItem: resourceResponseBean.list) {
                                resourceList.add(resourceCollectItem.resource);
                            }
                            resourceListLiveData.postValue(resourceList);
                        }
                    }

                });
    }

    /**
     * Unlike the collect response, paging fields here sit under page, and the response may also
     * carry tag configuration.
     */
    public void loadResourceList(int type, int tag, int sort, int color) {

        resourceModel.getResources(type, tag, sort, color, pageNum)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ResourceResponseBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<ResourceResponseBean> objectBaseResponse) {
                        if (objectBaseResponse.isOk()) {
                            pageNum += 1;
                            ResourceResponseBean resourceResponseBean = objectBaseResponse.getResult();
                            if (tagsConfigList == null) {
                                tagsConfigList = new ArrayList<>();
                            }
                            // 标签配置只在首次获取时保存并下发
                            if (resourceResponseBean.tagsConfig != null && tagsConfigList.isEmpty()) {
                                tagsConfigList.addAll(resourceResponseBean.tagsConfig);
                                tagsConfigLiveData.postValue(resourceResponseBean.tagsConfig);
                            }

                            // 判断是否需要加载更多
                            if (resourceResponseBean.page.currPage < resourceResponseBean.page.totalPage) {
                                hasMoreLiveData.postValue(true);
                            } else {
                                hasMoreLiveData.postValue(false);
                            }

                            if (resourceList == null) {
                                resourceList = new ArrayList<>();
                            }
                            // Same rule as the collect list: page 1 restarts the accumulated list.
                            if (resourceResponseBean.page.currPage == 1) {
                                resourceList.clear();
                            }
                            resourceList.addAll(resourceResponseBean.page.list);
                            resourceListLiveData.postValue(resourceList);
                        }
                    }

                });

    }


    /**
     * Resets only the counter. resourceList keeps its items until the next response reporting page
     * 1 clears it, and tagsConfigList is never reset.
     */
    public void resetPage() {
        this.pageNum = 1;
    }
}
