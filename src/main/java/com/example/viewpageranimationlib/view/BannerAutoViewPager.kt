/*
 * Turns a Banner carousel into a self-playing slideshow with a transition for each page, a display
 * time for each page and optional background music. setList or updata appends an end picture to
 * the data. Each onPageSelected call then picks a transition by cycling through animations, sets
 * the loop time from the page title and plays the end sound on the last page. Transitions 2 and 7
 * pause auto-loop and cover the banner with a screenshot in ll_shade, which they animate away
 * before restarting auto-loop. The isPlaying flag and the MediaPlayerUtils singleton link start
 * and stop to the lifecycle callbacks.
 */
package com.example.viewpageranimationlib.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.example.viewpageranimationlib.R
import com.example.viewpageranimationlib.Utils.MediaPlayerUtils
import com.example.viewpageranimationlib.Utils.PPTUtils
import com.example.viewpageranimationlib.Utils.ZViewpagerUtils
import com.example.viewpageranimationlib.adapter.ImageAdapter
import com.example.viewpageranimationlib.bean.BannerItemBean
import com.example.viewpageranimationlib.transformer.CubeOutTransformer
import com.example.viewpageranimationlib.transformer.RotateUpTransformer
import com.example.viewpageranimationlib.transformer.TabletTransformer
import com.example.viewpageranimationlib.transformer.ZoomOutTranformer
import com.fadai.particlesmasher.ParticleSmasher
import com.fadai.particlesmasher.SmashAnimator
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerLifecycleObserver
import com.youth.banner.util.BannerLifecycleObserverAdapter
import kotlin.jvm.JvmOverloads

/**
 * Implements BannerLifecycleObserver so that addBannerLifecycleObserver can register this view for
 * onStart, onStop and onDestroy.
 */
class  BannerAutoViewPager   @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BannerLifecycleObserver {
    lateinit var imageAdapter: ImageAdapter
    lateinit var banner: Banner<BannerItemBean, ImageAdapter>
    /**
     * Set by start and cleared by stop; onStart reads it to decide whether music resumes.
     */
    private var isPlaying = false
    /**
     * When false, the last page turns auto-loop off, and the transition end callbacks restart
     * auto-loop only if currentItem differs from realCount.
     */
    private var loop = true
    private var loopTime = 0L
    /**
     * Stays 0 until setScrollTime is called, so the spread transition would take 0 ms; the
     * transition end callbacks restore the banner's scroll time to this value after it was set to
     * 100.
     */
    private var scrollTime = 0
    /**
     * Any source that MediaPlayerUtils.start accepts; null means no music is played.
     */
    private var musicUrl :Any?= null
    /**
     * Transition codes for setAnimation, indexed by position modulo size, so the sequence repeats
     * for each group of that many pages.
     */
    private var animations = arrayOf(1, 2, 3, 4, 5, 6, 7)
    fun getCurrentItem() = banner.currentItem
    lateinit var view : View
    fun setLoop(loop:Boolean){
        this.loop = loop
    }
    private fun init(){
        initView()
    }
    lateinit var iv_left : ImageView

    lateinit var iv_right : ImageView

    lateinit var ll_shade : LinearLayout

    // Builds the banner when the view is made (after the fields above have their values).
    init {
        init()
    }
    private fun initView(){
        // With a non-null root, inflate attaches the layout to this FrameLayout and returns the
        // root, so view is this layout itself and is what gets screenshotted later.
        view = inflate(context,R.layout.layout_banner,this)
        iv_left = view.findViewById<ImageView>(R.id.iv_left)!!
        iv_right = view.findViewById<ImageView>(R.id.iv_right)!!
        ll_shade = view.findViewById<LinearLayout>(R.id.ll_shade)!!
        banner = view.findViewById<Banner<BannerItemBean, ImageAdapter>>(R.id.bannerView)!!
        // The adapter starts empty, and user input is disabled, so pages change only by auto-loop
        // or setCurrentItem.
        imageAdapter = ImageAdapter(arrayListOf())
        banner.setAdapter(imageAdapter)
            .setUserInputEnabled(false)
        banner.addOnPageChangeListener(object: OnPageChangeListener{

            override fun onPageSelected(position: Int) {
                val currentItem= banner.currentItem
                // Example: position 9 with seven codes gives index 2, code 3, which selects
                // TabletTransformer.
                val nextPosition = position%animations.size
                val size =banner.realCount

                setAnimation(animations[nextPosition])
                // Sets the display time from this page's title before the banner schedules its
                // next automatic step.
                setDelayMillis((imageAdapter.getData(position) as BannerItemBean).title)
                if (currentItem==banner.realCount+1){
                    // Starts music only when the player is idle and setMusic supplied a source.
                    if (!MediaPlayerUtils.getInstance(context).isPlaying() && musicUrl!=null){
                        (MediaPlayerUtils.getInstance(context)).start(musicUrl!!)
                    }
                }
                // realCount-1 is the end picture appended by setList or updata, so the end sound
                // plays there; without loop, playback stops on it.
                if (imageAdapter.realCount-1 == position){
                    MediaPlayerUtils.getInstance(context).start(R.raw.end_mp3)
                    if (!loop){
                          banner.stop()
                        banner.isAutoLoop(false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    /**
     * Jumps without a smooth scroll, so no scroll animation is shown.
     */
    fun setCurrentItem(position: Int){
        banner.setCurrentItem(position,false)
    }
    /**
     * The codes are not checked; setAnimation sends any unknown code to RotateUpTransformer.
     */
    fun setAnimations(animations:Array<Int>): BannerAutoViewPager {
        this.animations= animations
        return this
    }
    fun setScrollTime(scrollTime:Int) : BannerAutoViewPager {
        this.scrollTime = scrollTime
        banner.setScrollTime(scrollTime)
        return this
    }
    /**
     * Adds the end picture to the caller's own list, so passing the same list twice adds two end
     * pictures.
     */
    fun setList(data: ArrayList<BannerItemBean>): BannerAutoViewPager{
        val urld: String = PPTUtils.getResourcesUri(context, R.mipmap.icon_ppt_end_pic)
        data.add(BannerItemBean(urld,""))
        banner.setDatas(data)
        return this
    }
    /**
     * Same as setList, but hands the data to the adapter instead of the banner.
     */
    fun updata(data: ArrayList<BannerItemBean>): BannerAutoViewPager{
        if (imageAdapter==null) return this
        val urld: String = PPTUtils.getResourcesUri(context, R.mipmap.icon_ppt_end_pic)
        data.add(BannerItemBean(urld,""))
        imageAdapter.setDatas(data)
        return this
    }
    /**
     * Null or empty gives 5000 ms. A 35-character title gives 8000 ms. A title over 60 characters
     * matches no branch, so the previous loop time stays.
     */
    fun setDelayMillis(length:String?){
        if (TextUtils.isEmpty(length)){
            setLoopTime(5000)  //根据每页要讲的内容长短设置播放的时长 目前随便填的5秒
            return
        }
        when(length?.length){
            in 1..10->{//不超过10个字的
                setLoopTime(5000)//根据每页要讲的内容长短设置播放的时长 目前随便填的5秒
            }
            in 11..20->{
                setLoopTime(5000)
            }
            in 21..30->{
                setLoopTime(6000)
            }
            in 31..40->{
                setLoopTime(8000)
            }
            in 41..50->{
                setLoopTime(9000)
            }
            in 51..60->{
                setLoopTime(10000)
            }
        }
    }
    /**
     * Codes 2 and 7 install no transformer, so the previous transformer stays in place under the
     * overlay animation; 999 removes the transformer.
     */
    fun setAnimation(type:Int){
        when(type){
            999 ->banner?.setPageTransformer(null)
            2 -> viewpagerTransformView(type)
            3 -> banner?.setPageTransformer(TabletTransformer())
            4-> banner?.setPageTransformer(CubeOutTransformer())
            5 ->banner?.setPageTransformer(ZoomOutTranformer())
            6 ->banner?.setPageTransformer(RotateUpTransformer())
            7 ->viewpagerTransformView(type)
            8 ->banner?.setPageTransformer(ZoomOutTranformer())
            else -> banner?.setPageTransformer(RotateUpTransformer())
        }
    }

    /**
     * 创建viewpager切换扩散变型
     */
    fun viewpagerTransformView(type: Int){
        // Stops paging so the banner cannot move while the overlay is animating.
        banner.isAutoLoop(false)
        banner.stop()
        //第一步，获得要切换到的下一个View的截图
        val bitmap = ZViewpagerUtils.createBitmap2(view)
        //第二步，将bitmap分成2部分
        val left= Bitmap.createBitmap(bitmap, 0, 0, bitmap.width / 2, bitmap.height);
        // The right half starts at width/2, so the two halves lie side by side and together
        // rebuild the screenshot.
        val right = Bitmap.createBitmap(bitmap, bitmap.width / 2, 0, bitmap.width / 2, bitmap.height);
        //第三步，将bitmap分别设置给同一个父布局的两个ImageView
        iv_left.setImageBitmap(left)
        iv_right.setImageBitmap(right)
        //第四步，显示ImageView
        ll_shade.visibility = View.VISIBLE
        val item = banner.currentItem
        // Short scroll time while covered; both end callbacks set it back to scrollTime.
        banner.setScrollTime(100)
        // Moves back one item underneath the shade, without a smooth scroll, before the overlay
        // animation starts.
        banner.setCurrentItem(item-1,false)
        //第五步，开启动画
        when(type){
            //扩散
            2 ->startSpreadAnimation()
            //粒子
            7 ->particleAnimation()
        }
    }

    /**
     * 使用属性动画做的裁剪切换动画
     */
    fun startSpreadAnimation() {
        // The halves slide apart by their own widths, opening from the middle outward.
        val animatorLeft = ObjectAnimator.ofFloat(iv_left, "translationX", 0f, -iv_left.width.toFloat())
        val animatorRight = ObjectAnimator.ofFloat(iv_right, "translationX", 0f, iv_right.width.toFloat())

        val set = AnimatorSet()
        // Runs for the same time as a normal page scroll.
        set.duration = scrollTime.toLong()
        set.play(animatorLeft).with(animatorRight)
        set.start()
        set.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator) {


            }

            // With loop on, auto-loop always resumes; with loop off, it resumes unless currentItem
            // equals realCount.
            override fun onAnimationEnd(p0: Animator) {
                val currentItem = banner.currentItem
                if (loop){
                    banner.isAutoLoop(true)
                    banner.start()
                }else{
                    if (currentItem!=banner.realCount){
                        banner.isAutoLoop(true)
                        banner.start()
                    }
                }
                banner.setScrollTime(scrollTime)
                ll_shade.visibility = View.GONE
                // Resets the halves to their starting offset so the next spread begins closed.
                iv_left.translationX = 0f
                iv_right.translationX = 0f
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }

        })
    }

    /**
     *粒子效果的切换动画
     */
    fun particleAnimation(){
        //播放粒子动画
        val particleSmasher = ParticleSmasher(ZViewpagerUtils.getActivityFromView(this))
        // Smashes the whole shade for a fixed 1000 ms, whatever scrollTime is set to.
        particleSmasher
            .with(ll_shade)
            .setStyle(2) //shape
            .setDuration(1000) //duration
            .setStartDelay(0) //pause
            .setHorizontalMultiple(2f) //velocity_1
            .setVerticalMultiple(2f) //velocity_2
            .addAnimatorListener(object : SmashAnimator.OnAnimatorListener() {
                override fun onAnimatorEnd() {
                    super.onAnimatorEnd()
                    val currentItem = banner.currentItem

                    if (loop){
                        banner.isAutoLoop(true)
                        banner.start()
                    }else{
                        // The same restart rule as the spread animation's end callback.
                        if (currentItem!=banner.realCount){
                            banner.isAutoLoop(true)
                            banner.start()
                        }
                    }
                    banner.setScrollTime(scrollTime)
                    ll_shade.visibility = View.GONE
                    // Calls reShowView on ll_shade after hiding it, so the shade can be used again
                    // by the next transition.
                    particleSmasher.reShowView(ll_shade)
                }


                override fun onAnimatorStart() {
                    super.onAnimatorStart()
                }
            }).start()
    }

    /**
     * setDelayMillis also calls this on each page change and so replaces any value set here.
     */
    fun setLoopTime(loopTime:Long):BannerAutoViewPager{
        this.loopTime = loopTime
        banner.setLoopTime(loopTime)
        return this
    }
    fun setMusic(source:Any): BannerAutoViewPager{
        this.musicUrl = source
        return this
    }
    fun isAutoLoop(isAutoLoop:Boolean){
        banner.isAutoLoop(isAutoLoop)
    }
    /**
     * Registers two observers: the banner's own and this view, through the adapter, so the media
     * callbacks below run.
     */
    fun addBannerLifecycleObserver(owner: LifecycleOwner): BannerAutoViewPager{
        banner.addBannerLifecycleObserver(owner) //添加生命周期观察者
        owner.lifecycle.addObserver(BannerLifecycleObserverAdapter(owner,this))
        return this
    }
    /**
     * Music starts from the source at each call; if no source is set, only paging starts.
     */
    fun start(){
        isPlaying = true
        banner.isAutoLoop(true)
        banner.start()
        if (musicUrl!=null){
            MediaPlayerUtils.getInstance(context).start(musicUrl!!)
        }
    }
    fun stop(){
        isPlaying = false
        banner.stop()
        // Pauses instead of releasing, so onStart can resume the player.
        MediaPlayerUtils.getInstance(context).pause()
    }
    override fun onDestroy(owner: LifecycleOwner?) {
        // Releases the player when the owner is destroyed.
        MediaPlayerUtils.getInstance(context).onDestroy()
    }

    override fun onStart(owner: LifecycleOwner?) {
        // Resumes only if start was called more recently than stop.
        if (isPlaying){
            MediaPlayerUtils.getInstance(context).onRestart()
        }
    }

    override fun onStop(owner: LifecycleOwner?) {
        // Pauses whether or not the slideshow is playing.
        MediaPlayerUtils.getInstance(context).pause()
    }

}
