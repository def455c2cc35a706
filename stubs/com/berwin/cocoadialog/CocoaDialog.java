// Stand-in for the CocoaDialog library (com.berwin.cocoadialog, not served by any registry): an
// iOS-like android.app.Dialog with title, message, an optional custom content view (with its own
// width and height), edit texts and action buttons, its views built in code. An action button calls
// its listener with the dialog, then dismisses it; an action without a listener only dismisses.
package com.berwin.cocoadialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CocoaDialog extends Dialog {

    /** Configures an edit text that {@link Builder#addEditText} adds. */
    public interface OnEditTextConfig {
        void onEditText(EditText editText);
    }

    private static final int UNSET = Integer.MIN_VALUE;

    private final List<EditText> editTextList = new ArrayList<>();

    private CocoaDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        if (b.style != CocoaDialogStyle.custom) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(c, 12));
            panel.setBackground(bg);
            int pad = dp(c, 16);
            panel.setPadding(pad, pad, pad, dp(c, 8));
        }
        if (b.title != null) {
            TextView title = text(c, b.title, 17, Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            panel.addView(title);
        }
        if (b.message != null) {
            panel.addView(text(c, b.message, 14, Color.DKGRAY));
        }
        if (b.contentView != null) {
            if (b.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) b.contentView.getParent()).removeView(b.contentView);
            }
            panel.addView(b.contentView);
        }
        for (OnEditTextConfig config : b.editTextConfigs) {
            EditText editText = new EditText(c);
            editText.setSingleLine(true);
            config.onEditText(editText);
            editTextList.add(editText);
            panel.addView(editText);
        }
        // Cancel actions go last in an action sheet; two alert actions sit side by side.
        List<CocoaDialogAction> actions = new ArrayList<>(b.actions);
        if (b.style == CocoaDialogStyle.actionSheet) {
            List<CocoaDialogAction> cancels = new ArrayList<>();
            for (CocoaDialogAction a : b.actions) {
                if (a.getStyle() == CocoaDialogActionStyle.cancel) cancels.add(a);
            }
            actions.removeAll(cancels);
            actions.addAll(cancels);
        }
        boolean row = b.style == CocoaDialogStyle.alert && actions.size() == 2;
        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (CocoaDialogAction action : actions) {
            Button button = new Button(c);
            button.setText(action.getTitle());
            button.setAllCaps(false);
            button.setTextColor(0xFF007AFF);
            if (action.getStyle() == CocoaDialogActionStyle.cancel) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            button.setOnClickListener(v -> {
                if (action.getOnClickListener() != null) {
                    action.getOnClickListener().onClick(this);
                }
                dismiss();
            });
            buttons.addView(button, row
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!actions.isEmpty()) {
            panel.addView(buttons);
        }
        setContentView(panel);
        // Dialog.setCanceledOnTouchOutside(true) would make a non-cancelable dialog cancelable again.
        setCanceledOnTouchOutside(b.cancelable && b.canceledOnTouchOutside);
        setCancelable(b.cancelable);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = b.customWidth;
            if (width == UNSET) {
                width = b.style == CocoaDialogStyle.alert ? dp(c, 280)
                        : b.style == CocoaDialogStyle.actionSheet ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int height = b.customHeight == UNSET ? ViewGroup.LayoutParams.WRAP_CONTENT : b.customHeight;
            window.setLayout(width, height);
            window.setGravity(b.style == CocoaDialogStyle.actionSheet ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    /** The edit texts that {@link Builder#addEditText} added, in the order they were added. */
    public List<EditText> getEditTextList() {
        return Collections.unmodifiableList(editTextList);
    }

    private static TextView text(Context c, CharSequence s, int sp, int color) {
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setPadding(0, 0, 0, dp(c, 8));
        return tv;
    }

    private static int dp(Context c, int dp) {
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private final CocoaDialogStyle style;
        private CharSequence title;
        private CharSequence message;
        private View contentView;
        private int customWidth = UNSET;
        private int customHeight = UNSET;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final List<OnEditTextConfig> editTextConfigs = new ArrayList<>();
        private final List<CocoaDialogAction> actions = new ArrayList<>();

        public Builder(Context context) {
            this(context, CocoaDialogStyle.alert);
        }

        public Builder(Context context, CocoaDialogStyle style) {
            this.context = context;
            this.style = style == null ? CocoaDialogStyle.alert : style;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            return setTitle(titleRes == 0 ? null : context.getText(titleRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            return setMessage(messageRes == 0 ? null : context.getText(messageRes));
        }

        public Builder setCustomContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setCustomWidth(int width) {
            this.customWidth = width;
            return this;
        }

        public Builder setCustomHeight(int height) {
            this.customHeight = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder addEditText(OnEditTextConfig config) {
            editTextConfigs.add(config);
            return this;
        }

        public Builder addAction(CocoaDialogAction action) {
            actions.add(action);
            return this;
        }

        public Builder addAction(int titleRes, CocoaDialogActionStyle style, CocoaDialogAction.OnClickListener listener) {
            return addAction(new CocoaDialogAction(context.getString(titleRes), style, listener));
        }

        public CocoaDialog build() {
            return new CocoaDialog(this);
        }
    }
}
