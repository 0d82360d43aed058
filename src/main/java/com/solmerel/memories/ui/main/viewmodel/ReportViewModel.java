/*
 * Backs the report screens: paged report lists, the unread report count, file upload, and
 * submitting and appealing reports. Each method runs the model's observable through the scheduler
 * and exception transformers and registers its Disposable with this view model through
 * doOnSubscribe(this). From onSuccess it then posts the reply body to its own LiveData. File
 * uploads go through WishModel and every other call goes through ReportModel. The page field and
 * the reports list are the only state shared between calls, and only loadReports uses them.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ReportListBean;
import com.solmerel.memories.bean.ReportListItemBean;
import com.solmerel.memories.bean.ReportUnReadCountBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.ui.main.model.ReportModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportViewModel extends BaseViewModel {
    /**
     * Next report page to fetch. Only an isOk() reply in loadReports advances it, and nothing here
     * resets it, so callers set it to 1 before reloading.
     */
    public int page = 1;
    private final WishModel fileUploadModel = new WishModel();
    private final ReportModel reportModel = new ReportModel();
    public MutableLiveData<UploadFileRespBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> submitResult = new MutableLiveData<>();
    public MutableLiveData<List<ReportListItemBean>> reportList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> handleResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> deleteResult = new MutableLiveData<>();
    public MutableLiveData<ReportUnReadCountBean> unreadCount = new MutableLiveData<>();
    /**
     * Running list across pages, created on first use. The same instance is posted to reportList
     * after every merge.
     */
    List<ReportListItemBean> reports;

    public ReportViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * The int type is sent as its decimal string, so 2 becomes "2". Paging follows the reply, with
     * totalPage 2 as an example. A currPage 1 reply posts hasMore true and moves page to 2. The
     * currPage 2 reply then posts hasMore false.
     */
    public void loadReports(int type) {
        reportModel.getReportList(String.valueOf(type), page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ReportListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReportListBean> response) {
                        if (response.isOk()) {
                            page++;
                            ReportListBean bean = response.getResult();
                            if (bean.getCurrPage() < bean.getTotalPage()) {
                                hasMore.postValue(true);
                            } else {
                                hasMore.postValue(false);
                            }
                            if (reports == null) {
                                reports = new ArrayList<>();
                            }
                            // A first-page reply replaces the list, so a refresh does not append
                            // copies of items already shown.
                            if (bean.getCurrPage() == 1) {
                                reports.clear();
                            }
                            reports.addAll(bean.getList());
                            reportList.postValue(reports);
                        }
                    }
                });
    }

    /**
     * Calls updateReadStatus with the given id and true, then posts the reply body to
     * deleteResult.
     */
    public void deleteReport(String id) {
        reportModel.updateReadStatus(id,true).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        deleteResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Fetches the unread report count and posts the reply body to unreadCount; it does not touch
     * page or reports.
     */
    public void loadUnreadCount() {
        reportModel.getUnreadReportCount().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ReportUnReadCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReportUnReadCountBean> response) {
                        unreadCount.postValue(response.getResult());
                    }
                });
    }

    /**
     * Uploads the file at filePath through WishModel and posts the reply body to uploadResult. It
     * leaves the report list and paging state unchanged.
     */
    public void uploadFile(String filePath) {
        fileUploadModel.uploadFileByPath(filePath)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        uploadResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Passes all four arguments unchanged to ReportModel.submitReport. submitResult receives the
     * reply body only when onSuccess runs.
     */
    public void submitReport(String bussinessId, String content, String ojbUserId, int type) {
        reportModel.submitReport(bussinessId, content, ojbUserId, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        submitResult.postValue(response.getResult());
                    }
                });
    }


    /**
     * Sends the appeal reason for the report through appealReport. handleResult receives the
     * response body.
     */
    public void handleReport(String reason, String reportId) {
        reportModel.appealReport(reason, reportId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        handleResult.postValue(response.getResult());
                    }
                });
    }
}
