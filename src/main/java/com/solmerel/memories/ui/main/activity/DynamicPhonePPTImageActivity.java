/*
 * Plays a slideshow of photos with captions, music and a final end page, and can upload a local
 * album built on an earlier screen. initParam picks the source by source_type: 1 and 2 use the
 * album passed in the intent, 3 loads it by id and code, and 4 previews local images. setupFlipper
 * adds one page per image plus an end page, starts flipping and music, and attaches a listener
 * that changes the interval per page and stops on the end page. For local albums, the upload
 * button sends the images, then creates either a dynamic album or memorial gallery content, and on
 * success signals a list refresh through LiveDatabus.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DiyGalleryImgItemBean;
import com.solmerel.memories.bean.DiyGalleryItemBean;
import com.solmerel.memories.bean.DynamicAlbumPublishingBean;
import com.solmerel.memories.bean.DynamicGalleryAddBean;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ActivityDynamicPhonePptimageBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.DynamicGalleryViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.FlipAnimUtils;
import com.solmerel.memories.widget.GlideImageEngine;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 动感相册放映页面
 */
public class DynamicPhonePPTImageActivity extends BaseActivity<ActivityDynamicPhonePptimageBinding, DynamicGalleryViewModel> {
    private String endVideoPath = AppConstants.MEMORIES_DIR_PATH + "endVideo.jpg";
    private DiyGalleryItemBean pptInfo;
    private int sourceType;
    private String albumId, shareCode;
    /**
     * Local album entries from the intent; entry 0 supplies the title and entries 1 onward are the
     * photos with their captions.
     */
    private ArrayList<DynamicAlbumPublishingBean> localImages;
    private Random random;
    private String musicUrl;
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 0 means a standalone dynamic album; any other value creates gallery content tied to that
     * memorial.
     */
    private int memorialId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Set before the layout is returned so the base activity shows this screen full screen.
        fullScreen = true;
        return R.layout.activity_dynamic_phone_pptimage;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "动感相册";
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onRightClick() {
        // Starts at 1 because entry 0 carries only the title, so uploaded file i matches
        // localImages entry i + 1.
        imagePaths.clear();
        for (int i = 1; i < localImages.size(); i++) {
            imagePaths.add(localImages.get(i).getLocalImagePath());
        }
        viewModel.uploadFiles(imagePaths, alertDialog);
        showDialog(this, "上传中");

    }

    @Override
    public void initParam() {
        super.initParam();

        random = new Random();
        // The switch below runs before the observers are registered; only source 3 waits on the
        // view model, and its result arrives later through itemResult.
        sourceType = getIntent().getIntExtra("source_type", 0);
        albumId = getIntent().getStringExtra("id");
        shareCode = getIntent().getStringExtra("code");
        pptInfo = (DiyGalleryItemBean) getIntent().getSerializableExtra("album_ppt_info");
        localImages = getIntent().getParcelableArrayListExtra("album_ppt_local_img");
        musicUrl = getIntent().getStringExtra("musicUrl");
        memorialId = getIntent().getIntExtra("memorialId", 0);

        switch (sourceType) {
            case 1:
            case 2:
                setupFlipper(pptInfo, null);
                break;
            case 3: //根据id和code加载相册
                viewModel.loadDynamicItem(albumId, shareCode);
                break;
            case 4://本地图片预览，右上角显示上传
                // The upload label is set after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setRightText("上传");
                    }
                }, 500);
                setupFlipper(null, localImages);
                break;
            default:
                break;
        }

        // Registered for every source, though only source 3 calls loadDynamicItem and only source
        // 4 shows the upload button.
        viewModel.itemResult.observe(this, itemBean -> onPptInfoLoaded(itemBean));

        viewModel.uploadListResult.observe(this, files -> onUploadFinished(files));

        viewModel.addResult.observe(this, created -> onPhotoAlbumCreated(created));
        viewModel.contentResult.observe(this, created -> onMemorialVideoCreated(created));
    }
    /**
     * Inflates one slide and adds it to the flipper; a null image bean selects the end page
     * picture with no caption.
     */
    private void addFlipperView(DiyGalleryImgItemBean imgItem,DynamicAlbumPublishingBean localListImage,int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_dynamic_view_flipper_content, null);
        // The tag holds the slide's index, which the animation listener reads to pick the interval
        // and to detect the end page.
        view.setTag(i);

        ImageView mImg = view.findViewById(R.id.mImg);//插入图片
        ImageView mBgImg = view.findViewById(R.id.mBgImg);
        TextView mDes = view.findViewById(R.id.mDes);
        LinearLayout mDesContent=view.findViewById(R.id.mDesContent);
        if(sourceType==4){
        //本地上传的图片
            if(localListImage!=null){
                GlideImageEngine.loadBlurFile(localListImage.getLocalImagePath(),mBgImg,R.drawable.bg_white,25,10);
                GlideImageEngine.loadFileImage(localListImage.getLocalImagePath(),mImg);
                // The caption row shows only when the text is non-empty; otherwise it is cleared
                // and hidden.
                if (!TextUtils.isEmpty(localListImage.getCount())) {
                    mDesContent.setVisibility(View.VISIBLE);
                    mDes.setText(localListImage.getCount());
                } else {
                    mDes.setText("");
                    mDesContent.setVisibility(View.GONE);
                }
            }else{
                GlideImageEngine.loadBlurResource(R.drawable.icon_ppt_end_pic,mBgImg,R.drawable.bg_white,25,10);
                Glide.with(this).load(R.drawable.icon_ppt_end_pic).into(mImg);
                mDes.setText("");
                mDesContent.setVisibility(View.GONE);

            }
        }else{
            if (imgItem!=null) {
                GlideImageEngine.loadBlurUrl("https://" + imgItem.imgUrl,mBgImg,R.drawable.bg_white,25,10);
                GlideImageEngine.loadUrlImage("https://" + imgItem.imgUrl,mImg);
                if (!TextUtils.isEmpty(imgItem.text)) {
                    mDesContent.setVisibility(View.VISIBLE);
                    mDes.setText(imgItem.text);
                } else {
                    mDes.setText("");
                    mDesContent.setVisibility(View.GONE);
                }
            }else{
                GlideImageEngine.loadBlurResource(R.drawable.icon_ppt_end_pic,mBgImg,R.drawable.bg_white,25,10);
                Glide.with(this).load(R.drawable.icon_ppt_end_pic).into(mImg);
                mDes.setText("");
                mDesContent.setVisibility(View.GONE);

            }

        }

        binding.pptFlipper.addView(view);
    }
    private void onPptInfoLoaded(DynamicGalleryListItemBean itemBean) {
        if (itemBean != null && itemBean.ppt != null) {
            this.pptInfo = itemBean.ppt;
            setupFlipper(pptInfo, null);
        }
    }
    /**
     * The dialog closes whatever the result; a null list creates nothing.
     */
    private void onUploadFinished(List<UploadFileRespBean> files) {
        dismissDialog(this);
        if (files != null) {
            // Both branches build the same payload: the title from entry 0, the first uploaded URL
            // as background, and one image per uploaded file. Only the target and the call differ.
            if (memorialId == 0) {//动感相册
                DynamicGalleryAddBean pptInfo = new DynamicGalleryAddBean();
                pptInfo.type = 4;
                pptInfo.setTitle(localImages.get(0).getTitle());
                // The first uploaded photo doubles as the background image.
                pptInfo.setBgImgUrl(files.get(0).url);//背景
                pptInfo.ppt.musicUrl = "https://" + musicUrl;
                for (int i = 0; i < files.size(); i++) {
                    DiyGalleryImgItemBean imgs = new DiyGalleryImgItemBean();
                    imgs.imgUrl = files.get(i).url;
                    // nextInt(10) gives 0 to 9, so type falls between 1 and 10.
                    imgs.type = random.nextInt(10) + 1;//图片类型，动画效果，取：1至10
                    // Offset by one because uploads began at localImages entry 1; with four
                    // entries, files 0 to 2 take the captions of entries 1 to 3.
                    imgs.text = localImages.get(i + 1).getCount();
                    pptInfo.ppt.imgList.add(imgs);
                }
                viewModel.addDynamic(pptInfo);
            } else {
                GalleryContentAddBean data = new GalleryContentAddBean();
                data.setMemorialId(memorialId);
                data.setType(4);
                data.setTitle(localImages.get(0).getTitle());
                data.setBgImgUrl(files.get(0).url);//背景
                data.ppt.musicUrl = "https://" + musicUrl;
                for (int i = 0; i < files.size(); i++) {
                    DiyGalleryImgItemBean imgs = new DiyGalleryImgItemBean();
                    imgs.imgUrl = files.get(i).url;
                    imgs.type = random.nextInt(10) + 1;//图片类型，动画效果，取：1至10
                    imgs.text = localImages.get(i + 1).getCount();
                    data.ppt.imgList.add(imgs);
                }
                viewModel.addGalleryContent(data);
            }
        }
    }
    /**
     * Reports success for standalone albums; the bus value asks listeners on "refreshList" to
     * reload.
     */
    private void onPhotoAlbumCreated(Boolean success) {
        if (success) {
            ToastUtil.toastShortMessage("相册创建成功");
            finish();
            LiveDatabus.getInstance().with("refreshList").setValue(1);
        }
    }
    /**
     * Same handling for memorial gallery content, on its own bus key.
     */
    private void onMemorialVideoCreated(Boolean success) {
        if (success) {
            ToastUtil.toastShortMessage("相册创建成功");
            finish();
            LiveDatabus.getInstance().with("memorialVideoRefreshList").setValue(1);

        }
    }
    /**
     * 设置放映内容
     */
    private void setupFlipper(DiyGalleryItemBean pptInfo, ArrayList<DynamicAlbumPublishingBean> localImages) {
        // Does nothing if the chosen source's list is missing or empty, so no slides are added and
        // no music plays.
        if (sourceType==4){
            if (localImages != null && localImages.size() > 0) {
            //本地上传，从第二张图片开始 所以x循环从1开始
               for (int x = 1; x < localImages.size(); x++) {
                  addFlipperView(null,localImages.get(x),x);
               }
               //添加结束页
               addFlipperView(null,null,localImages.size());
               //设置翻页动画
               binding.pptFlipper.setInAnimation(FlipAnimUtils.flipInAnimation());
               binding.pptFlipper.setOutAnimation(FlipAnimUtils.flipOutAnimation());
               //根据文字长度设置翻页间隔
               updateFlipInterval(null, localImages, 0);
               //视图翻页开始
               binding.pptFlipper.startFlipping();
               //播放音频
               playMusicOnce(this.musicUrl);
               setupFlipperAnimListener();

            }
        }else{
            //远程数据
            if (pptInfo != null) {
                // Remote slides carry tags 0 to n - 1, and the end page gets tag n, equal to
                // imgList.size().
                if (pptInfo.imgList != null && pptInfo.imgList.size() > 0) {
                    for (int x = 0; x < pptInfo.imgList.size(); x++) {
                        addFlipperView(pptInfo.imgList.get(x),null,x);
                    }
                    //添加结束页
                    addFlipperView(null,null,pptInfo.imgList.size());
                    //设置翻页动画
                    binding.pptFlipper.setInAnimation(FlipAnimUtils.flipInAnimation());
                    binding.pptFlipper.setOutAnimation(FlipAnimUtils.flipOutAnimation());
                    //根据文字长度设置翻页间隔
                    updateFlipInterval(pptInfo, null, 0);
                    //视图翻页开始
                    binding.pptFlipper.startFlipping();
                    //播放音频
                    playMusicOnce(pptInfo.musicUrl);
                    setupFlipperAnimListener();
                }
            }
        }
    }



    /**
     * 放映页面一页结束后回掉
     */
    private void setupFlipperAnimListener() {
        // The listener hangs on the flipper's shared in-animation, so it runs for every slide that
        // flips in. It must be attached after setInAnimation.
        binding.pptFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //子页开始
                int index = (int) binding.pptFlipper.getCurrentView().getTag();
                // Reads the fields rather than setupFlipper's arguments; for the end page the
                // index is not less than the list size, so the interval falls back to 5 s.
                updateFlipInterval(pptInfo, localImages, index);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                //子页结束
                int index = (int) binding.pptFlipper.getCurrentView().getTag();
                if (sourceType == 4) {
                    //到达结束页时停止放映
                    if (localImages != null && index == localImages.size()) {
                        binding.pptFlipper.stopFlipping();
                        //添加放映完成后音乐
                        playMusic(R.raw.end_mp3);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 5000);
                    }
                } else {
                    //到达结束页时停止放映
                    if (pptInfo != null && index == pptInfo.imgList.size()) {
                        binding.pptFlipper.stopFlipping();
                        playMusic(R.raw.end_mp3);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 5000);
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
    /**
     * 修改翻页间隔时间
     */
    private void updateFlipInterval( DiyGalleryItemBean pptInfo, ArrayList<DynamicAlbumPublishingBean> localImages, int index) {
        // Uses the caption's character count; a missing entry or an empty caption counts as 0.
        int numberSize=0;
        if (sourceType == 4) {//本地上传
         if (localImages != null && index < localImages.size() ) {
          if(!TextUtils.isEmpty(localImages.get(index).getCount())){
            numberSize= localImages.get(index).getCount().length();
          }
         }
        } else {//远程数据
            if (pptInfo != null &&  index < pptInfo.imgList.size()) {
              if(!TextUtils.isEmpty(pptInfo.imgList.get(index).text)){
                numberSize= pptInfo.imgList.get(index).text.length();
              }
            }
        }

           // The interval grows with caption length; for example, 25 characters gives 6000 ms and
           // 45 gives 9000 ms. Counts from 0 to 20 all give 5000 ms.
           if (numberSize <= 10) {
               binding.pptFlipper.setFlipInterval(5 * 1000);
           } else if (11<=numberSize&&numberSize<=20) {
               binding.pptFlipper.setFlipInterval(5 * 1000);
           } else if (numberSize>=21&&numberSize<=30 ) {
               binding.pptFlipper.setFlipInterval(6 * 1000);
           } else if (numberSize>=31&&numberSize<=40 ) {
               binding.pptFlipper.setFlipInterval(8 * 1000);
           } else if (numberSize>=41&&numberSize<=50) {
               binding.pptFlipper.setFlipInterval(9 * 1000);
           }else if (numberSize>=51&&numberSize<=60) {
               // No branch matches above 60 characters, so the interval set for the previous slide
               // stays in force.
               binding.pptFlipper.setFlipInterval(10 * 1000);
           }

    }
}
