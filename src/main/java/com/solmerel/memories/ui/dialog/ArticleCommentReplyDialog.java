/*
 * Shows a bottom sheet with one comment and its paged list of replies. From it the user can like
 * the comment, like, delete or reply to a reply, and send text. Two entry points build the same
 * layout: showReplyDialog passes every action to an AlbumActionListener, while showCommentDialog
 * sends likes, posts and page loads through a HomeListViewModel. One of the two show methods must
 * run first, because it creates the dialog, finds the views and sets the adapter that the other
 * public methods use. Results come back through setComments, finishRefresh, finishLoadMore and
 * showLoadError. A reply target chosen by replyTo is kept in fields until the next send clears it.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.adapter.CommentReplyAdapter;
import com.solmerel.memories.bean.CommentReplyBean;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.listener.AlbumActionListener;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArticleCommentReplyDialog {

    private Context context;//上下文
    private CustomAlertDialog dialog;
    private SmartRefreshLayout refreshLayout;//刷新控件
    private RecyclerView recyclerView;//评论列表
    /**
     * Set only by showCommentDialog, and read by refreshComment.
     */
    CommentRespBean comment;//当前评论
    private CommentReplyAdapter adapter;//列表适配器
    /**
     * -1 means no reply row is chosen. The reply button sets it, and every non-empty send in
     * showReplyDialog resets it to -1.
     */
    private int replyPosition=-1;//回复评论的位置(对于二级列表而言)
    /**
     * Id of the reply being answered. A non-null value makes the send button in showReplyDialog
     * answer that reply instead of the header comment.
     */
    private String replyToId;//回复评论ID
    private EditText commentEdit;//输入
    private TextView countText;//回复条数
    private ImageView headerImage,likeIcon;//头像，点赞图
    private TextView nameText,titleText,timeLocText,likeNumText;//名称，内容，时间，点赞数
    /**
     * Page number passed to the listener's load-more call. setComments resets it to 1 on a
     * non-empty refresh and adds one on each non-empty load-more.
     */
    private int pageNum=1;//加载更多需要页数

    /**
     * Only stores the context; a show method creates the dialog and the views.
     */
    public ArticleCommentReplyDialog(Context context) {
        this.context = context;
    }

    private void onCloseClick(View view){//取消
        dialog.dismiss();
    }
    private void onDismissClick(View view){//取消
        dialog.dismiss();
    }
    //更新回复点赞状态
    public void updateLikeStatus(int p,boolean like){//点赞更新
        CommentReplyBean item=adapter.getItem(p);//获取原数据
        item.likeStatus=like;//更新点赞状态
        if(like){//增加点赞数
            item.likeCount=item.likeCount+1;
        }else{//减少点赞数
            item.likeCount=item.likeCount-1;
        }
        // The like icon and count view ids go in as the change payload, so RecyclerView rebinds
        // the row with that payload instead of as a plain full change.
        List<Integer> childIds=new ArrayList<>();
        childIds.add(R.id.iv_list_like);
        childIds.add(R.id.iv_list_likenum);
        adapter.notifyItemChanged(p, childIds);
    }
    //传入相关数据，设置列表
    public void showReplyDialog(Context context, CommentListAdapter commentAdapter, AlbumActionListener listener, int position) {//显示对话框
        adapter = new CommentReplyAdapter(R.layout.item_comment_reply, new ArrayList<>(), context);
        adapter.addChildClickViewIds(R.id.item_like, R.id.reply,R.id.m_delete,R.id.iv_list_header);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int p) {
                // Reads from the field adapter; the lambda parameter of the same name hides it.
                CommentReplyBean item=(CommentReplyBean)ArticleCommentReplyDialog.this.adapter.getData().get(p);
                switch (view.getId()){
                    case R.id.item_like:// 点击点赞
                        // Passes the current like status so the listener can choose between like
                        // and unlike. The row itself can then be updated through updateLikeStatus.
                        if(listener!=null){listener.onSelectionChanged(item.id,p,item.likeStatus);
                        }
                        break;
                    case R.id.iv_list_header://点击头像事件，触发消息事件
                        if(listener!=null){listener.onMessage(String.valueOf(item.userId));
                        }
                        break;
                    case R.id.reply://点击回复按钮事件
                        // Saving the row lets the send button read that reply's commentId and id
                        // once the user has typed.
                        replyPosition=p;//设置当前位置
                        replyTo(item);//回复当前回复
                        break;
                    case R.id.m_delete://点击删除按钮触发
                        // The delete tap calls the listener's onItemRename with the parent
                        // commentId, the reply id as text and the row position.
                        if(listener!=null){listener.onItemRename(item.commentId,String.valueOf(item.id),p);
                        }
                        break;
                }
            }
        });
        // The dialog must exist before any view lookup, because every view below comes from its
        // content layout.
        dialog = new CustomAlertDialog.Builder(this.context)//应用基础属性
                .useScaleAnimation().setFullWidth().setCancelable(false).setFromBottom(true)
                .setContentView(R.layout.dialog_article_comment)
                .setOnClickListener(R.id.m_cancel,this::onCloseClick)
                .create();
        refreshLayout=(SmartRefreshLayout)dialog.getView(R.id.refreshLayout);//获取刷新框架
        recyclerView=(RecyclerView)dialog.getView(R.id.m_recyclerView);//获取列表
        headerImage=(ImageView) dialog.findViewById(R.id.iv_list_header);//头像
        nameText=((TextView) dialog.findViewById(R.id.tv_list_name));//用户名称
        titleText=((TextView) dialog.findViewById(R.id.tv_list_title));//标题
        timeLocText=((TextView) dialog.findViewById(R.id.tv_list_timeloc));//时间记录
        View likeView=(View)dialog.findViewById(R.id.item_like);
        likeIcon=(ImageView) dialog.findViewById(R.id.iv_list_like);
        likeNumText=((TextView) dialog.findViewById(R.id.iv_list_likenum));//点赞数
        countText=(TextView) dialog.findViewById(R.id.m_title);//数量
        commentEdit= (EditText)dialog.findViewById(R.id.edit_comment);
        Button sendButton=(Button)dialog.findViewById(R.id.btn_comment);
        // The like area in the header acts on the top comment. It calls the listener's
        // onItemDelete with the outer adapter and position.
        likeView.setOnClickListener(new View.OnClickListener() {//点赞或者取消点赞
            @Override
            public void onClick(View view) {
                listener.onItemDelete(commentAdapter,position);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {//发送事件
            @Override
            public void onClick(View view) {
                String feedback = commentEdit.getText().toString();
                // Empty input shows a toast saying content cannot be empty and sends nothing. Text
                // made only of spaces passes this check.
                if(TextUtils.isEmpty(feedback)) {
                    ToastUtils2.showToast("内容不能为空");
                    return;
                }
                // The sensitive word list is set up on every send before the check. Each match is
                // replaced with '*', and the censored text is what gets sent.
                SensitiveWordUtils.init(ArticleCommentReplyDialog.this.context);
                if(SensitiveWordUtils.containsSensitiveWord(feedback)){//如果有敏感词
                    feedback=SensitiveWordUtils.replaceSensitiveWord(feedback,'*');
                }
                // With a reply target, onItemUpdate gets the parent comment id, the reply id, the
                // text and the outer position. Without a target, onTitleEdit receives the text as
                // a reply to the header comment. If a target is set but the listener is null or no
                // row is chosen, nothing is sent, yet the input is still cleared below.
                if(replyToId!=null) {//如果在进行对一般列表回复
                    if(listener!=null&&(replyPosition>-1)) {//说明对评论回复
                        CommentReplyBean item=adapter.getItem(replyPosition);
                        int comId=item.commentId;
                        listener.onItemUpdate(comId,item.id,feedback,position);
                    }
                }else {//说明是对文章回复
                    listener.onTitleEdit(commentAdapter,position,feedback);
                }
                // The reset runs after every non-empty send, so the next send goes to the header
                // comment unless replyTo is called again.
                SoftKeyBoardUtil.hideKeyBoard(view.getWindowToken());
                replyPosition=-1;
                replyToId=null;
                commentEdit.setText(null);
            }
        });
        // Must come after the header views are found, because bindComment writes to those fields.
        bindComment(commentAdapter.getItem(position));//绑定评论
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // Refresh calls listener.onRefresh. Load more calls onItemRemoved with pageNum, which
        // setComments moves forward only after a non-empty page arrives.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新处理
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(listener!=null) {
                    listener.onRefresh();
                }
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(listener!=null) {
                        listener.onItemRemoved(pageNum);
                }
            }
        });
    }

    //传入相关数据，设置列表
    public void showCommentDialog(CommentReplyAdapter adapter, HomeListViewModel homeListViewModel,CommentRespBean comment) {//显示对话框
        dialog = new CustomAlertDialog.Builder(context)//应用基础属性
                .useScaleAnimation().setFullWidth().setCancelable(false).setFromBottom(true)
                .setContentView(R.layout.dialog_article_comment)
                .setOnClickListener(R.id.m_cancel,this::onDismissClick)
                .create();
        this.comment=comment;
        this.adapter=adapter;
        refreshLayout=(SmartRefreshLayout)dialog.getView(R.id.refreshLayout);//获取刷新框架
        recyclerView=(RecyclerView)dialog.getView(R.id.m_recyclerView);//获取列表
        headerImage=(ImageView) dialog.findViewById(R.id.iv_list_header);
        nameText=((TextView) dialog.findViewById(R.id.tv_list_name));
        titleText=((TextView) dialog.findViewById(R.id.tv_list_title));
        timeLocText=((TextView) dialog.findViewById(R.id.tv_list_timeloc));
        View likeView=(View)dialog.findViewById(R.id.item_like);
        likeIcon=(ImageView) dialog.findViewById(R.id.iv_list_like);
        likeNumText=((TextView) dialog.findViewById(R.id.iv_list_likenum));
        countText=(TextView) dialog.findViewById(R.id.m_title);
        commentEdit= (EditText)dialog.findViewById(R.id.edit_comment);
        Button sendButton=(Button)dialog.findViewById(R.id.btn_comment);
        likeView.setOnClickListener(new View.OnClickListener() {//点击点赞事件
            @Override
            public void onClick(View view) {
                // Likes the header comment through the view model. The header view changes only
                // when refreshComment or bindComment runs again.
                homeListViewModel.toggleCommentLike(comment);
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {//发送事件
            @Override
            public void onClick(View view) {
                String feedback = commentEdit.getText().toString();
                if(TextUtils.isEmpty(feedback)) {
                    ToastUtils2.showToast("内容不能为空");
                    return;
                }
                SensitiveWordUtils.init(context);
                if(SensitiveWordUtils.containsSensitiveWord(feedback)){//如果有敏感词
                    feedback=SensitiveWordUtils.replaceSensitiveWord(feedback,'*');
                }
                // Posts under the header comment's id with the current reply target, then clears
                // the target and the input field.
                homeListViewModel.sendComment(String.valueOf(comment.id),feedback,replyToId);
                replyToId="";
                commentEdit.setText("");
            }
        });
        bindComment(comment);//绑定评论
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // Load more adds one to replyPage before loading, and refresh sets it back to 1. For
        // example, after pages 1 and 2 a pull to refresh reloads page 1, and the next load more
        // asks for page 2 again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                homeListViewModel.replyPage=homeListViewModel.replyPage+1;//计算页数
                homeListViewModel.loadCommentReplies(String.valueOf(comment.id));//发送请求
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
                homeListViewModel.replyPage=1;//更新为第一页
                homeListViewModel.loadCommentReplies(String.valueOf(comment.id));//发送请求
            }
        });
        // Starts the first load through the refresh listener set just above, so the listeners must
        // be registered before this call.
        refreshLayout.autoRefresh();
    }

    /**
     * Works only after a show method has set refreshLayout.
     */
    public void autoRefresh(){
        refreshLayout.autoRefresh();
    }
    //回复评论
    public void replyTo(CommentReplyBean commentReplyBean){
        replyToId= String.valueOf(commentReplyBean.id);
        commentEdit.requestFocus();//使得键盘显示
        KeyboardUtils.showKeyboard(commentEdit, context);
    }

    //隐藏键盘输入框
    public void hideReplyInput(){
        // Closes the keyboard, then reloads the replies through the refresh listener.
        KeyboardUtils.hideKeyboard(commentEdit,context);//隐藏键盘输入框
        autoRefresh();
    }

    //取消对话框
    public void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //完成加载更多
    public void finishLoadMore(){
        refreshLayout.finishLoadMore();
    }

    //完成刷新
    public void finishRefresh(){
        refreshLayout.finishRefresh();
    }

    /**
     * The branch depends on what the refresh layout is doing. A load-more with items appends them
     * and raises pageNum, for example from 1 to 2; an empty load-more marks that there is no more
     * data. A refresh with items replaces the list and sets pageNum to 1; an empty refresh leaves
     * the old list in place. When neither is running, the list is simply replaced.
     */
    public void setComments(List<CommentReplyBean> comments) {

        if (refreshLayout.isLoading()) {//判断是否加载更多刷新事件
            if (comments.isEmpty()) {//数据为空
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                pageNum=pageNum+1;
                refreshLayout.finishLoadMore(true);
                adapter.addData(comments);
            }

        } else if (refreshLayout.isRefreshing()) {//判断是否刷新事件
            if (comments.isEmpty()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                pageNum=1;
                refreshLayout.finishRefresh(true);
                adapter.setNewInstance(comments);
            }
        } else {//表示首次进入，正常进入
            adapter.setNewInstance(comments);
        }
        // Shows the size of the list just passed in, followed by the suffix for replies.
        countText.setText(comments.size()+"条回复");
    }

    /**
     * Ends the load-more animation and blocks further loading until no-more-data is reset.
     */
    public void showLoadError() {//加载失败
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setNoMoreData(true);
    }


    /**
     * Writes the count with the suffix for comments into the same view where setComments writes
     * the replies suffix.
     */
    public void setCommentCount(int count){
        countText.setText(count+"条评论");
    }

    /**
     * Reads the comment stored by showCommentDialog, so that method must run first. Call it to
     * redraw the header after fields of that object change.
     */
    public void refreshComment(){//刷新评论
        nameText.setText(comment.userName);//用户名称
        GlideLoadUtils.loadRoundImage(headerImage, ChineseTextUtils.normalizeUrl(comment.userHead), R.drawable.headerimg, 360);//加载头像
        timeLocText.setText(DateUtils.formatDate(TimeUtils.string2Millis(comment.createTime)));
        titleText.setText(comment.content);//更新内容
        setLikeState(comment.likeStatus,comment.likeCount);
    }

    /**
     * createTime is parsed to milliseconds by TimeUtils, then formatted by DateUtils. The avatar
     * URL is normalised and loaded as a rounded image, with a default head image as placeholder.
     */
    public void bindComment(CommentRespBean commentRespBean){//绑定评论
        nameText.setText(commentRespBean.userName);//用户名称
        GlideLoadUtils.loadRoundImage(headerImage, ChineseTextUtils.normalizeUrl(commentRespBean.userHead), R.drawable.headerimg, 360);//加载头像
        timeLocText.setText(DateUtils.formatDate(TimeUtils.string2Millis(commentRespBean.createTime)));
        titleText.setText(commentRespBean.content);
        setLikeState(commentRespBean.likeStatus,commentRespBean.likeCount);
    }

    /**
     * A liked state shows the selected like drawable; otherwise the plain one is shown. The count
     * is shown as given.
     */
    public void setLikeState(boolean likeStates, int counts){
        if(likeStates){//表示已经点赞
            likeIcon.setBackgroundResource(R.drawable.likeselicon);
        }else{//表示没有点赞
            likeIcon.setBackgroundResource(R.drawable.likeicon);
        }
        String displayCount = String.valueOf(counts);
        likeNumText.setText(displayCount);
    }
}
