/*
 * Holds typed references to the views of the activity_cemetery_home layout, plus a bindable
 * MemorialHallViewModel slot, so callers reach each view through a final field instead of looking
 * it up by id. A caller gets an instance in one of two ways: bind wraps a root view that is
 * already inflated, and inflate inflates the layout first. Both paths end in the ViewDataBinding
 * static helpers with the layout id, and the result is cast to this abstract type. The concrete
 * subclass supplies every view through the protected constructor and implements setViewModel,
 * while getViewModel only reads the field that subclass fills. Each public entry point that takes
 * no component argument passes DataBindingUtil.getDefaultComponent(), so an app-wide component set
 * there reaches every path the same way.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.CustomCemeteryCmdView;
import com.solmerel.memories.widget.CustomCemeteryLeftSacrificeView;
import com.solmerel.memories.widget.CustomCemeteryMarqueeView;
import com.solmerel.memories.widget.CustomCemeteryThemeView;
import com.solmerel.memories.widget.CustomSacrificeHistoryView;

/**
 * 墓园主页的数据绑定类 (activity_cemetery_home.xml)
 * 
 * 提供对布局中 View 的直接访问，并可绑定 MemorialHallViewModel。
 */
public abstract class CemeteryHomeBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final CustomCemeteryCmdView cmdView;

    /**
     * The custom widget fields (cmdView, leftSacrificeView, marqueeView, sacrificeHistoryView and
     * later themeView) are declared with their exact widget classes. Whatever the subclass passes
     * must be assignable to those types, and callers can use each widget's own methods without a
     * cast.
     */
    @androidx.annotation.NonNull
    public final CustomCemeteryLeftSacrificeView leftSacrificeView;

    @androidx.annotation.NonNull
    public final CustomCemeteryMarqueeView marqueeView;

    @androidx.annotation.NonNull
    public final CustomSacrificeHistoryView sacrificeHistoryView;

    @androidx.annotation.NonNull
    public final FrameLayout topFrame;

    @androidx.annotation.NonNull
    public final FrameLayout bottomFrame;

    /**
     * This field is not a View. It is a binding object of its own type, so the views it covers are
     * reached through its own fields rather than through fields of this class.
     */
    @androidx.annotation.NonNull
    public final CommonCemeteryTopTitleLayoutBinding toolbarBinding;

    /**
     * backIcon is declared as AppCompatImageView, while most other icons are plain ImageView.
     * Changing a declared type here changes which methods callers can reach without a cast, and
     * the subclass must then pass a matching instance.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView backIcon;

    @androidx.annotation.NonNull
    public final ImageView avatarImage;

    @androidx.annotation.NonNull
    public final ImageView shareIcon;

    @androidx.annotation.NonNull
    public final ImageView likeIcon;

    @androidx.annotation.NonNull
    public final ImageView commentIcon;

    @androidx.annotation.NonNull
    public final ImageView favoriteIcon;

    @androidx.annotation.NonNull
    public final ImageView moreIcon;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ImageView bannerImage;

    @androidx.annotation.NonNull
    public final ImageView bannerIcon;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final ImageView playIcon;

    @androidx.annotation.NonNull
    public final ImageView pauseIcon;

    @androidx.annotation.NonNull
    public final ImageView flowerIcon;

    @androidx.annotation.NonNull
    public final ImageView candleIcon;

    @androidx.annotation.NonNull
    public final ImageView incenseIcon;

    @androidx.annotation.NonNull
    public final ImageView offeringIcon;

    @androidx.annotation.NonNull
    public final ImageView wreathIcon;

    @androidx.annotation.NonNull
    public final ImageView ribbonIcon;

    @androidx.annotation.NonNull
    public final ImageView cloudIcon;

    @androidx.annotation.NonNull
    public final ImageView starIcon;

    @androidx.annotation.NonNull
    public final ImageView sunIcon;

    @androidx.annotation.NonNull
    public final ImageView moonIcon;

    @androidx.annotation.NonNull
    public final ImageView lotusIcon;

    @androidx.annotation.NonNull
    public final ImageView bellIcon;

    @androidx.annotation.NonNull
    public final ImageView pinIcon;

    @androidx.annotation.NonNull
    public final ImageView cameraIcon;

    @androidx.annotation.NonNull
    public final ImageView penIcon;

    @androidx.annotation.NonNull
    public final ImageView inviteIcon;

    @androidx.annotation.NonNull
    public final ImageView musicIcon;

    @androidx.annotation.NonNull
    public final ImageView helpIcon;

    @androidx.annotation.NonNull
    public final ImageView settingsIcon;

    @androidx.annotation.NonNull
    public final ImageView searchIcon;

    @androidx.annotation.NonNull
    public final ImageView homeIcon;

    @androidx.annotation.NonNull
    public final ImageView rankIcon;

    @androidx.annotation.NonNull
    public final ImageView messageIcon;

    @androidx.annotation.NonNull
    public final ImageView visitIcon;

    @androidx.annotation.NonNull
    public final ImageView walletIcon;

    @androidx.annotation.NonNull
    public final ImageView rewardIcon;

    @androidx.annotation.NonNull
    public final ImageView giftIcon;

    @androidx.annotation.NonNull
    public final ImageView badgeIcon;

    @androidx.annotation.NonNull
    public final ImageView tagIcon;

    @androidx.annotation.NonNull
    public final ImageView clockIcon;

    @androidx.annotation.NonNull
    public final ImageView mapIcon;

    @androidx.annotation.NonNull
    public final ImageView phoneIcon;

    @androidx.annotation.NonNull
    public final ImageView mailIcon;

    @androidx.annotation.NonNull
    public final ImageView linkIcon;

    @androidx.annotation.NonNull
    public final ImageView copyIcon;

    /**
     * The four LinearLayout rows are held as containers, so callers can act on a whole row, for
     * example changing its visibility, through one reference.
     */
    @androidx.annotation.NonNull
    public final LinearLayout actionRow;

    @androidx.annotation.NonNull
    public final LinearLayout commentRow;

    @androidx.annotation.NonNull
    public final LinearLayout infoRow;

    @androidx.annotation.NonNull
    public final LinearLayout footerRow;

    /**
     * profileAvatar and the three nav icons below share the AppCompatImageView type with backIcon.
     * Code that needs AppCompat-specific methods works only on fields declared with that type.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView profileAvatar;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final AppCompatImageView navBackIcon;

    @androidx.annotation.NonNull
    public final AppCompatImageView navShareIcon;

    @androidx.annotation.NonNull
    public final AppCompatImageView navMoreIcon;

    @androidx.annotation.NonNull
    public final ImageView emptyIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;

    @androidx.annotation.NonNull
    public final CustomCemeteryThemeView themeView;

    /**
     * Like toolbarBinding, this is a binding object rather than a View, and its views are reached
     * through its own fields.
     */
    @androidx.annotation.NonNull
    public final TestLayoutTestBinding emptyStateBinding;

    @androidx.annotation.NonNull
    public final TextView nameText;

    /**
     * dateText, timeText, descriptionText and footerText are AppCompatTextView, while the other
     * text fields are plain TextView. Keep this difference in mind before calling AppCompat-only
     * methods.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView dateText;

    @androidx.annotation.NonNull
    public final AppCompatTextView timeText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView sacrificeCountText;

    @androidx.annotation.NonNull
    public final TextView candleCountText;

    @androidx.annotation.NonNull
    public final TextView flowerCountText;

    @androidx.annotation.NonNull
    public final TextView likeCountText;

    @androidx.annotation.NonNull
    public final TextView epitaphText;

    @androidx.annotation.NonNull
    public final AppCompatTextView descriptionText;

    @androidx.annotation.NonNull
    public final AppCompatTextView footerText;

    // endregion

    // region Bindings - 数据绑定
    @androidx.databinding.Bindable
    protected MemorialHallViewModel viewModel;
    // endregion

    // region Constructor - 构造函数
    protected CemeteryHomeBinding(Object bindingComponent, View root, int localFieldCount,
                                    CustomCemeteryCmdView cmdView,
                                    CustomCemeteryLeftSacrificeView leftSacrificeView,
                                    CustomCemeteryMarqueeView marqueeView,
                                    CustomSacrificeHistoryView sacrificeHistoryView,
                                    FrameLayout topFrame,
                                    FrameLayout bottomFrame,
                                    CommonCemeteryTopTitleLayoutBinding toolbarBinding,
                                    AppCompatImageView backIcon,
                                    ImageView avatarImage,
                                    ImageView shareIcon,
                                    ImageView likeIcon,
                                    ImageView commentIcon,
                                    ImageView favoriteIcon,
                                    ImageView moreIcon,
                                    TextView titleText,
                                    TextView subtitleText,
                                    ImageView bannerImage,
                                    ImageView bannerIcon,
                                    ImageView closeIcon,
                                    ImageView playIcon,
                                    ImageView pauseIcon,
                                    ImageView flowerIcon,
                                    ImageView candleIcon,
                                    ImageView incenseIcon,
                                    ImageView offeringIcon,
                                    ImageView wreathIcon,
                                    ImageView ribbonIcon,
                                    ImageView cloudIcon,
                                    ImageView starIcon,
                                    ImageView sunIcon,
                                    ImageView moonIcon,
                                    ImageView lotusIcon,
                                    ImageView bellIcon,
                                    ImageView pinIcon,
                                    ImageView cameraIcon,
                                    ImageView penIcon,
                                    ImageView inviteIcon,
                                    ImageView musicIcon,
                                    ImageView helpIcon,
                                    ImageView settingsIcon,
                                    ImageView searchIcon,
                                    ImageView homeIcon,
                                    ImageView rankIcon,
                                    ImageView messageIcon,
                                    ImageView visitIcon,
                                    ImageView walletIcon,
                                    ImageView rewardIcon,
                                    ImageView giftIcon,
                                    ImageView badgeIcon,
                                    ImageView tagIcon,
                                    ImageView clockIcon,
                                    ImageView mapIcon,
                                    ImageView phoneIcon,
                                    ImageView mailIcon,
                                    ImageView linkIcon,
                                    ImageView copyIcon,
                                    LinearLayout actionRow,
                                    LinearLayout commentRow,
                                    LinearLayout infoRow,
                                    LinearLayout footerRow,
                                    AppCompatImageView profileAvatar,
                                    ConstraintLayout contentLayout,
                                    AppCompatImageView navBackIcon,
                                    AppCompatImageView navShareIcon,
                                    AppCompatImageView navMoreIcon,
                                    ImageView emptyIcon,
                                    RelativeLayout headerLayout,
                                    CustomCemeteryThemeView themeView,
                                    TestLayoutTestBinding emptyStateBinding,
                                    TextView nameText,
                                    AppCompatTextView dateText,
                                    AppCompatTextView timeText,
                                    TextView countText,
                                    TextView sacrificeCountText,
                                    TextView candleCountText,
                                    TextView flowerCountText,
                                    TextView likeCountText,
                                    TextView epitaphText,
                                    AppCompatTextView descriptionText,
                                    AppCompatTextView footerText) {
        // Java requires the super call first. The component, root view and localFieldCount go to
        // ViewDataBinding unchanged, before any view field is set.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once, straight from the parameter with the same
        // name. The parameters are positional, so a subclass that passes two same-typed views in
        // swapped order, such as two of the many ImageView icons, would still compile and bind the
        // wrong view to each field. The NonNull annotations are a promise the caller must keep,
        // because no check here enforces them.
        this.cmdView = cmdView;
        this.leftSacrificeView = leftSacrificeView;
        this.marqueeView = marqueeView;
        this.sacrificeHistoryView = sacrificeHistoryView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.toolbarBinding = toolbarBinding;
        this.backIcon = backIcon;
        this.avatarImage = avatarImage;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.favoriteIcon = favoriteIcon;
        this.moreIcon = moreIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerImage = bannerImage;
        this.bannerIcon = bannerIcon;
        this.closeIcon = closeIcon;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.flowerIcon = flowerIcon;
        this.candleIcon = candleIcon;
        this.incenseIcon = incenseIcon;
        this.offeringIcon = offeringIcon;
        this.wreathIcon = wreathIcon;
        this.ribbonIcon = ribbonIcon;
        this.cloudIcon = cloudIcon;
        this.starIcon = starIcon;
        this.sunIcon = sunIcon;
        this.moonIcon = moonIcon;
        this.lotusIcon = lotusIcon;
        this.bellIcon = bellIcon;
        this.pinIcon = pinIcon;
        this.cameraIcon = cameraIcon;
        this.penIcon = penIcon;
        this.inviteIcon = inviteIcon;
        this.musicIcon = musicIcon;
        this.helpIcon = helpIcon;
        this.settingsIcon = settingsIcon;
        this.searchIcon = searchIcon;
        this.homeIcon = homeIcon;
        this.rankIcon = rankIcon;
        this.messageIcon = messageIcon;
        this.visitIcon = visitIcon;
        this.walletIcon = walletIcon;
        this.rewardIcon = rewardIcon;
        this.giftIcon = giftIcon;
        this.badgeIcon = badgeIcon;
        this.tagIcon = tagIcon;
        this.clockIcon = clockIcon;
        this.mapIcon = mapIcon;
        this.phoneIcon = phoneIcon;
        this.mailIcon = mailIcon;
        this.linkIcon = linkIcon;
        this.copyIcon = copyIcon;
        this.actionRow = actionRow;
        this.commentRow = commentRow;
        this.infoRow = infoRow;
        this.footerRow = footerRow;
        this.profileAvatar = profileAvatar;
        this.contentLayout = contentLayout;
        this.navBackIcon = navBackIcon;
        this.navShareIcon = navShareIcon;
        this.navMoreIcon = navMoreIcon;
        this.emptyIcon = emptyIcon;
        this.headerLayout = headerLayout;
        this.themeView = themeView;
        // emptyStateBinding is stored like toolbarBinding: as a binding object of its own type,
        // not as a View.
        this.emptyStateBinding = emptyStateBinding;
        this.nameText = nameText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
        this.sacrificeCountText = sacrificeCountText;
        this.candleCountText = candleCountText;
        this.flowerCountText = flowerCountText;
        this.likeCountText = likeCountText;
        this.epitaphText = epitaphText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: CemeteryHomeBinding binding = CemeteryHomeBinding.bind(view);
     */
    public static CemeteryHomeBinding bind(@androidx.annotation.NonNull View root) {
        // The default component is null unless the app has registered one through
        // DataBindingUtil.setDefaultComponent. In that case null is what reaches
        // bindWithComponent.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload lets the caller choose the component. bind delegates here, so both share the
     * same lookup by layout id.
     */
    @Deprecated
    public static CemeteryHomeBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                        @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind creates the binding for R.layout.activity_cemetery_home on the
        // given root. The cast succeeds only if the returned object is a CemeteryHomeBinding.
        // Otherwise Java throws ClassCastException right here.
        return (CemeteryHomeBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_cemetery_home);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: CemeteryHomeBinding binding = CemeteryHomeBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static CemeteryHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate. With false, root only
        // supplies layout params and the new views are not added to it. With true, they are also
        // added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the explicit-component form of the three-argument inflate, which delegates here with
     * the default component.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CemeteryHomeBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_cemetery_home and creates its binding in one
        // step. The cast then narrows the result to this type, and the same ClassCastException
        // rule as in bindWithComponent applies.
        return (CemeteryHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cemetery_home, root,
                attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: CemeteryHomeBinding binding = CemeteryHomeBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static CemeteryHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root element cannot be resolved, just
        // as with LayoutInflater.inflate(id, null). The caller must give the root view suitable
        // params when adding it somewhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CemeteryHomeBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // Attaching is impossible without a parent, so null and false are passed together as the
        // only valid pair.
        return (CemeteryHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cemetery_home, null,
                false, bindingComponent);
    }
    // endregion

    // region Getters - 公共 Getter 方法
    @androidx.annotation.Nullable
    public MemorialHallViewModel getViewModel() {
        // Returns whatever the field holds. It starts as null by Java's default and changes only
        // when subclass code such as setViewModel stores a value, so callers must handle null
        // until a view model has been set.
        return viewModel;
    }
    // endregion

    // region Setters - 抽象 Setter 方法
    public abstract void setViewModel(@androidx.annotation.Nullable MemorialHallViewModel viewModel);
    // endregion

}
