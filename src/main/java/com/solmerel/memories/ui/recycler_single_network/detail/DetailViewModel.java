/*
 * Holds the detail item in an ObservableField, so data-bound views refresh whenever setItem
 * replaces the value.
 */
package com.solmerel.memories.ui.recycler_single_network.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.solmerel.memories.bean.DemoBean;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;

public class DetailViewModel extends BaseViewModelMVVM {

    //创建被观察者
    public ObservableField<DemoBean.ItemsEntity> item = new ObservableField<>();


    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void setItem(DemoBean.ItemsEntity entity){
        item.set(entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the field reference on destroy, so setItem must not be called after onDestroy.
        item = null;
    }
}
