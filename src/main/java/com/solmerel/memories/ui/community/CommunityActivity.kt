/*
 * Shows five list pages in a ViewPager tied to a TabLayout with custom tab views, plus header
 * icons that close the screen, open search, scroll the current page to the top or open publishing.
 * initData builds the fragments and attaches the adapter, then links the tabs and swaps in custom
 * tab views. A page listener keeps currentPage, which the scroll-to-top icon reads. A sticky bus
 * event or a new intent both jump to the first page and reload it.
 */
package com.solmerel.memories.ui.community

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solmerel.memories.R
import com.solmerel.memories.adapter.TabFragmentAdapter
import com.solmerel.memories.base.BaseActivity
import com.solmerel.memories.binding.CommunityBinding
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum
import com.solmerel.memories.fragment.HomeListFragment
import com.solmerel.memories.livedatabus.LiveDatabus
import com.solmerel.memories.ui.main.activity.ArticlePublishingActivity
import com.solmerel.memories.ui.main.activity.ArticleSearchActivity
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout

class CommunityActivity: BaseActivity<CommunityBinding, HomeViewModel>(){
    /**
     * Order and count must match createFragments, because setTitle labels tab i for the fragment
     * at index i.
     */
    private  val tabTitles = arrayOf("最新",  "亲友",  "最热", "个人","收藏")

    /**
     * Set by onPageSelected and used to index fragments for scroll-to-top; starts at 0, the page
     * shown first.
     */
    private var currentPage = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_community
    }

    /**
     * Filled once in initData; later callbacks index it by 0 and currentPage, so it must hold all
     * five pages before they run.
     */
    var fragments = ArrayList<HomeListFragment>()


    /**
     *  fragment page list
     */
    private fun createFragments(): List<HomeListFragment>? {
        // Arguments run 1 to 5, one per title: position 0 gets 1 and position 4 gets 5.
        return ArrayList<HomeListFragment>().apply {
            add(HomeListFragment.newInstance(1))
            add(HomeListFragment.newInstance(2))
            add(HomeListFragment.newInstance(3))
            add(HomeListFragment.newInstance(4))
            add(HomeListFragment.newInstance(5))
        }
    }

    /**
     * Inflates a fresh view with no parent for each call; only position 0 is pre-styled as
     * selected, and the tab listener restyles tabs as the selection changes.
     */
    fun createTabView(position: Int): View {
        val tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_community_view, null)
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)!!
        val indicator = tabView.findViewById<View>(R.id.indicator)!!

        tvTitle.text = tabTitles[position]

        // 默认选中第一个标签
        if (position == 0) {
            indicator.visibility = View.VISIBLE
            tvTitle.scaleX = 1.2f
            tvTitle.scaleY = 1.2f
            tvTitle.paint?.setFakeBoldText(true)
        }

        return tabView
    }

    override fun initData() {
        super.initData()
        // 1. 创建和初始化ViewPager
        createFragments()?.let { fragments.addAll(it) }
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager,fragments as List<androidx.fragment.app.Fragment>, tabTitles)
        // 10 is above the five pages, so every page stays loaded once created instead of being
        // torn down off-screen.
        binding.viewPager.offscreenPageLimit = 10 // 根据需要预加载tab
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentPage =position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Sticky, so a value posted before this observer registered is still delivered; the
        // payload is ignored.
        LiveDatabus.getInstance().withSticky("memorialRefresh", Int::class.java)
            .observe( this) {
                binding.viewPager.setCurrentItem(0)
                fragments[0].reloadData()
            }
        // setTitle must run after this call, since setupWithViewPager creates the tabs whose
        // custom views it replaces.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        this.setTitle()
        binding.ivTabIcon4.setOnClickListener {

            val bundle = Bundle()
            bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.articlePublish.type)
            startActivity(ArticlePublishingActivity::class.java, bundle)
        }

        binding.ivTabIcon1.setOnClickListener {
            finish()
        }

        // Selection applies the same indicator, scale and bold as the first tab gets in
        // createTabView; onTabUnselected resets color, indicator and scale.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tv_title)
                val indicator = tab.customView?.findViewById<View>(R.id.indicator)

                tvTitle?.setTextColor(Color.parseColor("#092C4C"))
                indicator?.visibility = View.VISIBLE
                tvTitle?.scaleX = 1.2f
                tvTitle?.scaleY = 1.2f
                tvTitle?.paint?.setFakeBoldText(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvTitle = tab.customView?.findViewById<TextView>(R.id.tv_title)
                val indicator = tab.customView?.findViewById<View>(R.id.indicator)

                tvTitle?.setTextColor(Color.parseColor("#6E7A8F"))
                indicator?.visibility = View.GONE
                tvTitle?.scaleX = 1.0f
                tvTitle?.scaleY = 1.0f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })




        binding.ivTabIcon1.setOnClickListener {
            finish()
        }
        binding.ivTabIcon2.setOnClickListener {
            startActivity(ArticleSearchActivity::class.java)
        }
        // Scrolls whichever page onPageSelected last recorded.
        binding.ivTabIcon3.setOnClickListener {
            //回到顶部
            fragments[currentPage].scrollToTop()
        }

    }

    /**
     * Same reset as the bus event: a new intent returns the user to the first page with fresh
     * data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)


        //更新当前展示的信息
        binding.viewPager.setCurrentItem(0)
        fragments[0].reloadData()
    }
    fun setTitle() {
        // Tabs that getTabAt cannot find are skipped by the safe call.
        for (index in 0 until tabTitles.size) {
            binding.tabLayout.getTabAt(index)?.customView = this.createTabView(index)
        }
    }
    override fun getVariableId(): Int {
        return 16
    }



}
