/*
 * Binds wish posts through data binding, giving each row its WishInfo, the shared HomeViewModel
 * and its adapter position, then wires row behavior the layout does not express. Swipe is enabled
 * only on the current user's own posts, and the user area opens a profile screen. Three badges
 * (member, yqr, creator) toggle between thumbnail and full icons so that at most one is expanded,
 * keeping that state in view tags rather than in the bean. Partial refreshes arrive as payloads
 * that hold a view id and redraw only the wish total, the praise or the comment count.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.binding.WishLatterBinding;
import com.solmerel.memories.ui.main.activity.ChartUserInfoDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WishLatterAdapter extends BaseQuickAdapter<WishInfo, BaseViewHolder> {
    /**
     * Handed to every row's binding; this class does not call it directly.
     */
    private HomeViewModel homeViewModel;

    public WishLatterAdapter(HomeViewModel homeViewModel) {
        super(R.layout.item_wish_latter);
        // These child views report taps through the library's child-click listener rather than
        // through handlers set here.
        addChildClickViewIds(R.id.tvWish, R.id.tvPraise, R.id.tvComment,R.id.ll_item_delete,R.id.cl_left);
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final WishInfo info) {
        if (info == null) {
            return;
        }
        System.out.println("wishCount=>" + info.getWishCount() + ",giveWishCount=>" + info.getGiveWishCount());
        // The binding exists because onItemViewHolderCreated bound the item view when the holder
        // was created.
        WishLatterBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setWishInfo(info);
            binding.setViewModel(homeViewModel);
            binding.setPosition(helper.getAbsoluteAdapterPosition());
            binding.executePendingBindings();
        }

        String userId = PreferencesUtils.getString2(getContext(), "userid");
        // Swipe is enabled only when the stored "userid" preference equals the post's user id as
        // text; setIos(false) is applied in both cases.
        if (userId.equals(String.valueOf(info.getUserId()))) {
            binding.swipeLayout.setIos(false).setSwipeEnable(true);
        } else {
            binding.swipeLayout.setIos(false).setSwipeEnable(false);
        }
        binding.userEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the post author's id as a string extra under
                // "userId".
                Intent intent = new Intent(binding.userEntry.getContext(), ChartUserInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", String.valueOf(info.getUserId()));
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        // Every bind starts the member badge as a thumbnail.
        setMemberBadge(binding, info, true);
        // A true share task status shows the yqr badge as a thumbnail, and false hides it;
        // setGone(id, true) hides a view.
        if (info.getShareTaskStatus()) {
            helper.setVisible(R.id.iv_yqr, true);
            binding.ivYqr.setImageResource(R.drawable.icon_yqr_thumbnail);
        } else {
            helper.setGone(R.id.iv_yqr, true);
        }
        if (info.getAuthorStatus()) {
            helper.setVisible(R.id.iv_creator, true);
            binding.ivCreator.setImageResource(R.drawable.icon_creator_thumbnail);
        } else {
            helper.setGone(R.id.iv_creator, true);
        }

        binding.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View tags record whether a badge is expanded, and a missing tag counts as
                // collapsed. On the first tap, the tag reads false: the badge draws full icons,
                // resets the other two badges to thumbnails with false tags, then stores true. The
                // next tap draws thumbnails and stores false.
                Boolean tag = (Boolean) binding.ivVip.getTag();
                if (tag == null) {
                    tag = false;
                }
                if (tag) {
                    setMemberBadge(binding, info, tag);
                } else {
                    setMemberBadge(binding, info, tag);
                    //互斥
                    binding.ivYqr.setImageResource(R.drawable.icon_yqr_thumbnail);
                    binding.ivCreator.setImageResource(R.drawable.icon_creator_thumbnail);
                    binding.ivYqr.setTag(false);
                    binding.ivCreator.setTag(false);
                }
                binding.ivVip.setTag(!tag);
            }
        });


        // Expanding yqr shows its full icon, shrinks the member badge by passing true, and
        // collapses creator along with its tag; collapsing only restores the yqr thumbnail.
        binding.ivYqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = (Boolean) binding.ivYqr.getTag();
                if (tag == null) {
                    tag = false;
                }
                if (tag) {
                    binding.ivYqr.setImageResource(R.drawable.icon_yqr_thumbnail);
                } else {
                    binding.ivYqr.setImageResource(R.drawable.icon_yqr);
                    setMemberBadge(binding, info, !tag);
                    //互斥
                    binding.ivCreator.setImageResource(R.drawable.icon_creator_thumbnail);
                    binding.ivVip.setTag(false);
                    binding.ivCreator.setTag(false);
                }
                binding.ivYqr.setTag(!tag);
            }
        });

        // Mirrors the yqr handler, with the creator and yqr roles swapped.
        binding.ivCreator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean tag = (Boolean) binding.ivCreator.getTag();
                if (tag == null) {
                    tag = false;
                }
                if (tag) {
                    binding.ivCreator.setImageResource(R.drawable.icon_creator_thumbnail);
                } else {
                    binding.ivCreator.setImageResource(R.drawable.icon_creator);
                    setMemberBadge(binding, info, !tag);
                    //互斥
                    binding.ivYqr.setImageResource(R.drawable.icon_yqr_thumbnail);
                    binding.ivVip.setTag(false);
                    binding.ivYqr.setTag(false);
                }
                binding.ivCreator.setTag(!tag);
            }
        });

    }

    /**
     * 设置会员或者勋章显示
     */
    private void setMemberBadge(WishLatterBinding binding, WishInfo info, boolean isShrink) {
        // isShrink true picks thumbnail icons and false picks full ones. Permanent members always
        // get the svip icon; otherwise grade 1 gives vip and grade 3 gives svip, while grade 2 and
        // any other value keep whatever image the view already has.
        if (isShrink) {
            if (info.getPermanentMemberStatus()) {
                binding.ivVip.setImageResource(R.drawable.icon_svip_thumbnail);
            } else {
                switch (info.getGrade()) {
                    case 1:
                        binding.ivVip.setImageResource(R.drawable.icon_vip_thumbnail);
                        break;
                    case 2:
                        break;
                    case 3:
                        binding.ivVip.setImageResource(R.drawable.icon_svip_thumbnail);
                        break;
                }
            }
        } else {
            if (info.getPermanentMemberStatus()) {
                binding.ivVip.setImageResource(R.drawable.icon_svip);
            } else {
                switch (info.getGrade()) {
                    case 1:
                        binding.ivVip.setImageResource(R.drawable.icon_vip);
                        break;
                    case 2:
                        break;
                    case 3:
                        binding.ivVip.setImageResource(R.drawable.icon_svip);
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WishInfo item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Each Integer payload names the view to redraw; for example, a payload of R.id.tvPraise
        // reruns only setPraiseView, and non-Integer payloads or unknown ids are ignored.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int viewId = (int) payload;
                // The item_flower payload updates the tvWish text, not a view with that id.
                if (viewId == R.id.item_flower) {
                    setWishText(helper, item);
                } else if (viewId == R.id.tvPraise) {
                    setPraiseView(helper, item);
                } else if (viewId == R.id.tvComment) {
                    setCommentText(helper, item);
                }
            }
        }
    }

    private void setCommentText(BaseViewHolder helper, WishInfo item) {
        // The count is appended to a fixed label, so a count of 3 shows the label followed by "3".
        helper.setText(R.id.tvComment, "评论" + item.getCommentCount());

    }

    private void setPraiseView(BaseViewHolder helper, WishInfo item) {
        TextView tvPraise = helper.getView(R.id.tvPraise);
        tvPraise.setText(String.valueOf(item.getHelpCount()));
        Context context = tvPraise.getContext();
        Drawable drawable;
        if (item.getHelpStatus()) {// 是否已经点赞/取消点赞
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_home_left_tab_adapter_item_2_selected);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_home_left_tab_adapter_item_2);
        }
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic size first; a null drawable leaves the left slot empty.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        tvPraise.setCompoundDrawables(drawable, null, null, null);
    }

    private void setWishText(BaseViewHolder helper, WishInfo item) {
        System.out.println("wishCount=>" + item.getWishCount() + ",giveWishCount=>" + item.getGiveWishCount());

        // Shows the sum of given and received wishes; for example, 3 given and 5 received shows
        // "8".
        helper.setText(R.id.tvWish, String.valueOf(item.getGiveWishCount() + item.getWishCount()));
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Attaches data binding when the holder is created, so convert can fetch it with
        // getBinding.
        DataBindingUtil.bind(holder.itemView);
    }
}
