/*
 * Hosts a single fragment picked by name. start packs a title, a fragment name and an optional
 * bundle into intent extras. onCreate copies the title and name into fields before initData builds
 * the fragment and swaps it into flWrapper. Two names use direct constructors; any other name is
 * passed to Fragment.instantiate as a class name.
 */
package com.solmerel.memories.base

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.solmerel.memories.R
import com.solmerel.memories.binding.WrapperBinding
import com.solmerel.memories.fragment.AlbumListFragment
import com.solmerel.memories.fragment.JournalListFragment
import com.solmerel.mvvmlib.base.AppContext
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

class FragmentWrapperActivity : BaseActivity<WrapperBinding, BaseViewModel>(){
    companion object {
        fun start(title:String, fragmentName:String, bundle: Bundle?=null){

            val intent = Intent(AppContext.get(), FragmentWrapperActivity::class.java)
            // The activity is started from the application context, which is outside any activity
            // task, so the new task flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", title)
            intent.putExtra("fragment", fragmentName)
            intent.putExtra("bundle", bundle)
            if(fragmentName.isEmpty()){
                ToastUtil.toastShortMessage("Fragment的名字不能为空")
            }else
            AppContext.get().startActivity(intent)
        }
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_wrapper
    override fun getVariableId(): Int = 16

    private var title:String="";
    private var fragmentName="";
    override fun initData() {
        super.initData()
        val bundle = intent?.getBundleExtra("bundle")
        val fragment = when (fragmentName ) {
            "JournalListFragment" -> JournalListFragment()
            "AlbumListFragment" -> AlbumListFragment()
            else -> Fragment.instantiate(this, intent.getStringExtra("fragment").toString(), bundle)
        }
        // Sets the bundle as arguments even when it is null, replacing any arguments set by
        // instantiate.
        fragment.arguments = bundle
        replace(R.id.flWrapper,fragment,)
    }

    override fun getTitleText(): String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null" here, not an empty string.
        title= intent.getStringExtra("title").toString();
        fragmentName=intent.getStringExtra("fragment").toString();
        super.onCreate(savedInstanceState)
    }
}
