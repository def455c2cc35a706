/*
 * Shows a popup that lists top-level organizations and the projects that belong to a chosen one,
 * and hands the picked project and organization to the caller's listener on confirm. The
 * constructor inflates and wires the views first, then subscribes to the two result streams of the
 * ProjectViewModel and asks for organizations. Each organization result rebuilds organizationMap
 * from parentId links and asks for the projects of the first top-level organization. Every later
 * project request, whether from selecting, refreshing, resetting or clicking a project, reads the
 * selected organization's child ids from that same map and adds the organization's own id.
 */
package cn.aldevia.ipc.player.second.multicast.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.ipc.player.second.R;
import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.multicast.adapter.OrganizationAdapter;
import cn.aldevia.ipc.player.second.multicast.adapter.ProjectAdapter;
import cn.aldevia.ipc.player.second.vm.ProjectViewModel;
import cn.aldevia.ipc.player.second.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.ipc.player.second.widgets.foldview.adapter.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Cast to LifecycleOwner when observing, so the context passed in must also be a
     * LifecycleOwner or construction throws ClassCastException.
     */
    private Context mContext;

    private ProgressBar pb_loading;

    private SwipeRefreshLayout mSwlOgr;
    private SwipeRefreshLayout mSwPro;

    private ProjectViewModel mViewModel;

    /**
     * Maps each top-level organization id to the ids of entries whose parentId is that id; cleared
     * and rebuilt on every successful organization result.
     */
    private Map<String, List<String>> organizationMap = new HashMap<>();

    private OnItemClickListener mListener;

    private OrganizationAdapter organizationAdapter;

    private ProjectAdapter projectAdapter;

    private TextView tvEmpty;

    /**
     * The order matters: initView creates the adapters and views that the observers touch, and
     * viewModelObserve ends by sending the first organization request.
     */
    public ProjectPopupWindow(Context mContext, OnItemClickListener listener, ProjectViewModel viewModel) {
        this.mContext = mContext;
        this.mViewModel = viewModel;
        this.mListener = listener;
        initView();
        viewModelObserve();
    }

    private void viewModelObserve() {
        // Both observers follow the context's lifecycle, so results delivered after it is
        // destroyed are not handled here.
        mViewModel.getOrganizationResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<Organization>>>() {
            @Override
            public void onChanged(ApiResponse<List<Organization>> response) {
                switch (response.state) {
                    case SUCCESS:
                        mSwlOgr.setRefreshing(false);
                        // Cleared first so ids from an earlier load do not stay attached to a
                        // parent.
                        organizationMap.clear();
                        List<Organization> data = new ArrayList<>();
                        for (int i = 0; i < response.data.size(); i++) {
                            // An entry with no parentId is a top-level organization. It is listed
                            // and gets an empty child list under its own id, unless a child listed
                            // before it already made one.
                            if (TextUtils.isEmpty(response.data.get(i).parentId)) {
                                data.add(response.data.get(i));
                                if (!organizationMap.containsKey(response.data.get(i).id)) {
                                    organizationMap.put(response.data.get(i).id, new ArrayList<>());
                                }
                            } else {
                                // Appends the child id under its parent, creating the list if the
                                // parent has not been seen yet; for example child C listed before
                                // parent P gives P -> [C], and P's own entry later keeps that
                                // list.
                                List<String> organizations = organizationMap.get(response.data.get(i).parentId);
                                if (organizations == null) {
                                    organizations = new ArrayList<>();
                                }
                                organizations.add(response.data.get(i).id);
                                organizationMap.put(response.data.get(i).parentId, organizations);
                            }
                        }

                        if (!data.isEmpty()) {
                            // The list is copied so adding the parent's own id does not change the
                            // map; a parent P with children C1 and C2 queries [C1, C2, P].
                            List<String> values = new ArrayList<>(organizationMap.get(data.get(0).id));
                            values.add(data.get(0).id);
                            mViewModel.getProjects(values);
                        }
                        // Only top-level entries go to the organization list; children are reached
                        // through organizationMap.
                        organizationAdapter.addDataList(data);
                        break;
                    case FAILED:
                        mSwlOgr.setRefreshing(false);
                        pb_loading.setVisibility(View.GONE);
                        break;
                }
            }
        });

        mViewModel.getProjectsResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<Project>>>() {
            @Override
            public void onChanged(ApiResponse<List<Project>> response) {
                switch (response.state) {
                    case SUCCESS:
                        // Success and failure both stop the refresh indicator and hide the
                        // spinner; the empty text is then shown only when the adapter holds no
                        // items.
                        mSwPro.setRefreshing(false);
                        projectAdapter.addDataList(response.data);
                        pb_loading.setVisibility(View.GONE);
                        if (projectAdapter.getItemCount() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        break;
                    case FAILED:
                        mSwPro.setRefreshing(false);
                        pb_loading.setVisibility(View.GONE);
                        if (projectAdapter.getItemCount() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // First load; its result drives the first project load above.
        mViewModel.getOrganization();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xlink_ipc_project, null);
        setContentView(view);
        tvEmpty = view.findViewById(R.id.tv_empty);
        // A click on the root view, outside the two buttons, reaches the last branch of onClick
        // and dismisses the popup.
        view.setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        RecyclerView organizationRecycler = view.findViewById(R.id.rv_ogr);
        RecyclerView projectRecycler = view.findViewById(R.id.rv_pro);

        mSwlOgr = view.findViewById(R.id.swl_ogr);
        mSwPro = view.findViewById(R.id.swl_pro);
        pb_loading = view.findViewById(R.id.pb_loading);

        mSwlOgr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.getOrganization();
            }
        });

        mSwPro.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // With no organization selected no request is sent, so the indicator is stopped
                // here; otherwise it would keep spinning.
                Organization select = organizationAdapter.getSelectOrganization();
                if (select != null) {
                    List<String> values = new ArrayList<>(organizationMap.get(select.id));
                    values.add(select.id);
                    mViewModel.getProjects(values);
                } else {
                    mSwPro.setRefreshing(false);
                }
            }
        });

        organizationRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        organizationRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.parseColor("#F1F1F1")).build());
        projectRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        projectRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.parseColor("#F1F1F1")).build());

        organizationAdapter = new OrganizationAdapter(mContext);
        organizationAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(View view, int position) {
                // The selection is updated first so getSelectOrganization returns the clicked
                // entry when the query is built.
                organizationAdapter.notifyDataSetSelect(position);
                List<String> values = new ArrayList<>(organizationMap.get(organizationAdapter.getSelectOrganization().id));
                values.add(organizationAdapter.getSelectOrganization().id);
                mViewModel.getProjects(values);
                // The project observer hides this spinner on success or failure.
                pb_loading.setVisibility(View.VISIBLE);
            }
        });

        projectAdapter = new ProjectAdapter(mContext);
        projectAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Gives the project adapter the selected organization's child ids plus its own id
                // before the project is marked as selected.
                List<String> orgId = new ArrayList<>(organizationMap.get(organizationAdapter.getSelectOrganization().id));
                orgId.add(organizationAdapter.getSelectOrganization().id);
                projectAdapter.setOrgId(orgId);
                projectAdapter.notifyDataSetSelect(position);
            }
        });

        projectRecycler.setAdapter(projectAdapter);
        organizationRecycler.setAdapter(organizationAdapter);
        // Full width with wrapped height; showAsDropDown may replace the height before showing.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus while shown.
        setFocusable(true);
        setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_reset) {
            // Position 0 is selected before the item count is checked; when there are
            // organizations, the first one's projects are reloaded and the project selection is
            // cleared with -1.
            organizationAdapter.notifyDataSetSelect(0);
            if (organizationAdapter.getItemCount() > 0) {
                List<String> values = new ArrayList<>(organizationMap.get(organizationAdapter.getSelectOrganization().id));
                values.add(organizationAdapter.getSelectOrganization().id);
                mViewModel.getProjects(values);
                projectAdapter.notifyDataSetSelect(-1);
            }
        } else if (id == R.id.btn_confirm) {
            // Passes whatever the adapters currently report as selected, then closes the popup.
            mListener.onClick(projectAdapter.getSelectProject(), organizationAdapter.getSelectOrganization());
            ProjectPopupWindow.this.dismiss();
        } else {
            ProjectPopupWindow.this.dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height is set to the space between the anchor's visible bottom edge
        // and the bottom of the display; a 1920 px display with the anchor ending at 300 gives
        // 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the confirmed project and organization.
     */
    public interface OnItemClickListener {
        void onClick(Project select, Organization organization);
    }
}
