/*
 * Hub screen of four tiles, each of which opens one screen when tapped: the first and third
 * through FragmentWrapperActivity.start with a title and a fragment name, the second and fourth
 * through startActivity with a target class.
 */
package com.solmerel.memories.ui.halidom

import android.os.Bundle
import android.view.View
import com.solmerel.memories.R
import com.solmerel.memories.base.BaseActivity
import com.solmerel.memories.base.BaseViewModel
import com.solmerel.memories.base.FragmentWrapperActivity
import com.solmerel.memories.binding.ActivityHalidomBinding
import com.solmerel.memories.ui.main.activity.DynamicPhotoAlbumActivity
import com.solmerel.memories.ui.main.activity.FamilyTreeHomeActivity

class HalidomActivity : BaseActivity<ActivityHalidomBinding, BaseViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_halidom
    }

    override fun getVariableId(): Int {
        return 16
    }

    override fun getTitleText(): String? {
       return "传家宝"
    }

    /**
     * Wiring happens after super.initData(); each of the four frames gets exactly one listener,
     * and none of the openers reads the view it is handed.
     */
    override fun initData() {
        super.initData()
        binding.frameFirst.setOnClickListener { view ->  
            openAlbumList(view)
        }
        binding.frameSecond.setOnClickListener{
            openPhotoAlbum(it)
        }

        with(binding) {
            frameThird.setOnClickListener { openJournalList(it) }
            frameFourth.setOnClickListener {  openFamilyTree(it) }
        }
    }

    private fun openAlbumList(view: View) {
        val bundle = Bundle()
        val source_type = 1
        bundle.putInt("status", source_type)
        FragmentWrapperActivity.start("时光相册", "AlbumListFragment")
    }

    private fun openPhotoAlbum(view: View) {
        startActivity(DynamicPhotoAlbumActivity::class.java)
    }

    /**
     * Same pattern as openAlbumList, differing only in the title and the fragment name passed to
     * the wrapper.
     */
    private fun openJournalList(view: View) {
        val bundle = Bundle()
        val source_type = 1
        bundle.putInt("status", source_type)
        FragmentWrapperActivity.start("光阴日记", "JournalListFragment")
    }

    /**
     * The base startActivity receives the target class together with a bundle whose jumpToHome
     * flag is false.
     */
    private fun openFamilyTree(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("jumpToHome", false)
        startActivity(FamilyTreeHomeActivity::class.java,bundle)
    }
}
