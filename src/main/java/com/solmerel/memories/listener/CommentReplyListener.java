/*
 * Callback delivering a list of CommentReplyBean objects through onRepliesLoaded.
 */
package com.solmerel.memories.listener;

import com.solmerel.memories.bean.CommentReplyBean;

import java.util.List;

public interface CommentReplyListener {
    void onRepliesLoaded(List<CommentReplyBean> commentReplyBeanList);
}
