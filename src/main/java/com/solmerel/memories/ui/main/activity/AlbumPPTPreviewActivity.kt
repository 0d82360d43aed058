/*
 * Plays a set of images as a looping or one-pass banner slideshow with music, and can upload them
 * as an album. initData fills list from the intent, either as ready BannerItemBean items or by
 * parsing a JSON DiyGalleryItemBean, then starts the banner. When source_type is not 1, the
 * right-hand action uploads the item urls through DynamicGalleryViewModel, and its
 * uploadListResult feeds saveGallery. saveGallery submits either a dynamic album or a memorial
 * gallery entry, depending on memorialId. The add and content results then show a toast, close the
 * screen and post a refresh event on LiveDatabus.
 */
package com.solmerel.memories.ui.main.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.solmerel.memories.R
import com.solmerel.memories.base.BaseActivity
import com.solmerel.memories.bean.DiyGalleryImgItemBean
import com.solmerel.memories.bean.DiyGalleryItemBean
import com.solmerel.memories.bean.DynamicGalleryAddBean
import com.solmerel.memories.bean.GalleryContentAddBean
import com.solmerel.memories.bean.UploadFileRespBean
import com.solmerel.memories.binding.ActivityAlbumPreviewBinding
import com.solmerel.memories.livedatabus.LiveDatabus
import com.solmerel.memories.ui.main.viewmodel.DynamicGalleryViewModel
import com.example.viewpageranimationlib.bean.BannerItemBean
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

class AlbumPPTPreviewActivity : BaseActivity<ActivityAlbumPreviewBinding, DynamicGalleryViewModel>() {

    /**
     * 1 means view-only playback: the banner loops and there is no upload action. The value is set
     * in initData from the source_type extra.
     */
    var source_type: Int = 0
    var memorialId: Int = 0
    var list: ArrayList<BannerItemBean> = ArrayList()
    var scrollTime: Int = 1000
    var loopTime: Int = 5000
    var animations = arrayOf(1, 2, 3, 4, 5, 6, 7)
    var musicUrl = ""
    var title = ""


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_album_preview
    }

    override fun getVariableId(): Int {
        return 16
    }

    override fun getTitleText(): String {
        return "预览"
    }

    /**
     * Reads source_type, so the answer reflects whatever initData has stored by the time this is
     * called. For any value other than 1 it also loads the title extra, which must be present
     * because the cast to String fails on null.
     */
    override fun getRightText(): String? {
        if (source_type != 1) {
            title = intent.getStringExtra("title") as String
        }
        return if(source_type==1){
            ""
        }else{
            "上传"
        }

    }

    override fun initData() {
        super.initData()
        memorialId = intent.getIntExtra("memorialId", 0)
        val data = intent.getSerializableExtra("data")
        // Null unless the data extra is a serialized list; a JSON string under the same key falls
        // through to the branch below.
        var dataList = data as? ArrayList<BannerItemBean> ?: null
        if (dataList == null) {
            val string = intent.getStringExtra("data") as String
            val pptData =
                GsonUtils.fromJson<DiyGalleryItemBean>(string, DiyGalleryItemBean::class.java) as DiyGalleryItemBean
            dataList = ArrayList()
            for (index in 0 until pptData.imgList.size) {
                if (!TextUtils.isEmpty(pptData.imgList[index].imgUrl))
                    dataList!!.add(
                        BannerItemBean(
                            "https://" + pptData.imgList[index].imgUrl,
                            pptData.imgList[index].text
                        )
                    )
            }
            musicUrl = pptData.musicUrl
        }
        list.addAll(dataList.toCollection(ArrayList()))
        // A musicUrl extra, when present, overrides the music taken from the parsed JSON.
        intent.getStringExtra("musicUrl")?.let {
            musicUrl = it
        }
        source_type = intent.getIntExtra("source_type",0)
        if(source_type==1){
            binding.bannerPager.setLoop(true);
        }else{
            binding.bannerPager.setLoop(false);
        }
        startBanner()
    }

    /**
     * Each slide stays for loopTime (5000 ms), and the transition between slides takes scrollTime
     * (1000 ms).
     */
    private fun startBanner() {
        binding.bannerPager
            .setLoopTime(loopTime.toLong())
            .setScrollTime(scrollTime)
            .setList(list)
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setMusic(musicUrl)
            .start()
    }

    override fun onRightClick() {
        var index = -1;
        val uploadList = ArrayList<Any>()
        // Items whose url (the local image path) is null are not uploaded.
        while (++index < list.size - 1) {
            list[index].url?.let { uploadList.add(it) }
        }
        viewModel.uploadFiles(uploadList as ArrayList<String>, alertDialog)
        // The progress dialog stays open until saveGallery dismisses it when the upload result
        // arrives.
        showDialog(this@AlbumPPTPreviewActivity, "上传中")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uploadListResult.observe(this) {
            saveGallery(this, it)
        }

        viewModel.addResult.observe(this) {
            onAlbumCreated(this, it)
        }
        viewModel.contentResult.observe(this) {
            onVideoAlbumCreated(this, it)
        }
    }

    /**
     * A null upload result only dismisses the dialog. Otherwise the first uploaded url becomes the
     * cover, so at least one file is expected. Uploaded file i is paired with the caption of
     * preview item i. A memorialId of 0 builds a DynamicGalleryAddBean for addDynamic; any other
     * value builds a GalleryContentAddBean tagged with that memorial for addGalleryContent.
     */
    private fun saveGallery( activity: AlbumPPTPreviewActivity, list: List<UploadFileRespBean>?) {
        activity.dismissDialog(activity)
        if (list != null) {
            if (memorialId == 0) {
                val data = DynamicGalleryAddBean();
                data.type = 4;
                data.setTitle(title);
                data.setBgImgUrl(list!![0].url);
                data.ppt.musicUrl = "https://" + musicUrl;
                for (index in 0 until list.size) {
                    var item = DiyGalleryImgItemBean();
                    item.imgUrl = list[index].url;
                    item.text = activity.list[index].title;
                    data.ppt.imgList.add(item);
                }
                activity.viewModel.addDynamic(data);
            } else {
                // 有纪念馆
                var data = GalleryContentAddBean();
                data.memorialId = (memorialId);
                data.setType(4);
                data.setTitle(title);
                data.bgImgUrl = (list!![0]!!.url);
                data.ppt.musicUrl = "https://" + musicUrl;
                for (index in 0 until list.size) {
                    var item = DiyGalleryImgItemBean();
                    item.imgUrl = list[index].url;
                    item.text = activity.list[index].title;
                    data.ppt.imgList.add(item);
                }
                activity.viewModel.addGalleryContent(data);
            }
        }

    }

    /**
     * A false result does nothing further, since the dialog was already dismissed in saveGallery.
     * On success, listeners of refreshList receive 1 after this screen is told to finish.
     */
    private fun onAlbumCreated( activity: AlbumPPTPreviewActivity, it: Boolean) {
        if (it) {
            ToastUtil.toastShortMessage("相册创建成功");
            activity.finish();
            LiveDatabus.getInstance().with("refreshList").value = 1
        }
    }

    /**
     * Same as onAlbumCreated, except that the refresh event goes to memorialVideoRefreshList, the
     * channel fed by the memorial branch's result.
     */
    private fun onVideoAlbumCreated(activity: AlbumPPTPreviewActivity, it: Boolean) {
        if (it) {
            ToastUtil.toastShortMessage("相册创建成功");
            activity.finish();
            LiveDatabus.getInstance().with("memorialVideoRefreshList").value = 1
        }
    }
}
