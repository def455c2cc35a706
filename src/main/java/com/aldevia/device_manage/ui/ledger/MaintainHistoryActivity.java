/*
 * Lists one device's maintenance records, requested from the cloud by the device number the launch
 * intent carries. The response's "list" array of objects feeds the adapter in the order it comes.
 * An empty list or a failed call shows tv_empty, the latter with the error text. Each row shows
 * the record's time converted to a Chinese date-and-minute form, with its type, content and
 * handler.
 */
package com.aldevia.device_manage.ui.ledger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.aldevia.device_manage.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The maintenance records of one device, newest first as the cloud lists them.
 */
public class MaintainHistoryActivity extends AppCompatActivity {
    private static final String DEVICE_NO = "DEVICE_NO";

    /**
     * onCreate reads the device number back under the same key; a null number is passed to the
     * request unchanged.
     */
    public static Intent buildIntent(Context context, String deviceNo) {
        return new Intent(context, MaintainHistoryActivity.class).putExtra(DEVICE_NO, deviceNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dm_maintain_history);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_list);
        TextView empty = findViewById(R.id.tv_empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        RecordAdapter adapter = new RecordAdapter();
        list.setAdapter(adapter);
        XLinkApiManager.call(XLinkApiManager.getInstance().getApi()
                .getMaintainRecords(getIntent().getStringExtra(DEVICE_NO)), new OnResponseCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                List<JsonObject> records = new ArrayList<>();
                // Records keep the cloud's order; every entry must be an object or getAsJsonObject
                // throws.
                for (JsonElement record : result.getAsJsonArray("list")) {
                    records.add(record.getAsJsonObject());
                }
                adapter.setList(records);
                empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String error) {
                // The adapter is left as it is, so on this first load the list stays empty behind
                // the error text.
                empty.setText(error);
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    private static class RecordAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.dm_item_maintain_record);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JsonObject record) {
            // formatDate reads the cloud's UTC stamp and prints it in the device's time zone, so a
            // stamp at 07:08:09.123Z shows as 15:08 in a UTC+8 zone. A null time shows as empty
            // text, and a stamp that does not match is shown unchanged.
            holder.setText(R.id.tv_record_time, DateUtil.formatDate(XLinkApiManager.text(record, "time"),
                    DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMDHMofChinese))
                    .setText(R.id.tv_record_type, XLinkApiManager.text(record, "type"))
                    .setText(R.id.tv_record_content, XLinkApiManager.text(record, "content"))
                    .setText(R.id.tv_record_handler, XLinkApiManager.text(record, "handler"));
        }
    }
}
