/*
 * Builds the app's dialogs without showing them. Each public method picks a layout, whether the
 * dialog can be dismissed, and whether it is widened. The four confirmations share one layout,
 * each with a fixed message. Callers call show and attach the button listeners themselves.
 */
package com.xj.dy_char.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xj.dy_char.R;
import com.xj.dy_char.utils.ScreenUtils;

/** The app's prompt dialogs; callers show them and wire the buttons. */
public class DialogUtil {

    /** First-launch consent dialog; only its buttons close it. */
    public static Dialog showFirstPrivateTip(Context context) {
        // Not cancelable, so back and outside taps do nothing. It is wide, so it takes four fifths
        // of the screen width.
        return create(context, R.layout.dialog_first_private_tip, false, true);
    }

    public static Dialog showMineChangeOutLogin(Context context) {
        return confirm(context, "确定退出登录吗？");
    }

    public static Dialog showMineChangeDelete(Context context) {
        return confirm(context, "确定清空吗？");
    }

    public static Dialog showMineChangeOutLoginOffAllUser(Context context) {
        return confirm(context, "注销后账号数据将全部删除，确定注销吗？");
    }

    public static Dialog showCopyConfig(Context context) {
        return confirm(context, "检测到剪贴板中有链接，是否粘贴？");
    }

    /** Busy indicator that the user cannot dismiss. */
    public static Dialog showProgress(Context context) {
        // Keeps the layout's own size because wide is false.
        return create(context, R.layout.dialog_progress, false, false);
    }

    private static Dialog confirm(Context context, String message) {
        Dialog dialog = create(context, R.layout.dialog_confirm, true, true);
        ((TextView) dialog.findViewById(R.id.tv_dialog_confirm_message)).setText(message);
        return dialog;
    }

    private static Dialog create(Context context, int layout, boolean cancelable, boolean wide) {
        Dialog dialog = new Dialog(context, R.style.dialog_custom);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Outside-tap cancelling follows the same flag, so a dialog that cannot be cancelled
        // ignores both back and outside taps.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (wide && window != null) {
            // Width is four fifths of the screen in pixels, multiplied before dividing: a 1080 px
            // screen gives 864 px. Height wraps the content.
            window.setLayout(ScreenUtils.getScreenWidth(context) * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
