/*
 * Drives the cemetery screens: submitting a cemetery, loading one cemetery's details, searching
 * the list, reading the applicant's check status and loading a family memorial hall. Each method
 * sends one CemeteryModel request through the shared scheduler and exception transformers,
 * registered through doOnSubscribe(this). Most results land in this class's LiveData fields via
 * setValue, while the memorial hall result is posted into a nested MemorialHallViewModel. The
 * detail and search calls use plain Consumers whose error handler does nothing, so a failure
 * leaves the previous value in place.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.SQCemteryBean;
import com.solmerel.memories.bean.XSCemeteryBean;
import com.solmerel.memories.ui.main.model.CemeteryModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CemeteryViewModel extends BaseViewModel {

    /**
     * Created in the constructor with the same Application. Screens must observe this nested
     * instance's familyHallGroupData, since loadFamilyMemorialHall writes there.
     */
    public MemorialHallViewModel memorialHallViewModel;
    private CemeteryModel cemeteryModel;
    public MutableLiveData<List<CemeteryBean.ListBean>> cemeteryList;
    public MutableLiveData<XSCemeteryBean> cemeteryDetail;
    /**
     * Holds the server's check status, or -1 when the server returns no record.
     */
    public MutableLiveData<Integer> checkStatus;
    public MutableLiveData<Boolean> submitSuccess; // To notify successful submission

    public CemeteryViewModel(@NonNull Application application) {
        super(application);
        memorialHallViewModel = new MemorialHallViewModel(application);
        cemeteryModel = new CemeteryModel();
        cemeteryList = new MutableLiveData<>();
        cemeteryDetail = new MutableLiveData<>();
        checkStatus = new MutableLiveData<>();
        submitSuccess = new MutableLiveData<>();
    }

    /**
     * Uses ResponseObserver and setValue. Unlike postValue, setValue must be called on the main
     * thread, so the schedulers transformer has to deliver there. submitSuccess is set only for
     * an accepted submission; a refusal shows the server's message instead.
     */
    public void submitCemetery(String cemeteryName, String address, String documents) {
        cemeteryModel.submitCompanyContact(cemeteryName, address, documents)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseData) {
                        submitSuccess.setValue(true); // Notify success
                    }
                });
    }

    /**
     * A failed load leaves cemeteryDetail unchanged, because the error consumer is empty.
     */
    public void loadCemeteryDetail(int cemeteryId) {
        cemeteryModel.getXSCemetery(cemeteryId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Consumer<BaseResponse<XSCemeteryBean>>() {
                    @Override
                    public void accept(BaseResponse<XSCemeteryBean> responseData) {
                        cemeteryDetail.setValue(responseData.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Searches by the text s, with the fixed arguments 1 and 100. The result list replaces
     * cemeteryList whole, and errors are swallowed by the empty consumer.
     */
    public void loadCemeteryList(String s) {
        cemeteryModel.searchCemetery(s, 1, 100)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Consumer<BaseResponse<CemeteryBean>>() {
                    @Override
                    public void accept(BaseResponse<CemeteryBean> responseData) {
                        // Stores only the list inside the result, not the rest of the
                        // CemeteryBean.
                        cemeteryList.setValue(responseData.getResult().getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Loads the current check status for the applicant's cemetery record.
     */
    public void loadCheckStatus() {
        cemeteryModel.getSQCemetery()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<SQCemteryBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SQCemteryBean> data) {
                        // A null result means the server returned no record. Setting -1 keeps
                        // checkStatus a plain Integer that observers can compare without a null
                        // check.
                        if (data.getResult() == null) {
                            checkStatus.setValue(-1);
                            return;
                        }
                        checkStatus.setValue(data.getResult().getCheckStatus());
                    }
                });
    }

    /**
     * Loads the family memorial hall for the given cemetery and hall ids, passing the fixed third
     * argument 10.
     */
    public void loadFamilyMemorialHall(int cemeteryId, int memorialHallId) {
        cemeteryModel.getFamilyMemorialHall(cemeteryId, memorialHallId, 10)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> data) {
                        // Uses postValue rather than setValue, unlike the other methods here, and
                        // writes to the nested view model's field instead of one of this class's
                        // own.
                        memorialHallViewModel.familyHallGroupData.postValue(data.getResult());
                    }
                });
    }
}
