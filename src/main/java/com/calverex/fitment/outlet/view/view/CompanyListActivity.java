/*
 * Shows the list of construction companies and routes a tapped company to "router_outlet_list".
 * onCreate starts the refresh in initData, builds the RecyclerView and adapter in initView, then
 * attaches observers in observeViewModel. LiveData delivers to observers only once the activity is
 * started, so the adapter already exists when the first list arrives even though the request began
 * earlier. A full-page loading view covers the screen from the refresh until the first success or
 * error value. Tapping an item passes its company id and name to the next page as "company_id" and
 * "company_name" extras.
 */
package com.calverex.fitment.outlet.view.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.adapter.CompanyAdapter;
import com.calverex.fitment.outlet.view.bean.CompanyBean;
import com.calverex.fitment.outlet.view.manager.SpacesItemDecoration;
import com.calverex.fitment.outlet.view.viewmodel.CompanyListViewModel;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

/**
 *
 * 施工企业列表
 */
public class CompanyListActivity extends BaseActivity {

    private Context context;
    private ThingCommonToolbar toolbar;
    private RecyclerView recyclerView;
    private CompanyAdapter adapter;
    private CompanyListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.c);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;
        initData();
        initView();
        observeViewModel();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(CompanyListViewModel.class);
        // ProgressUtils.showFullPageLoadingEmpty is called before the refresh. Both the success and the error observer
        // call ProgressUtils.dismissFullPageLoading(), so each outcome reaches it; keep that pairing in both.
        ProgressUtils.showFullPageLoadingEmpty(context);
        // The refresh starts before the views exist. Its result is only consumed by the observers
        // registered later in onCreate.
        viewModel.refreshCompanies();
    }

    private void observeViewModel() {
        viewModel.getCompanyList().observe(this, new Observer<List<CompanyBean>>() {
            @Override
            public void onChanged(List<CompanyBean> companies) {
                ProgressUtils.dismissFullPageLoading();
                // A null list still dismisses the loading view but keeps the adapter's current
                // contents.
                if (companies != null) {
                    adapter.setCompanies(companies);
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String err) {
                ProgressUtils.dismissFullPageLoading();
                // Each error value shows its message as a toast. The list is left as it was.
                ToastUtil.c(context,err);
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.F);
        toolbar.m(getResources().getString(R.string.I))
                .c(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).j();
        adapter = new CompanyAdapter(context);
        recyclerView = findViewById(R.id.w);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With topOnly false and sideSpace 0, each item gets the R.dimen.a gap below it, and the
        // first item also gets it above, so the list has even spacing and no side inset.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.a), 0,
                false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new CompanyAdapter.OnItemClick() {
            @Override
            public void onCompanyClick(CompanyBean bean) {
                Bundle bundle = new Bundle();
                // Only the id and name travel to the outlet list page; the rest of the CompanyBean
                // stays behind.
                bundle.putString("company_id", bean.getCompanyId());
                bundle.putString("company_name", bean.getCompanyName());
                UrlBuilder urlBuilder = new UrlBuilder(context, "router_outlet_list");
                urlBuilder.putExtras(bundle);
                UrlRouter.execute(urlBuilder);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "CompanyListActivity";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
