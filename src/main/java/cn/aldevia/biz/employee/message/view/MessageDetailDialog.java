/*
 * Builds a cancelable dialog that shows one message's title, formatted creation time and content.
 * The view is inflated and filled once in the constructor, and show, dismiss and isShowing all act
 * on that same dialog instance, so one object can be shown again after a dismiss.
 */
package cn.aldevia.biz.employee.message.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.restful.api.app.MessageApi;

import com.berwin.cocoadialog.CocoaDialog;
import com.aldevia.device_manage.utils.DateUtil;

public class MessageDetailDialog {
    private CocoaDialog mDialog;
    MessageDetailDialog(Context context, MessageApi.Message message){
        // The view is inflated without a parent, so the layout's own root size is not applied, and
        // width and height come from the builder below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_detail,null,false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(message.title);

        TextView tvDate = view.findViewById(R.id.tv_date);
        // createTime is reformatted from the first DateUtil pattern into the second before
        // display.
        String time = DateUtil.formatDate(message.createTime,DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z,DateUtil.dateFormatYMDHMofChinese);
        tvDate.setText(time);

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(message.content);

        mDialog = new CocoaDialog.Builder(context)
                .setCustomContentView(view)
                .setCustomWidth((int)(context.getResources().getDisplayMetrics().widthPixels * 0.9))
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();

    }

    public void show(){
        mDialog.show();
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

}
