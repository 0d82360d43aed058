/*
 * Backs the calendar screens with one network call per action: delete, edit, add and list events
 * through CalendarModel. Each call uses the shared scheduler and exception transformers and
 * registers with the base view model through doOnSubscribe(this). Each success path posts to its
 * own LiveData, and the three write actions also show a short toast first.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.CalendarAddAndEditBean;
import com.solmerel.memories.bean.CalendarListItemBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.ui.main.model.CalendarModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class CalendarViewModel extends BaseViewModel {
    private CalendarModel calendarModel = new CalendarModel();

    /**
     * Each write action has its own result field, so an observer of one field is not triggered by
     * the other actions.
     */
    public MutableLiveData<NoneResponse> deleteResult = new MutableLiveData<>();
    public MutableLiveData<List<CalendarListItemBean>> calendarList = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> addResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> editResult = new MutableLiveData<>();

    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Deletes the event with the given id. The toast appears before deleteResult is posted, so the
     * screen can react, for example by calling loadCalendarList again.
     */
    public void deleteEvent(String id) {
        calendarModel.deleteCalendar(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        ToastUtil.toastShortMessage("删除成功");
                        deleteResult.postValue(data.getResult());
                    }
                });
    }

    /**
     * Sends the whole bean to editCalendar. The bean's fields decide which event is changed, since
     * no separate id is passed.
     */
    public void editEvent(CalendarAddAndEditBean addAndEditBean) {
        calendarModel.editCalendar(addAndEditBean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        ToastUtil.toastShortMessage("编辑成功");
                        editResult.postValue(data.getResult());
                    }
                });
    }

    /**
     * Same flow as editEvent but calls addCalendar and posts to addResult.
     */
    public void addEvent(CalendarAddAndEditBean addAndEditBean) {
        calendarModel.addCalendar(addAndEditBean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        ToastUtil.toastShortMessage("添加成功");
                        addResult.postValue(data.getResult());
                    }
                });
    }

    /**
     * Fetches all events in one request with no paging and posts the list, null included, to
     * calendarList.
     */
    public void loadCalendarList() {
        calendarModel.listCalendars()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<CalendarListItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CalendarListItemBean>> data) {
                        // postValue replaces the previous list wholesale; nothing is merged with
                        // earlier results.
                        calendarList.postValue(data.getResult());
                    }
                });
    }

}
