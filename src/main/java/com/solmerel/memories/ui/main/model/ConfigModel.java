/*
 * Fetches server-side settings: the portal business config, the app version, the video display
 * state and the service status. The class holds no state and there is no required order between
 * the calls; a caller subscribes to whichever Observable it needs.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.AppVersionBean;
import com.solmerel.memories.bean.BusinessConfigBean;
import com.solmerel.memories.bean.GetVideoShowBean;
import com.solmerel.memories.bean.ServiceStatusBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

/**
 * Read-only configuration lookups. None of the methods takes arguments. Each builds a new service
 * from RetrofitClient and returns its Observable unchanged.
 */
public class ConfigModel extends BaseModel {

    /**
     * 获取门户配置
     */
    public Observable<BaseResponse<BusinessConfigBean>> getBusinessConfig() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getBusinessConfig();
    }


    /**
     * 查询版本号
     */
    public Observable<BaseResponse<AppVersionBean>> getAppVersion() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getAppVersion();
    }

    /**
     * 获取视频管理的状态
     */
    public Observable<BaseResponse<GetVideoShowBean>> getVideoShow() {
        // The video display state comes back as a GetVideoShowBean; the service method behind it
        // is named getVideo.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getVideo();
    }

    /**
     * Like the other lookups here, this takes no parameters and returns the service status wrapped
     * in BaseResponse.
     */
    public Observable<BaseResponse<ServiceStatusBean>> getServiceStatus() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getServiceStatus();
    }
}
