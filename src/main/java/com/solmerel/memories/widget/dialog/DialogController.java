/*
 * Links a CustomAlertDialog and its window to the ViewFinder that holds the dialog's content, and
 * defines the AlertParams that the dialog's Builder fills. AlertParams.apply builds the view
 * finder from a layout ID or a given view, makes its root the dialog's content and stores the
 * finder here. It then pushes the saved texts and click listeners through the finder and sets the
 * window's gravity, animation and size.
 */
package com.solmerel.memories.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class DialogController {

    private CustomAlertDialog dialog;
    private ViewFinder viewFinder;
    private Window window;

    public DialogController(CustomAlertDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }


    public CustomAlertDialog getDialog() {
        return dialog;
    }

    public void setViewFinder(ViewFinder viewFinder) {
        this.viewFinder = viewFinder;
    }

    /**
     * findView, setOnClickListener and setText all go through the view finder, which stays null
     * until setViewFinder runs.
     */
    public <T extends View> T findView(int viewId) {
        return viewFinder.findView(viewId);
    }

    public Window getWindow() {
        return window;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        viewFinder.setOnClickListener(viewId, listener);
    }

    public void setText(int viewId, CharSequence text) {
        viewFinder.setText(viewId, text);
    }

   /**
    * The defaults give a cancelable, centred dialog sized to its content. A windowAnimations value
    * of 0 keeps the theme's own animation.
    */
   public  static class AlertParams {
        public boolean cancelable = true;
        public int layoutRes;
        public View customView;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;
        public SparseArray<CharSequence> messages = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        public Context context;
        public int theme;
        public int width = LayoutParams.WRAP_CONTENT;
        public int height = LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.CENTER;
        public int windowAnimations = 0;

        public AlertParams(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public void apply(DialogController controller) {
            ViewFinder viewFinder = null;
            if (this.layoutRes != 0) {
                viewFinder = new ViewFinder(this.context, this.layoutRes);
            }
            // The custom view is checked second, so it wins if both a layout and a view are set.
            if (this.customView != null) {
                viewFinder = new ViewFinder();
                viewFinder.setRoot(this.customView);
            }

            if (viewFinder == null) {
                throw new IllegalArgumentException("请设置布局setContentView()");
            }
            // The view finder must be stored before the loops below, because setText and
            // setOnClickListener reach the views through it. IDs missing from the content are
            // skipped without error.
            controller.getDialog().setContentView(viewFinder.getRoot());
            controller.setViewFinder(viewFinder);
            //set text
            int textArraySize = messages.size();
            for (int i = 0; i < textArraySize; i++) {
                controller.setText(messages.keyAt(i), messages.valueAt(i));
            }
            //set click
            int clickArraySize = clickListeners.size();
            for (int i = 0; i < clickArraySize; i++) {
                controller.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            Window window = controller.getWindow();
            window.setGravity(gravity);
            if(windowAnimations != 0){
                window.setWindowAnimations(windowAnimations);
            }
            // The window attributes are read, changed and written back, so the other attributes
            // keep their values.
            LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    
}
