/*
 * Lets the user pick how many blessings to send from a four-cell grid of counts, and reports the
 * choice to a listener when send is tapped. One cell opens a bottom popup where the user types a
 * custom number. The blessings list and blessingNum are shared state. The adapter renders the
 * list, and a tap changes which holder is enabled and copies its count into blessingNum.
 * onSendClicked then hands that value to the listener. show() must run before dismiss() has
 * anything to close.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.BlessingCountAdapter;
import com.solmerel.memories.message.StateHolder;
import com.solmerel.memories.ui.main.view.MyGridLayoutManager;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SendBlessingDialog {

    private CustomAlertDialog dialog;
    private BlessingCountAdapter adapter;
    private Context context;
    private TextView blessingNumView;
    private TextView sendView;
    private RecyclerView recyclerView;

    /**
     * Starts at 10 to match the first holder, which addDefaultBlessings marks as selected.
     */
    private int blessingNum = 10;
    private List<StateHolder> blessings = new ArrayList<>();

    public SendBlessingDialog(Context context) {
        this.context = context;
        addDefaultBlessings();
    }

    /**
     * Dismisses first, then notifies; with no listener set, the choice is dropped.
     */
    private void onSendClicked(View view) {
        dialog.dismiss();
        if (listener != null){
            listener.onBlessingSelected(blessingNum);
        }
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    /**
     * Three preset counts plus a last holder starting at 0, which serves as the custom-count slot.
     * Only the first is enabled, so one cell shows as selected at the start.
     */
    private void addDefaultBlessings(){
        blessings.add(new StateHolder(true,10));
        blessings.add(new StateHolder(false,88));
        blessings.add(new StateHolder(false,365));
        blessings.add(new StateHolder(false,0));
    }

    public void show(){
        // Reads the count stored under "userBlessingCount", or 0 when none is stored, and shows it
        // in the header label after the prefix text.
        int sendNum = PreferencesUtils.getInt2(context, "userBlessingCount", 0);
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(false)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_send_blessing)
                .setOnClickListener(R.id.m_send_blessing,view -> onSendClicked(view))
                .setOnClickListener(R.id.m_cancel,view -> {
                    onCancelClicked(view);
                })
                .create();
        blessingNumView = dialog.getView(R.id.m_send_blessing_num);
        blessingNumView.setText("祝福："+ sendNum);
        sendView = dialog.getView(R.id.m_send_blessing);
        recyclerView = dialog.getView(R.id.m_recyclerView);
        // Four columns with scrolling turned off put all four holders in one fixed row.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context,4);
        gridLayoutManager.setScrollable(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new BlessingCountAdapter(R.layout.item_seng_blessing,blessings,context );
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Clears every holder before enabling the tapped one, keeping a single selection;
                // notifyDataSetChanged then redraws all cells.
                for (StateHolder stateHolder:blessings) {
                    stateHolder.setEnabled(false);
                }
                blessings.get(position).setEnabled(true);
                // For the custom slot this copies its current count, which is 0 until a number is
                // confirmed. For example, the first tap on that cell sets blessingNum to 0 before
                // the popup opens.
                blessingNum = blessings.get(position).getCount();
                adapter.notifyDataSetChanged();
                // the last item lets the user enter a custom count
                if (position == blessings.size()-1){
                    View popView = View.inflate(context, R.layout.popu_set_blessing_num, null);
                    EditText editText = popView.findViewById(R.id.edit_num);
                    TextView mOk = popView.findViewById(R.id.m_ok);
                    popView.setFocusable(true);
                    popView.setFocusableInTouchMode(true);
                    // A full-width popup as tall as its content, made focusable so the EditText
                    // can take keyboard input.
                    PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    // A background drawable is set together with outside-touchable so that a touch
                    // outside the popup dismisses it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Whatever closes the popup (back key, outside touch or OK), the
                            // keyboard is hidden here.
                            KeyboardUtils.hideKeyboard(editText,context);
                        }
                    });
                    editText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus){
                            KeyboardUtils.showKeyboard(editText,context);
                        }
                    });
                    // Consumes the back key to close just the popup instead of passing it on.
                    popView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK){
                                popupWindow.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    mOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only non-empty text that parses to a positive int is accepted. Input
                            // "5" sets the custom holder's count and blessingNum to 5, and the
                            // grid redraws with 5 in the last cell. Empty text or 0 leaves the
                            // state unchanged and shows a toast.
                            if (!TextUtils.isEmpty(editText.getText()) && Integer.parseInt(editText.getText().toString())>0){
                                blessings.get(position).setCount(Integer.parseInt(editText.getText().toString()));
                                blessingNum = Integer.parseInt(editText.getText().toString());
                                adapter.notifyDataSetChanged();
                                KeyboardUtils.hideKeyboard(editText,context);
                                popupWindow.dismiss();
                            }else {
                                ToastUtils.showLong("请输入正确的数量");
                            }
                        }
                    });
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // Focus is requested 100 ms later, once the popup is on screen. Gaining focus
                    // triggers the focus listener above, which opens the keyboard.
                    new Handler().postDelayed(() -> editText.requestFocus(),100L);
                }
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismiss(){
        // This check lets dismiss() be called before show(), or after the dialog has closed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Callback that receives the count selected at the moment send is tapped.
     */
    public interface BlessingSelectListener{
        void onBlessingSelected(int blessingNum);
    }

    private BlessingSelectListener listener;

    public void setListener(BlessingSelectListener listener) {
        this.listener = listener;
    }
}
