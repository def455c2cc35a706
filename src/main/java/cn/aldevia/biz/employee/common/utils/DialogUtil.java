/*
 * Builds CocoaDialog alerts, action sheets and a loading dialog from either string resources or
 * plain strings. The shorter alert overloads forward to the two-action forms, passing 0 and null
 * for the unused action. The resource-based forms treat a resource id of 0 as "no button". Each
 * method returns the built dialog without displaying it, so the caller decides when to show it.
 */
package cn.aldevia.biz.employee.common.utils;

import android.content.Context;
import android.view.LayoutInflater;

import cn.aldevia.biz.employee.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;

public class DialogUtil {

    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int actionRes) {
        // Single button with no click listener; passing 0 as the second action leaves it out.
        return alert(context, titleRes, messageRes, actionRes, 0, null, null);
    }

    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int actionRes, CocoaDialogAction.OnClickListener onClickListener) {
        return alert(context, titleRes, messageRes, actionRes, 0, onClickListener, null);
    }

    /**
     * Same as the one-button form, but passes an explicit cancelable flag to the builder.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, boolean cancelable, int actionRes, CocoaDialogAction.OnClickListener onClickListener) {
        return alert(context, titleRes, messageRes, cancelable, actionRes, 0, onClickListener, null);
    }

    /**
     * Actions appear in argument order: actionRes1 is added first, then actionRes2, both in normal
     * style.
     */
    public static CocoaDialog alert(Context context, int titleRes, int messageRes, int actionRes1, int actionRes2, CocoaDialogAction.OnClickListener onClickListener1, CocoaDialogAction.OnClickListener onClickListener2) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        // A resource id of 0 skips that action, so one overload serves both one-button and
        // two-button alerts; for example, actionRes2 = 0 gives a single button.
        if (actionRes1 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes1), CocoaDialogActionStyle.normal, onClickListener1));
        }
        if (actionRes2 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes2), CocoaDialogActionStyle.normal, onClickListener2));
        }
        return builder.build();
    }

    public static CocoaDialog alert(Context context, int titleRes, int messageRes, boolean cancelable, int actionRes1, int actionRes2, CocoaDialogAction.OnClickListener onClickListener1, CocoaDialogAction.OnClickListener onClickListener2) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        // Same as the overload above, except that cancelability is set explicitly instead of being
        // left to the builder's default.
        builder.setCancelable(cancelable);
        if (actionRes1 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes1), CocoaDialogActionStyle.normal, onClickListener1));
        }
        if (actionRes2 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes2), CocoaDialogActionStyle.normal, onClickListener2));
        }
        return builder.build();
    }

    /**
     * The string forms always add both actions, so both labels are expected to be given.
     */
    public static CocoaDialog alert(Context context, String title, String message, String action1, String action2, CocoaDialogAction.OnClickListener onClickListener1, CocoaDialogAction.OnClickListener onClickListener2) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.addAction(new CocoaDialogAction(action1, CocoaDialogActionStyle.normal, onClickListener1));
        builder.addAction(new CocoaDialogAction(action2, CocoaDialogActionStyle.normal, onClickListener2));
        return builder.build();
    }

    /**
     * Uses chained builder calls; the result matches the overload above, plus explicit
     * cancelability.
     */
    public static CocoaDialog alert(Context context, String title, String message, boolean cancelable, String action1, String action2, CocoaDialogAction.OnClickListener onClickListener1, CocoaDialogAction.OnClickListener onClickListener2) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.alert);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .addAction(new CocoaDialogAction(action1, CocoaDialogActionStyle.normal, onClickListener1))
                .addAction(new CocoaDialogAction(action2, CocoaDialogActionStyle.normal, onClickListener2));
        return builder.build();
    }

    /**
     * Action sheet whose first action has the cancel style and the other two the normal style. A
     * resource id of 0 omits that action; for example, 0 for actionRes3 gives two rows.
     */
    public static CocoaDialog actionSheet(Context context, int titleRes, int messageRes,
                                          int actionRes1, int actionRes2, int actionRes3,
                                          CocoaDialogAction.OnClickListener onClickListener1,
                                          CocoaDialogAction.OnClickListener onClickListener2,
                                          CocoaDialogAction.OnClickListener onClickListener3) {
        CocoaDialog.Builder builder = new CocoaDialog.Builder(context, CocoaDialogStyle.actionSheet);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        if (actionRes1 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes1), CocoaDialogActionStyle.cancel, onClickListener1));
        }
        if (actionRes2 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes2), CocoaDialogActionStyle.normal, onClickListener2));
        }
        if (actionRes3 != 0) {
            builder.addAction(new CocoaDialogAction(context.getString(actionRes3), CocoaDialogActionStyle.normal, onClickListener3));
        }
        return builder.build();
    }

    public static CocoaDialog loading(Context context) {
        // A null context gives null instead of a dialog, so callers must check before use;
        // otherwise the dialog is cancelable.
        return context == null ? null : loading(context, true);
    }

    public static CocoaDialog loading(Context context, boolean cancelable) {
        // Uses the custom style with R.layout.dialog_loading as its whole content.
        CocoaDialog dialog = new CocoaDialog.Builder(context, CocoaDialogStyle.custom)
                .setCustomContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null))
                .setCancelable(cancelable)
                .build();
        // A dim amount of 0 leaves the screen behind the loading view undimmed. The window check
        // avoids a null dereference when no window exists yet.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.0f);
        }
        return dialog;
    }
}
