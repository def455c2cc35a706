/*
 * Collects a message and two button labels as resource ids, plus an optional listener for each
 * button, in a fluent Builder. build turns them into an alert-style CocoaDialog. CustomDialog
 * itself only holds the builder.
 */
package com.aldevia.device_manage.widgets;

import android.content.Context;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;

/**
 * An alert with a message and two buttons: button 1 (the cancel side) and button 2. A button
 * calls its listener, if any, and closes the dialog.
 */
public class CustomDialog {
    /**
     * This class is only a namespace for Builder and is never instantiated.
     */
    private CustomDialog() {
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Resource ids that are never set stay 0 and are passed to CocoaDialog as they are.
         */
        private int mMessageRes;
        private int mButton1Res;
        private int mButton2Res;
        /**
         * Either listener may be left unset, in which case it is passed on as null.
         */
        private CocoaDialogAction.OnClickListener mButton1Listener;
        private CocoaDialogAction.OnClickListener mButton2Listener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder messageRes(int messageRes) {
            mMessageRes = messageRes;
            return this;
        }

        public Builder button1Res(int button1Res) {
            mButton1Res = button1Res;
            return this;
        }

        public Builder button2Res(int button2Res) {
            mButton2Res = button2Res;
            return this;
        }

        public Builder button1ClickListener(CocoaDialogAction.OnClickListener listener) {
            mButton1Listener = listener;
            return this;
        }

        public Builder button2ClickListener(CocoaDialogAction.OnClickListener listener) {
            mButton2Listener = listener;
            return this;
        }

        /**
         * Button 1 is added first with the cancel style, and button 2 second with the normal
         * style. Each call builds a new dialog, so one Builder can produce several.
         */
        public CocoaDialog build() {
            return new CocoaDialog.Builder(mContext, CocoaDialogStyle.alert)
                    .setMessage(mMessageRes)
                    .addAction(mButton1Res, CocoaDialogActionStyle.cancel, mButton1Listener)
                    .addAction(mButton2Res, CocoaDialogActionStyle.normal, mButton2Listener)
                    .build();
        }
    }
}
