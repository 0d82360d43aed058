/*
 * Builds a themed dialog through a Builder that records the layout, texts, click listeners, dialog
 * listeners and window settings in an AlertParams object. create makes the dialog, whose
 * constructor pairs it with a DialogController for its window. Then AlertParams.apply inflates or
 * attaches the content, fills in the texts and listeners, and sizes the window. After that, the
 * dialog's own view, text and click methods reach the content through the controller's view
 * finder.
 */
package com.solmerel.memories.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.solmerel.memories.R;

public class CustomAlertDialog extends Dialog {

    private DialogController controller;

    public static class Builder {

        private final DialogController.AlertParams params;

        public Builder(Context context) {
            this(context, R.style.baseCustomDialog);
        }

        /**
         * Passing false only recentres the dialog and leaves any animation chosen earlier in
         * place. Whichever of this, setWindowAnimations and useScaleAnimation runs last decides
         * the animation.
         */
        public Builder setFromBottom(boolean isFromBottom){
            if(isFromBottom){
                params.windowAnimations = R.style.baseCustomDialogFromBottomAnim;
                params.gravity = Gravity.BOTTOM;
            }else{
                params.gravity = Gravity.CENTER;
            }
            return this;
        }

        public Builder setFullHeight(){
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFullWidth(){
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setGravity(int gravity){
            params.gravity = gravity;
            return this;
        }

        public Builder setWindowAnimations(int resId){
            params.windowAnimations = resId;
            return this;
        }


        public Builder(Context context, int theme) {
            params = new DialogController.AlertParams(context, theme);
        }


        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(params.context, params.theme);
            params.apply(dialog.controller);
            dialog.setCancelable(params.cancelable);
            // Touching outside cancels only a cancelable dialog; otherwise the touch-outside
            // setting is left as the dialog had it.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            // A null key listener is not passed on, while the cancel and dismiss listeners are set
            // even when they are null.
            if (params.onKeyListener != null) {
                dialog.setOnKeyListener(params.onKeyListener);
            }
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * The two setContentView forms clear each other, so the last call decides whether a layout
         * is inflated or the given view is used.
         */
        public Builder setContentView(int layoutId) {
            params.customView = null;
            params.layoutRes = layoutId;
            return this;
        }

        public Builder setContentView(View view) {
            params.customView = view;
            params.layoutRes = 0;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            params.onCancelListener = listener;
            return this;
        }

        /**
         * Texts and click listeners are stored by view ID, so a second call with the same ID
         * replaces the first. They are bound to views only when create runs.
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            params.clickListeners.put(viewId, listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            params.onKeyListener = listener;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            params.messages.put(viewId, text);
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * Each call builds and shows a new dialog from the same params.
         */
        public CustomAlertDialog show() {
            CustomAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder useScaleAnimation(){
            params.windowAnimations = R.style.baseCustomDialogScaleAnim;
            return this;
        }


    }

    /**
     * The controller gets the dialog's window here but receives its view finder only in
     * AlertParams.apply. So the view, text and click methods below need a dialog made by
     * Builder.create.
     */
    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
        controller = new DialogController(this, getWindow());
    }

    /**
     * 绑定并设置指定控件的OnClickListener事件
     *
     * @param viewId   控件ID
     * @param listener 监听事件
     */
    public void setButtonClickListener(int viewId, View.OnClickListener listener) {
        controller.setOnClickListener(viewId, listener);
    }

    /**
     * 通过ID绑定并获取相应的控件
     *
     * @param viewId 控件ID
     * @param <T>    控件类型(继承View)
     * @return 一个View或View的子类
     */
    public <T extends View> T getView(int viewId) {
        return controller.findView(viewId);
    }

    public void setViewText(int viewId, CharSequence text) {
        controller.setText(viewId, text);
    }
}
