/*
 * Shows one memorial hall's header details and its paged article list, for the memorialId taken
 * from the launching intent. initData reads the extras, wires the views, subscribes to the
 * MemorialHallViewModel streams and then starts two loads: memorialDetailData feeds
 * showMemorialInfo, and homeArticleData feeds onArticleListLoaded. Paging state lives in
 * viewModel.articlePage, which refresh, the two LiveEventBus events and the publish-finished
 * handler reset to 1 before reloading. Articles can be opened, deleted after a confirmation, or
 * reported, and two entry points lead to ArticlePublishingActivity.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.ActivityMemorialHallArticleBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemorialHallArticleActivity extends BaseActivity<ActivityMemorialHallArticleBinding, MemorialHallViewModel> {
    /**
     * Set from the intent in initData and replaced in onNewIntent; every load and navigation
     * bundle reads this field when it runs.
     */
    private int memorialId;
    /**
     * Not used by this screen itself; it is forwarded to the article detail and publishing
     * screens.
     */
    private int role;
    private boolean isSelfMemorialHall; //是否是自己的纪念馆
    private HomeArticleAdapter articleAdapter = new HomeArticleAdapter(R.layout.item_homelist, null, MemorialHallArticleActivity.this, true);

    /**
     * Slot 0 is empty so month numbers 1 to 12 index the array directly, for example 1 gives 正 and
     * 12 gives 腊.
     */
    private static final String[] MONTH_NAMES = new String[]{
            "",
            "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"
    };

    private void initPageViews() {
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(articleAdapter);
        binding.smartRefreshLayoutL.setOnRefreshListener(this::onArticleRefresh);
        binding.smartRefreshLayoutL.setOnLoadMoreListener(this::onArticleLoadMore);
        // Unlike the title-bar action in onRightClick, this entry point does not pass role.
        binding.relativeLayoutF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", memorialId);
                bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType());
                startActivity(new Intent(MemorialHallArticleActivity.this, ArticlePublishingActivity.class).putExtras(bundle));
            }
        });
    }

    private String formatDate(boolean isLunar, String srcstr) {
        // An empty or null date becomes the placeholder and is returned unchanged, whatever the
        // lunar flag is.
        String dstr = valueOrUnpublished(srcstr);
        if ("未公开".equals(dstr)) {
            return dstr;
        } else {
            if (isLunar) {
                // Assumes a "yyyy-MM-dd" string; the three parts are converted to integers for the
                // library's lunar conversion.
                String[] split = srcstr.split("-");
                long[] result = com.bigkoo.pickerview.utils.ChinaDate.calElement(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
                StringBuffer sBuffer = new StringBuffer();
                try {
                    sBuffer.append("农历 ");
                    //年
                    sBuffer.append(split[0]).append("年");
                    //月
                    sBuffer.append(MONTH_NAMES[(int) result[1]]).append("月");
                    //日
                    sBuffer.append(com.bigkoo.pickerview.utils.ChinaDate.getChinaDate((int) result[2]));
                    return sBuffer.toString();
                } finally {
                    sBuffer.append("未公开");
                }
            } else {
                // A non-lunar date is only prefixed, for example "1950-03-15" becomes "公历
                // 1950-03-15".
                return "公历" + " " + dstr;
            }
        }
    }

    private void bindArticleClick() {
        articleAdapter.setOnItemClickListener(this::onArticleClick);
    }

    private String formatDeathInterval(String endDate) {
        // Both dates go through the same pattern, so the time of day is dropped and the difference
        // is in whole days; parsing or splitting errors land in the catch and return the
        // placeholder.
        DateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = dFormat.format(new Date());

        try {
            Date d1 = dFormat.parse(endDate);//去世日期
            Date d2 = dFormat.parse(nowDate);//现在日期
            //年
            String[] yearSplit = endDate.split("-");
            int startYear = Integer.valueOf(yearSplit[0]);
            //月
            String[] monthSplit = endDate.split("-");
            int startMonth = Integer.valueOf(monthSplit[1]);
            //年
            String[] endYearSplit = nowDate.split("-");
            int nowYear = Integer.valueOf(endYearSplit[0]);
            //月
            String[] endMonthSplit = nowDate.split("-");
            int nowMonth = Integer.valueOf(endMonthSplit[1]);

            //相差的毫秒数,除掉闰年天数
            long diff = d2.getTime() - d1.getTime();

            //获取闰年数
            int leapYearNum = 0;
            // Counts every year from the death year to the current year, both included, that
            // divides by 4.
            for (int i = startYear; i < nowYear + 1; i++) {
                if (i % 4 == 0) {
                    leapYearNum = leapYearNum + 1;
                }
            }
            //判断开始日期是否在闰年的2月之前，在2月之后就不算开始年的闰年天数
            if (startMonth >= 2 && startYear % 4 == 0) {
                leapYearNum = leapYearNum - 1;
            }
            //结束日期在闰年的2月及之前时，不算结束年的闰年天数
            if (nowMonth <= 2 && nowYear % 4 == 0) {
                leapYearNum = leapYearNum - 1;
            }
            // Whole days minus the counted leap days, then split into 365-day years. Example: a
            // death on 2019-01-10 read on 2021-01-10 gives 731 days, with one leap year (2020) and
            // neither correction applying, so the result is 730, shown as "2年0天".
            long diffResult = (diff / (1000 * 60 * 60 * 24) - leapYearNum);
            System.out.println("相差" + diffResult / 365 + "年" + diffResult % 365 + "天");
            // Under one year only days are shown, for example 200 gives "200天".
            if (diffResult / 365 == 0) {
                return diffResult % 365 + "天";
            } else {
                return diffResult / 365 + "年" + diffResult % 365 + "天";
            }
        } catch (Exception e) {
            System.out.println("异常报错");
            return "未公开";
        }
    }

    private void confirmDeleteArticle(int position) {
        final ComonAskOkDialog mDialog = new ComonAskOkDialog(this);
        mDialog.setMessage("您是否要删除文章")
                .setTitle("删除文章")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        // Passes the adapter's live list and the tapped item to the view model;
                        // the adapter is redrawn only when articleDeletedData later emits true.
                        viewModel.deleteArticle(articleAdapter.getData(), articleAdapter.getData().get(position));
                        mDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 举报文章
     *
     * @param position 文章位置
     */
    private void reportArticle(int position) {

        final ComonAskOkDialog mDialog = new ComonAskOkDialog(this);
        mDialog.setTitle("举报")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("report_type", ReportTypeEnum.ARTICLE.getType());
                        // The report screen receives the article id together with the article
                        // report type from ReportTypeEnum.
                        bundle.putString("report_id", articleAdapter.getData().get(position).id);
                        startActivity(ReportActivity.class, bundle);
                        mDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 点击文章
     */
    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Position is resolved against the adapter's current data at click time.
        bundle.putString("articleId", articleAdapter.getData().get(position).id);
        bundle.putInt("role", role);
        bundle.putInt("memorialId", memorialId);
        startActivity(JournalDetailActivity.class, bundle);
    }

    private void onArticleRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onArticleListLoaded clear the list before it adds the new
        // results.
        viewModel.articlePage = 1;
        viewModel.loadHomeArticles(memorialId);

    }

    private void onArticleLoadMore(RefreshLayout refreshLayout) {
        viewModel.articlePage = viewModel.articlePage + 1;
        viewModel.loadHomeArticles(memorialId);
    }

    /**
     * 将纪念等具体信息进行展示
     *
     * @param respBean 纪念馆的具体信息
     */
    private void showMemorialInfo(MemorialDetailInfoRespBean respBean) {
        // A null response leaves every header view as it was.
        if (respBean != null) {
            //墓地名称
            String cemeteryName;
            if (TextUtils.isEmpty(respBean.cemeteryName)) {
                cemeteryName = "未公开";
            } else {
                cemeteryName = respBean.cemeteryName;
            }
            binding.textViewS.setText(cemeteryName);
            // Shows the primary introduction, with the secondary one added on a new line when
            // present; when both are empty, a prompt is shown instead.
            if (!TextUtils.isEmpty(respBean.primaryUserIntroduce) || !TextUtils.isEmpty(respBean.secondaryUserIntroduce)) {
                binding.textViewD.setText(
                        respBean.primaryUserIntroduce +
                                (TextUtils.isEmpty(respBean.secondaryUserIntroduce) ? "" :
                                        "\n" + respBean.secondaryUserIntroduce)
                );
            } else {
                binding.textViewD.setText("TA 还没有简介，请在我的创建-修改-逝者简介中添加！");
            }
            //管理人数
            int adminNum = 0;
            if (!TextUtils.isEmpty(respBean.adminList)) {
                if (respBean.adminList.contains(",")) {
                    adminNum = respBean.adminList.split(",").length - 1;
                } else {
                    adminNum = 1;
                }
            }
            binding.textViewP.setText(adminNum + "");
            //收藏数量
            binding.textViewQ.setText(respBean.collectCount + "");
            //礼物赠送数量
            binding.textViewR.setText(respBean.goodsGiveCount + "");
            //type=1只显示第一位逝者的信息
            if (respBean.type == 1) {
                binding.linearLayoutI.setVisibility(View.VISIBLE);
                binding.linearLayoutJ.setVisibility(View.GONE);
                //姓名
                binding.textViewV.setText(valueOrUnpublished(respBean.primaryUserName));
                //最后展示的距离离世x年x天，通过计算出来的
                if (TextUtils.isEmpty(respBean.primaryUserDeathDay)) {
                    binding.textViewX.setText(valueOrUnpublished(respBean.primaryUserDeathDay));
                } else {
                    String interval = formatDeathInterval(respBean.primaryUserDeathDay);
                    binding.textViewX.setText("离世" + interval);
                }
                //出生日期
                binding.textViewZ.setText(formatDate(respBean.showPrimaryBirthLunarStatus, respBean.primaryUserBirthDay));
                //去世日期
                binding.textViewT.setText(formatDate(respBean.showPrimaryDeathLunarStatus, respBean.primaryUserDeathDay));
            }

            //type=2需要展示两位逝者的信息
            if (respBean.type == 2) {
                binding.linearLayoutI.setVisibility(View.VISIBLE);
                binding.linearLayoutJ.setVisibility(View.VISIBLE);
                //姓名
                binding.textViewV.setText(valueOrUnpublished(respBean.primaryUserName));
                //最后展示的距离离世x年x天，通过计算出来的
                if (TextUtils.isEmpty(respBean.primaryUserDeathDay)) {
                    binding.textViewX.setText(valueOrUnpublished(respBean.primaryUserDeathDay));
                } else {
                    String interval = formatDeathInterval(respBean.primaryUserDeathDay);
                    binding.textViewX.setText("离世" + interval);
                }
                //出生日期
                binding.textViewZ.setText(formatDate(respBean.showPrimaryBirthLunarStatus, respBean.primaryUserBirthDay));
                //去世日期
                binding.textViewT.setText(formatDate(respBean.showPrimaryDeathLunarStatus, respBean.primaryUserDeathDay));

                //姓名
                binding.textViewW.setText(valueOrUnpublished(respBean.secondaryUserName));
                //最后展示的距离离世x年x天，通过计算出来的
                if (TextUtils.isEmpty(respBean.secondaryUserDeathDay)) {
                    binding.textViewY.setText(valueOrUnpublished(respBean.secondaryUserDeathDay));
                } else {
                    String interval = formatDeathInterval(respBean.secondaryUserDeathDay);
                    binding.textViewY.setText("离世" + interval);
                }
                //出生日期
                binding.textViewK0.setText(formatDate(respBean.showSecondaryBirthLunarStatus, respBean.secondaryUserBirthDay));
                //去世日期
                binding.textViewU.setText(formatDate(respBean.showSecondaryDeathLunarStatus, respBean.secondaryUserDeathDay));
            }

        }
    }


    private void onArticleListLoaded(HomeArticleBean homeArticleBean) {
        if (homeArticleBean != null) {
            // The page counter is read when the response arrives, so it must still match the page
            // that was requested.
            if (viewModel.articlePage == 1) {
                articleAdapter.getData().clear();
                articleAdapter.notifyDataSetChanged();
                // An empty first page leaves the list cleared and only stops the refresh, without
                // calling showNormalLayout.
                if (homeArticleBean.getList().isEmpty()) {
                    binding.smartRefreshLayoutL.finishRefresh();
                } else {
                    showNormalLayout(binding.smartRefreshLayoutL);
                    articleAdapter.addData(homeArticleBean.getList());
                    binding.smartRefreshLayoutL.finishRefresh();
                }
            } else {
                // An empty later page marks the end of the list, which turns off further load-more
                // until a reset.
                if (homeArticleBean.getList().isEmpty()) {
                    binding.smartRefreshLayoutL.finishLoadMoreWithNoMoreData();
                    binding.smartRefreshLayoutL.setNoMoreData(true);
                } else {
                    articleAdapter.addData(homeArticleBean.getList());
                    binding.smartRefreshLayoutL.finishLoadMore();
                }
            }
        }
    }

    /**
     * 收到页面结束通知后刷新文章列表
     */
    private void onPublishFinished(Boolean isFinished) {
        viewModel.articlePage = 1;
        viewModel.loadHomeArticles(memorialId);
    }

    /**
     * Both null and "" map to "未公开", which formatDate also relies on to detect missing dates.
     */
    private String valueOrUnpublished(String srcString) {
        return TextUtils.isEmpty(srcString) ? "未公开" : srcString;
    }

    @Override
    protected void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType());
        bundle.putInt("memorialId", memorialId);
        bundle.putInt("role", role);
        startActivity(ArticlePublishingActivity.class, bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id is updated here; nothing reloads, so the new id takes effect on the next
        // refresh, load or click.
        memorialId = intent.getIntExtra("memorialId", 0);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    @RequiresApi(api = 26)
    public void initData() {
        super.initData();
        binding.imageViewE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra gives 0, and that value is still used for both loads below.
        memorialId = getIntent().getIntExtra("memorialId", 0);
        role = getIntent().getIntExtra("role", 0);
        isSelfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
        initPageViews();
        // Only these two child ids are routed to the child-click listener, which dispatches by id.
        articleAdapter.addChildClickViewIds(R.id.tv_delete, R.id.iv_report);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        confirmDeleteArticle(position);
                        break;
                    case R.id.iv_report:
                        reportArticle(position);
                        break;
                }
            }
        });
        viewModel.memorialDetailData.observe(this, this::showMemorialInfo);
        viewModel.homeArticleData.observe(this, this::onArticleListLoaded);
        viewModel.articleDeletedData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDeleted) {
                // A false result leaves the list as it is.
                if (isDeleted) {
                    articleAdapter.notifyDataSetChanged();
                }
            }
        });
        // Header and article requests are started together, and each result arrives independently
        // through its own observer.
        viewModel.loadMemorialDetail(memorialId);
        viewModel.loadHomeArticles(memorialId);
        bindArticleClick();
        // A true or false value on either event restarts the article list from page 1.
        LiveEventBus.get("CRU_PAGE_FINISH", Boolean.class).observe(this, this::onPublishFinished);
        //发布或编辑成功后刷新
        LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStatus) {
                viewModel.articlePage = 1;
                viewModel.loadHomeArticles(memorialId);
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_hall_article;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
