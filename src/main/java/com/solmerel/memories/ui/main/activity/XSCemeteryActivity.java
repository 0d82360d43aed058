/*
 * Shows one online cemetery, chosen by the "id" Intent extra, with its details, an image banner
 * and a paged list of memorial halls, and lets the user call the cemetery or create a hall in it.
 * The ViewModel is asked for data, and the LiveData observers registered in initViewObservable
 * push the results into the binding, the adapter and the shared fields contactNumber, companyName,
 * selectId and hasDeathMember. Pull-to-refresh, load-more and onResume drive the list paging
 * through pageNum. The call button goes through a runtime CALL_PHONE permission flow. The
 * bottom-sheet create dialog reads the tab and radio state to pick which screen to open next.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.BannerImageAdapter;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.XSCemeteryBean;
import com.solmerel.memories.binding.ActivityXsCemeteryBinding;
import com.solmerel.memories.ui.main.viewmodel.CemeteryViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding and the view model are typed by the generic arguments, so BaseActivity can expose
 * them as binding and viewModel.
 */
public class XSCemeteryActivity extends BaseActivity<ActivityXsCemeteryBinding, CemeteryViewModel> {



    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_xs_cemetery;
    }

    @Override
    public int getVariableId() {
        // Data-binding variable id that the base class uses to attach the view model to the
        // layout.
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "线上陵园";
    }

    /**
     * Read from the "id" extra in initData. It is -1 when the extra is absent, and that -1 is
     * still sent in every detail and hall-list request.
     */
    int cemeteryId;
    private MemorialHallAdapter adapter;
    /**
     * Backing list handed to the adapter by setNewInstance. showHallList mutates this same
     * instance in place and then notifies the adapter, so it must never be reassigned.
     */
    private List<FamilyMemorialHallItemBean> memorialList;
    /**
     * Empty until the cemetery detail arrives. A call attempted before then reaches the "number
     * empty" toast branch in callPhone.
     */
    private String contactNumber ="";
    private String companyName ="";

    /**
     * Cemetery id from the loaded detail, forwarded as "selectId" to the creation screens. It
     * stays -1 if the dialog is confirmed before the detail loads.
     */
    private int selectId = -1;

    @Override
    public void initData() {
        super.initData();


        Intent intent = getIntent();

        // getIntExtra returns the -1 default when the caller passed no "id".
        cemeteryId = intent.getIntExtra("id" , -1);


        //陵园详情
        viewModel.loadCemeteryDetail(cemeteryId);



        memorialList = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        // The adapter now holds memorialList itself, so later addAll/clear calls on the field
        // change what the list shows.
        adapter.setNewInstance(memorialList);
        binding.setLayoutManager(new LinearLayoutManager(XSCemeteryActivity.this));
        binding.setAdapter(adapter);
        adapter.setHeadHidden(false);
        adapter.setRankHidden(true);
        adapter.setListType(2);
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        // Both the child "go" button and a tap on the whole row resolve the row through
        // memorialList by position and request that hall's detail. The detail observer then opens
        // the memorial screen.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildItemClick(adapter1, view, position));
        adapter.setOnItemClickListener((adapter1, view, position) -> onListItemClick(adapter1, view, position));


        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateDialog();
            }
        });



        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(contactNumber);

            }
        });


        // Indicator placement and styling only; the banner's adapter and click handling are set
        // later, once the cemetery detail is observed.
        binding.banner.setIndicatorGravity(1);
        binding.banner.setIndicator(new CircleIndicator(context));
        binding.banner.setIndicatorSelectedColor(Color.WHITE);



        binding.refreshLayout.setOnLoadMoreListener(layout -> loadMoreHalls(layout));
        binding.refreshLayout.setOnRefreshListener(layout -> refreshHalls(layout));

    }

    /**
     * Page most recently requested from the hall list. It is reset to 1 by refresh and onResume
     * and incremented by load-more. Example: after onResume and two load-mores it is 3, and the
     * next request asks for page 3.
     */
    int pageNum = 1;

    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Fetches the detail rather than navigating directly; memorialDetailData's observer
        // performs the navigation with the returned id.
        viewModel.memorialHallViewModel.loadMemorialDetail(memorialList.get(position).id);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {

            case R.id.tvMemorialHomeGo:
                viewModel.memorialHallViewModel.loadMemorialDetail(memorialList.get(position).id);
                break;

        }
    }


    /**
     * 刷新纪念馆列表
     * @param layout
     */
    private void refreshHalls(RefreshLayout layout) {

        // Resetting pageNum keeps a later load-more continuing from page 2 instead of from a stale
        // deeper page.
        pageNum = 1;

        viewModel.loadFamilyMemorialHall(cemeteryId,1);

    }
    /**
     * 加载更多纪念馆列表
     * @param layout
     */
    private void loadMoreHalls(RefreshLayout layout) {

        // Incremented before the request, so a failed request still advances the counter and the
        // next load-more skips to the following page.
        pageNum++;
        viewModel.loadFamilyMemorialHall(cemeteryId,pageNum);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Request code 1 matches the one passed to requestPermissions in callPhone. When the grant
        // succeeds, the call is retried with the current contactNumber.
        if (requestCode == 1) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                callPhone(contactNumber);

            }
        }
    }
    private void callPhone(String phoneNum) {

        // When permission is missing, no call is placed in this invocation. Either the settings
        // screen opens or the system prompt is shown, and onRequestPermissionsResult re-enters
        // this method after a grant.
        if(ContextCompat.checkSelfPermission(XSCemeteryActivity.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){

            // shouldShowRequestPermissionRationale is true after a previous denial. In that case
            // the user is sent to this app's system settings page instead of being prompted again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(XSCemeteryActivity.this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(XSCemeteryActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                // 如果返回true 带用户解释一下
                Uri uri = Uri.fromParts("package", XSCemeteryActivity.this.getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivity(intent);
            } else {
                // 申请授权
                ActivityCompat.requestPermissions(XSCemeteryActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);

            }
        }else {


            //已经授权 该干嘛干嘛
            if (TextUtils.isEmpty(phoneNum) ){

                Toast.makeText(XSCemeteryActivity.this , "号码为空" , Toast.LENGTH_SHORT).show();
            }else{

                // ACTION_CALL dials immediately and needs CALL_PHONE, which is why it is only
                // reached in the granted branch. The number is appended unencoded after "tel:".
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);

                intent.setData(data);

                startActivity(intent);
            }


        }


    }



    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the first page each time the activity returns to the foreground, so halls
        // created on the screens opened from the dialog appear in the list. Any pages loaded
        // deeper are replaced.
        pageNum = 1;
        viewModel.loadFamilyMemorialHall(cemeteryId,1);



    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.cemeteryDetail.observe(this, new Observer<XSCemeteryBean>() {
            @Override
            public void onChanged(XSCemeteryBean cemetery) {


                // These fields feed the create dialog and the call button, so their values depend
                // on this detail having arrived.
                selectId = cemetery.getId();
                companyName = cemetery.getCompanyName();

                binding.titleText.setText(cemetery.getCompanyName());
                //地址
                binding.subtitleText.setText(cemetery.getAddr());
                //电话
                binding.countText.setText(cemetery.getContactNumber());
                //网站
                binding.timeText.setText(cemetery.getCompanyWebsite());
                //邮箱
                binding.emptyText.setText(cemetery.getCompanyEmail());

                binding.moreText.setText(cemetery.getIntroduce());

                contactNumber = cemetery.getContactNumber();


                //添加banner
                List<String> urls = new ArrayList<>();
                for (int i = 0 ; i< cemetery.getImgUrlList().size() ; i++){

                    urls.add("https://" + cemetery.getImgUrlList().get(i).getUrl());
                }

                binding.banner.setAdapter(new BannerImageAdapter(urls, context, true));
                binding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {


                        if (cemetery.getImgUrlList().get(position).getObjectType() == 1){

                            Bundle bundle = new Bundle();
                            bundle.putInt("memorialId" , cemetery.getImgUrlList().get(position).getObjectId());
                            startActivity(MemorialActivity.class ,bundle);

                        }


                        if (cemetery.getImgUrlList().get(position).getObjectType() == 3){

                            //视频

                            PictureSelector.create(XSCemeteryActivity.this)
                                    .externalPictureVideo("https://" + cemetery.getImgUrlList().get(position).getObjectUrl());

                        }


                        if (cemetery.getImgUrlList().get(position).getObjectType() == 2){


                            Intent intentR = new Intent(Intent.ACTION_VIEW, Uri.parse("memories://detail_activity"));
                            // The article id is passed as a String (objectId + ""), so the
                            // receiving screen must read it with getStringExtra.
                            intentR.putExtra("articleId", cemetery.getImgUrlList().get(position).getObjectId() + "");


                            startActivity(intentR);


                        }


                        if (cemetery.getImgUrlList().get(position).getObjectType() == 4){

                            //图片
                            List<LocalMedia> selectList = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath("https://" + cemetery.getImgUrlList().get(position).getObjectUrl());
                            selectList.add(localMedia);

                            //预览图片
                            PictureSelector.create(XSCemeteryActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                    .imageEngine(GlideImageEngine.getInstance())
                                    .openExternalPreview(1, selectList);


                        }


                        if (cemetery.getImgUrlList().get(position).getObjectType() == 5){

                            //线上陵园

                            startActivity(CemeteryActivity.class);

                        }



                        if (cemetery.getImgUrlList().get(position).getObjectType() ==6){

                            Intent intentRr = new Intent(XSCemeteryActivity.this , WebViewActivity.class);
                            intentRr.putExtra("url" , cemetery.getImgUrlList().get(position).getObjectUrl().toString());
                            startActivity(intentRr);

                        }
                    }
                });



            }
        });


        viewModel.memorialHallViewModel.memorialDetailData.observe(this, bean -> {
            openMemorialFromDetail(bean);
        });
        viewModel.memorialHallViewModel.familyHallGroupData.observe(this, bean -> showHallList(bean));
        // Loads the user's family members for the id saved under "userid". checkDeathMembers uses
        // the result to decide whether the "already deceased" tab may continue.
        viewModel.memorialHallViewModel.loadFamilyDetailList(com.solmerel.memories.utils.PreferencesUtils.getString2(this, "userid"));
        viewModel.memorialHallViewModel.familyDetailListData.observe(this, familyDetailListRespBean -> checkDeathMembers(familyDetailListRespBean));

    }



    private void openMemorialFromDetail(MemorialDetailInfoRespBean bean) {
        if (bean != null) {
            openMemorialDetail(bean.id);
        }
    }



    private void showHallList(FamilyMemorialHallRespBean bean) {
        if (bean != null) {


            // Load-more is disabled only when the server reports the last page. Example: totalPage
            // 3 and currPage 2 keep it enabled, while currPage 3 turns it off.
            if (bean.totalPage == bean.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            }else {
                binding.refreshLayout.setEnableLoadMore(true);

            }
            // Page 1 replaces the list and other pages append to it. This is how refresh and
            // onResume discard stale rows.
            if (bean.currPage == 1) {

                memorialList.clear();
            }

            memorialList.addAll(bean.list);

            if (memorialList.size() <= 0) {
                showEmptyLayout(binding.recyclerView, getResources().getString(R.string.tip_a_page_no_data), 0, false);
            } else {
                showNormalLayout(binding.recyclerView);
            }

            adapter.notifyDataSetChanged();
        }
        // Both spinners are stopped even when bean is null, so a failed load does not leave the
        // refresh layout stuck.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }


    private CustomAlertDialog dialog;

    /**
     * true means the "create" tab is active and false means the "already deceased" tab.
     * onCreateConfirm branches on it.
     */
    private boolean isCreateMode = true;


    private void showCreateDialog() {

        // Resets to the create tab's mode for each newly built dialog, so a previous session's tab
        // choice does not carry over.
        isCreateMode = true;


        dialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation() //使用缩放动画
                .setCancelable(false)
                .setFullWidth() //设置弹窗全屏
                .setFromBottom(true) //设置弹窗在底部弹出
                .setContentView(R.layout.dialog_memorial_hall_manager_create_new) //设置内容布局
                .setOnClickListener(R.id.ivCloseDialog, view ->  dismissCreateDialog(view))
                .setOnClickListener(R.id.tvCreateMemorialHall, view -> onCreateConfirm(view))
                .create();

        TextView tvSelUserCreate = (TextView) (dialog.getView(R.id.tvSelUserCreate));
        TextView tvCreateHallAlreadyDeath = (TextView) dialog.getView(R.id.tvCreateHallAlreadyDeath);
        TextView tvSelUserCreateLine = (TextView) dialog.getView(R.id.tvSelUserCreateLine);
        TextView tvCreateHallAlreadyDeathLine = (TextView) dialog.getView(R.id.tvCreateHallAlreadyDeathLine);

        // The two tabs swap highlight colour and underline visibility and set isCreateMode. The
        // selected state lives only in these views and that field.
        tvSelUserCreate.setOnClickListener(view -> selectCreateTab(tvSelUserCreate,tvCreateHallAlreadyDeath,tvSelUserCreateLine,tvCreateHallAlreadyDeathLine,view));
        tvCreateHallAlreadyDeath.setOnClickListener(view -> selectDeathTab(tvSelUserCreate,tvCreateHallAlreadyDeath,tvSelUserCreateLine,tvCreateHallAlreadyDeathLine,view));
        dialog.show();

    }

    /**
     * Set true by checkDeathMembers when any family member is marked deceased. Nothing resets it,
     * so it stays true for the rest of this activity's life.
     */
    private boolean hasDeathMember = false;

    private void selectCreateTab(TextView tvSelUserCreate, TextView tvCreateHallAlreadyDeath, TextView tvSelUserCreateLine, TextView tvCreateHallAlreadyDeathLine, View view) {

        isCreateMode = true;
        tvSelUserCreate.setTextColor(getResources().getColor(R.color.text_blue));
        tvCreateHallAlreadyDeath.setTextColor(getResources().getColor(R.color.text_black));
        tvSelUserCreateLine.setVisibility(View.VISIBLE);
        tvCreateHallAlreadyDeathLine.setVisibility(View.GONE);

    }
    private void selectDeathTab(TextView tvSelUserCreate, TextView tvCreateHallAlreadyDeath, TextView tvSelUserCreateLine, TextView tvCreateHallAlreadyDeathLine, View view) {

        isCreateMode = false;
        tvSelUserCreate.setTextColor(getResources().getColor(R.color.text_black));
        tvCreateHallAlreadyDeath.setTextColor(getResources().getColor(R.color.text_blue));
        tvSelUserCreateLine.setVisibility(View.GONE);
        tvCreateHallAlreadyDeathLine.setVisibility(View.VISIBLE);
    }
    private void checkDeathMembers(List list) {


        // Scans every member of every family in the raw list and casts each element to
        // FamilyDetailListRespBean. One deceased member anywhere is enough to set the flag.
        for(int i = 0 ; i<list.size() ; i++){


            FamilyDetailListRespBean familyDetailListRespBean = (FamilyDetailListRespBean) list.get(i);
            List<FamilyDetailListRespBean.MemberBean> memberList = familyDetailListRespBean.getMemberList();

            if (memberList.size() > 0){

                for (int j = 0 ; j<memberList.size() ; j++){

                    if (memberList.get(j).isDeathStatus()){

                        hasDeathMember = true;

                    }
                }

            }



        }

    }



    private void dismissCreateDialog(View view) {

        dialog.dismiss();

    }

    private void onCreateConfirm(View view) {

        Bundle bundle;

        // The radio button's checked state becomes the type value: 1 when checked and 2 otherwise.
        // Both branches use the same mapping under different keys.
        RadioButton rbCreateDrg = (RadioButton) dialog.getView(R.id.rbCreateDrg);


        if (isCreateMode) {

            bundle = new Bundle();
            bundle.putBoolean("isCreate" , true);
            bundle.putInt("type" , rbCreateDrg.isChecked() ? 1 : 2);
            bundle.putInt("selectId" , selectId);
            bundle.putBoolean("isAnxi" , true);
            bundle.putString("companyName" , companyName);
            startActivity(CreateAndEditMemorialHallActivity.class , bundle);
            dialog.dismiss();

        } else {

            // The deceased tab needs at least one family member marked deceased. Otherwise a toast
            // is shown and the dialog stays open.
            if (!hasDeathMember) {
                ToastUtil.toastShortMessage("您还未在家族里录入成员信息");
                return;
            }

            // This branch omits "isCreate" and sends the type under "createType", which the
            // person-selection screen reads instead of the keys used by the create branch.
            bundle = new Bundle();
            bundle.putBoolean("isAnxi" , true);
            bundle.putString("companyName" , companyName);
            bundle.putInt("selectId" , selectId);
            bundle.putInt("createType" , rbCreateDrg.isChecked() ? 1 : 2);
            startActivity(MemorialHallCreateSelPersonActivity.class, bundle);
            dialog.dismiss();

        }
    }
    /**
     * 跳转到纪念馆详情页
     *
     * @param memorialId
     */
    private void openMemorialDetail(int memorialId) {

        // The same "memorialId" key is used by the banner's type-1 handler, which opens
        // MemorialActivity directly.
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId" , memorialId);
        startActivity(MemorialActivity.class , bundle);


    }
}
