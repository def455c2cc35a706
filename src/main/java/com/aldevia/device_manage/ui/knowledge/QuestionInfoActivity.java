/*
 * Shows the knowledge questions of one device type and category, fetched from the cloud when the
 * screen is created. A successful response carries a "type" object, which retitles the screen and
 * is stored in the local device type table, and a "list" array whose objects fill the adapter. The
 * empty view shows when that list is empty or the call fails. The launch intent must come from
 * buildIntent, since onCreate reads the extras under the same keys.
 */
package com.aldevia.device_manage.ui.knowledge;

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
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.model.DeviceType;
import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.saas.http.XLinkApiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * The knowledge questions of a device type in one category (1: fault guide), each with its
 * answer. The type's name titles the screen and is kept in the device type table.
 */
public class QuestionInfoActivity extends AppCompatActivity {
    private static final String CATEGORY = "CATEGORY";
    private static final String TYPE_ID = "TYPE_ID";

    /**
     * Both extras are read back in onCreate; without a category the request falls back to 1.
     */
    public static Intent buildIntent(Context context, int category, String typeId) {
        return new Intent(context, QuestionInfoActivity.class).putExtra(CATEGORY, category).putExtra(TYPE_ID, typeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_activity_list);
        TextView title = findViewById(R.id.tv_title);
        // A generic title stands until the response supplies the type's name.
        title.setText(R.string.dm_error_guide);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_list);
        TextView empty = findViewById(R.id.tv_empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        QuestionAdapter adapter = new QuestionAdapter();
        list.setAdapter(adapter);
        XLinkApiManager.call(XLinkApiManager.getInstance().getApi().getQuestions(getIntent().getStringExtra(TYPE_ID),
                getIntent().getIntExtra(CATEGORY, 1)), new OnResponseCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result) {
                JsonObject type = result.getAsJsonObject("type");
                DeviceType deviceType = new DeviceType();
                deviceType.id = XLinkApiManager.text(type, "id");
                deviceType.name = XLinkApiManager.text(type, "name");
                // The insert runs on the RxJava io scheduler so the database write stays off the
                // callback's thread; the title is set without waiting for it.
                Schedulers.io().scheduleDirect(() ->
                        AppDataBaseHelper.getInstance().getAppDataBase().deviceTypeDao().insert(deviceType));
                // The title string takes the type's name as its one format argument.
                title.setText(getString(R.string.dm_question_title, deviceType.name));
                List<JsonObject> questions = new ArrayList<>();
                for (JsonElement question : result.getAsJsonArray("list")) {
                    // Gson's getAsJsonObject throws if an entry is not an object.
                    questions.add(question.getAsJsonObject());
                }
                adapter.setList(questions);
                empty.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String error) {
                // The list keeps its earlier rows, and the error text takes the empty view's
                // place.
                empty.setText(error);
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Static, so rows hold no reference to the activity; each row binds a question's title and
     * answer fields.
     */
    private static class QuestionAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {
        QuestionAdapter() {
            super(R.layout.dm_item_question);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JsonObject question) {
            holder.setText(R.id.tv_question, XLinkApiManager.text(question, "title"))
                    .setText(R.id.tv_answer, XLinkApiManager.text(question, "answer"));
        }
    }
}
