/*
 * Binds the activity_detail layout to typed view references: a banner, two radio tabs in a radio
 * group, two recycler lists, a nested scroll view, a refresh layout, a text input with a submit
 * button, and many icons, texts and container layouts. Five @Bindable variables feed the layout: a
 * view model, two layout managers and two adapters, one for article details and one for comments.
 * Their setters are abstract and the getters return the protected fields. Two extra fields and two
 * extra setters give second names to existing views and setters rather than adding new ones.
 * Instances come from the static inflate and bind methods, which pass the activity_detail layout
 * id to ViewDataBinding.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library; like every view field here it is final and set
   * once in the constructor.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bottomLayoutFour;

  @NonNull
  public final LinearLayout bottomLayoutThree;

  @NonNull
  public final LinearLayout bottomLayoutTwo;

  @NonNull
  public final LinearLayout bottomLayoutOne;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout tabLayoutTwo;

  /** DetailActivity's names for the same views: the author avatar (ivArticleUserAvatar) and the flower row (item_flower) that sends a blessing. */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout blessingLayout;

  @NonNull
  public final LinearLayout tabLayoutOne;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton tabRadioOne;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final RadioButton tabRadioTwo;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  /**
   * Each bindable field below stays null until its abstract setter, implemented by the concrete
   * subclass, stores a value; the getters only read these fields.
   */
  @Bindable
  protected HomeListViewModel viewModel;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  /**
   * Kept apart from layoutManager because a RecyclerView layout manager can be attached to only
   * one RecyclerView at a time, so two lists need two managers.
   */
  @Bindable
  protected RecyclerView.LayoutManager commentLayoutManager;

  @Bindable
  protected HomeArticleDetailAdapter articleDetailAdapter;

  @Bindable
  protected CommentListAdapter commentAdapter;

  /**
   * Views arrive in an order unrelated to the field declarations and are assigned one by one;
   * since every view field is final, leaving one unassigned would not compile.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button submitButton, LinearLayout headerLayout, EditText inputText,
      RadioButton tabRadioOne, View divider, LinearLayout tabLayoutOne, LinearLayout tabLayoutTwo,
      FrameLayout frameContainer, LinearLayout bottomLayoutOne, LinearLayout bottomLayoutTwo,
      LinearLayout bottomLayoutThree, LinearLayout bottomLayoutFour, ImageView iconOne,
      ImageView iconTwo, AppCompatTextView labelOne, TextView textOne, ImageView iconThree,
      TextView textTwo, ImageView iconFour, TextView textThree, ImageView iconFive,
      TextView textFour, ImageView iconSix, TextView textFive, ImageView iconSeven,
      TextView textSix, RadioButton tabRadioTwo, RelativeLayout relativeLayoutOne,
      ImageView iconEight, TextView textSeven, RelativeLayout relativeLayoutTwo,
      NestedScrollView scrollView, TextView textEight, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, SmartRefreshLayout refreshLayout, RadioGroup tabGroup,
      TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve,
      TextView textThirteen, TextView textFourteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.submitButton = submitButton;
    this.headerLayout = headerLayout;
    this.inputText = inputText;
    this.tabRadioOne = tabRadioOne;
    this.divider = divider;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.frameContainer = frameContainer;
    this.bottomLayoutOne = bottomLayoutOne;
    this.bottomLayoutTwo = bottomLayoutTwo;
    this.bottomLayoutThree = bottomLayoutThree;
    this.bottomLayoutFour = bottomLayoutFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.textOne = textOne;
    this.iconThree = iconThree;
    this.textTwo = textTwo;
    this.iconFour = iconFour;
    this.textThree = textThree;
    this.iconFive = iconFive;
    this.textFour = textFour;
    this.iconSix = iconSix;
    this.textFive = textFive;
    this.iconSeven = iconSeven;
    this.textSix = textSix;
    this.tabRadioTwo = tabRadioTwo;
    this.relativeLayoutOne = relativeLayoutOne;
    this.iconEight = iconEight;
    this.textSeven = textSeven;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.scrollView = scrollView;
    this.textEight = textEight;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.refreshLayout = refreshLayout;
    this.tabGroup = tabGroup;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    // avatarImage and blessingLayout have no parameters of their own. They get the iconTwo and
    // tabLayoutTwo arguments, so each pair of fields points at one view object and is null only if
    // that argument is.
    this.avatarImage = iconTwo;
    this.blessingLayout = tabLayoutTwo;
  }

  /**
   * Abstract, like every variable setter here; what a set triggers in the views is decided by the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return this.viewModel;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return this.layoutManager;
  }

  public abstract void setCommentLayoutManager(
      @Nullable RecyclerView.LayoutManager commentLayoutManager);

  @Nullable
  public RecyclerView.LayoutManager getCommentLayoutManager() {
    return this.commentLayoutManager;
  }

  public abstract void setArticleDetailAdapter(
      @Nullable HomeArticleDetailAdapter articleDetailAdapter);

  @Nullable
  public HomeArticleDetailAdapter getArticleDetailAdapter() {
    return this.articleDetailAdapter;
  }

  /** DetailActivity's name for setArticleDetailAdapter. */
  public void setArticleAdapter(@Nullable HomeArticleDetailAdapter articleAdapter) {
    // Calls the abstract setter instead of writing articleDetailAdapter directly, so whatever the
    // concrete binding does on a set also runs under this name.
    setArticleDetailAdapter(articleAdapter);
  }

  /** DetailActivity's name for setLayoutManager (the article list's layout manager). */
  public void setArticleLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
    // Routes to setLayoutManager, so getLayoutManager reads what is passed here once the subclass
    // stores it; commentLayoutManager is not affected.
    setLayoutManager(layoutManager);
  }

  /**
   * The comment adapter and the article detail adapter are independent variables; setting one
   * leaves the other unchanged.
   */
  public abstract void setCommentAdapter(@Nullable CommentListAdapter commentAdapter);

  @Nullable
  public CommentListAdapter getCommentAdapter() {
    return this.commentAdapter;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null root and attachToRoot
    // false, leaving the caller to place binding.getRoot().
    return ActivityDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and fills in DataBindingUtil's default component.
    return ActivityDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_detail without creating a new view tree.
    return ActivityDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to ActivityDetailBinding.
    return (ActivityDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_detail);
  }
}
