/*
 * Shows a company's shops in a paged list with pull-to-refresh, plus a separate paged search list.
 * In move-device mode the user picks one shop and confirms moving the chosen devices to it.
 * onCreate reads the intent extras, builds the toolbar, search box and both RecyclerViews, then
 * subscribes to the view model's LiveData, so list pages, errors and move results all arrive
 * through observeViewModel. The view model's loading flag works as the search-mode switch: while
 * it is true, results, load-more states, selection and the move target use searchAdapter,
 * otherwise shopAdapter. Opening other pages goes through UrlRouter with extras copied from the
 * launch intent, and an "add_outlet" bus event reloads the full list.
 */
package com.calverex.fitment.outlet.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.nonenet.utils.DoubleClick;
import com.calverex.fitment.nonenet.utils.DpUtils;
import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.adapter.ShopAdapter;
import com.calverex.fitment.outlet.view.bean.ShopItemBean;
import com.calverex.fitment.outlet.view.bean.ShopListBean;
import com.calverex.fitment.outlet.view.manager.SpacesItemDecoration;
import com.calverex.fitment.outlet.view.viewmodel.OutletListViewModel;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.ui.base.adapter.listener.OnLoadMoreListener;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.SwipeToLoadLayout;
import com.calverex.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.smart.widget.ThingImageView;
import com.calverex.smart.widget.ThingTextView;
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText;
import com.calverex.smart.widget.common.dialog.ThingCommonDialog;
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog;
import com.calverex.smart.widget.common.searchview.SearchClickCallBack;
import com.calverex.smart.widget.common.searchview.ThingCommonSearchView;
import com.calverex.smart.widget.common.searchview.api.OnSearchListener;
import com.calverex.smart.widget.common.toast.ThingCommonToastManager;
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum;
import com.calverex.stencil.base.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 门店列表容器-处理页面逻辑
 */
public class OutletListActivity extends BaseActivity {

    /**
     * Full shop list; it sits inside swipeLayout, and updateListVisibility always shows either it
     * or the search list, never both.
     */
    private RecyclerView shopRecyclerView;
    private SwipeToLoadLayout swipeLayout;
    private ShopAdapter shopAdapter;
    private OutletListViewModel viewModel;
    /**
     * Read once from the "is_move_device" extra; it chooses the toolbar layout and is passed to
     * both adapters.
     */
    private boolean isMoveDevice;
    private ThingTextView addButton;
    private RecyclerView searchRecyclerView;
    /**
     * Shared by both modes, so it reflects whichever list last received a first page, or the full
     * list after cancel or clear.
     */
    private LinearLayout emptyView;
    private ThingCommonSearchView searchView;
    /**
     * Kept apart from shopAdapter so the full list keeps its loaded pages while search results are
     * shown.
     */
    private ShopAdapter searchAdapter;
    private Context context;
    /**
     * Keyword of the last accepted search; starts empty and is reused for every later search page.
     */
    private String searchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView because initView reads isMoveDevice and viewModel;
        // observeViewModel runs last because its observers touch swipeLayout and the adapters
        // built in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_list);
        CommonUtil.initSystemBarColor(this, getResources().getColor(R.color.status_bar_bg),
                false,
                false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        initData();
        initView();
        observeViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // The launch intent must carry extras; a missing "is_move_device" key reads as false,
        // giving the normal list mode.
        isMoveDevice = getIntent().getExtras().getBoolean("is_move_device");
        // The provider is scoped to this activity, so repeated calls during its life return the
        // same view model instance.
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(this.getApplication()))
                .get(OutletListViewModel.class);

        //显示进度条
        ProgressUtils.showFullPageLoadingEmpty(context);
        //从活动参数中读取信息
        viewModel.readArguments(getIntent().getExtras());
    }

    private void initView() {
        initToolbar();
        hideTitleBarLine();
        // The left icon always goes back; only its image differs between the two modes.
        ImageView imageView = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //移动设备模式
        if (isMoveDevice) {
            //设置标题
            setTitle(getResources().getString(R.string.move_to_outlet));
            //取消按钮
            imageView.setImageResource(R.drawable.fitment_outlet_cancle);
            //确认按钮
            TextView textView= setDisplayRightBlackText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The confirm button only opens the dialog; the move request is sent from the
                    // dialog's confirm button.
                    showMoveConfirmDialog();

                }
            });
            textView.setText(getResources().getString(R.string.confirm));
            textView.setTextColor(getResources().getColor(R.color.move_confirm_text));

            setTitle(getResources().getString(R.string.move_to_outlet));
        } else {
            ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.title_bar_bg));
            // Normal mode recolours the toolbar and its parent, while move mode keeps the default
            // bar and shows cancel/confirm instead.
            setToolBarColor(getResources().getColor(R.color.toolbar_color));


             imageView.setImageResource(R.drawable.fitment_toolbar_left);
             // Routed through onAddOutletClick so the double-click guard applies to this button.
             TextView addOutletText = setDisplayRightBlackText(v -> {
                onAddOutletClick(v);
            });
             addOutletText.setText(getResources().getString(R.string.add_outlet));
             addOutletText.setTextColor(getResources().getColor(R.color.toolbar_color));
             addOutletText.setTextSize(14);
            // Padding is converted from dp, 16 horizontal and 10 vertical, unlike the raw pixel
            // values used for the search bar below.
            addOutletText.setPadding(DpUtils.dp2px(this, 16),DpUtils.dp2px(this,10),DpUtils.dp2px(this,16),DpUtils.dp2px(this,10));
            // In normal mode the title is the "company_name" extra rather than a fixed string.
            setTitle(getIntent().getExtras().getString("company_name"));
        }

        emptyView = findViewById(R.id.ll_empty);
        addButton = findViewById(R.id.tv_add_outlet);
        searchView = findViewById(R.id.search_view);

        //更改搜索框相关样式
        searchView.setSearchEditBackgroud(getResources().getColor(R.color.toolbar_color));
        searchView.setSearchViewBackground(getResources().getDrawable(R.drawable.fitment_bg_white_12));
        RelativeLayout searchRl = searchView.findViewById(R.id.rl_search);
        searchRl.setBackgroundColor(getResources().getColor(R.color.search_bar_bg));
        LinearLayout searchLl = searchView.findViewById(R.id.ll_search);
        // These paddings are raw pixels, so their visual size changes with screen density.
        searchLl.setPadding(15, 0, 15, 0);
        // The cast requires ll_search to sit inside a RelativeLayout; any other parent would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) searchLl.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // getDimension returns pixels as a float; the cast drops the fraction.
        lp.height = (int)this.getResources().getDimension(R.dimen.search_bar_height);
        lp.setMargins(0,0,0,0);
        searchLl.setLayoutParams(lp);

        ThingTextView cancelText = searchView.findViewById(R.id.tv_search_cancel);
        cancelText.setTextColor(getResources().getColor(R.color.search_cancel_text));
        cancelText.setPadding(15, 0, 0, 0);

        ThingCommonClearEditText searchEditView = searchView.findViewById(R.id.et_search);
        Field cursorDrawableField = null;
        try {
            // Sets TextView's private cursor drawable field by reflection; if the field is missing
            // or blocked, the exception is printed and the default cursor stays.
            cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableField.setAccessible(true);
            cursorDrawableField.set(searchEditView.getEditText(), R.drawable.fitment_search_cursor_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ThingImageView searchIv = searchEditView.findViewById(R.id.iv_clear);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon empties the box and also leaves search mode, exactly like the
                // cancel button.
                searchEditView.clearInputFocus();
                searchEditView.setEditTextStr("");
                // Setting the flag to false is what redirects later results, errors and selection
                // to shopAdapter.
                viewModel.getLoadingLiveData().setValue(false);
                updateListVisibility(false);
                // The empty view is recomputed from the full list, since it may still show the
                // state of the last search.
                emptyView.setVisibility(shopAdapter.getData() == null || shopAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        // Both adapters share the move-mode setting and, below, one click listener, so selection
        // behaves the same in both lists.
        searchAdapter = new ShopAdapter(isMoveDevice);
        shopAdapter = new ShopAdapter(isMoveDevice);
        searchRecyclerView = findViewById(R.id.rv_search);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.item_space), 0,false));
        searchRecyclerView.setAdapter(searchAdapter);

        shopRecyclerView = findViewById(R.id.rv_shop);
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.item_space), 0,false));
        shopRecyclerView.setAdapter(shopAdapter);

        swipeLayout = findViewById(R.id.swipe_layout);
        // Pull-to-refresh drives only the full list; the search list has no refresh gesture.
        swipeLayout.setTargetView(shopRecyclerView);
        // After a refresh finishes, the layout waits 1000 ms before completing.
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        // Load-more in the swipe layout is off because paging is handled by each adapter's
        // load-more module.
        swipeLayout.setLoadMoreEnabled(false);
        swipeLayout.setRefreshing(false);
        //设置item点击监听
        shopAdapter.setListener(itemClickListener);
        searchAdapter.setListener(itemClickListener);

        //设置刷新
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh asks for the first page of the full list with an empty keyword and the
                // search argument false.
                viewModel.loadShops(false, "", false);
            }
        });

        //设置加载更多
        shopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Scrolling to the end of the full list requests the next page; observeViewModel appends
        // it and sets the end state.
        shopAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadShops(true, "",false);
            }
        });

        // With this off, a first page too short to fill the screen does not trigger load-more by
        // itself.
        searchAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each next search page reuses the keyword of the last search run. Editing the box
                // after a search does not change the query for later pages.
                viewModel.loadShops(true, searchKeyword,true);
            }
        });

        //设置搜索框逻辑

        searchView.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps the search results in their adapter but leaves search mode and shows
                // the full list.
                viewModel.getLoadingLiveData().setValue(false);
                // Uses the same steps as the clear icon; both handlers change together.
                updateListVisibility(false);
                emptyView.setVisibility(shopAdapter.getData() == null || shopAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        searchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void onSearch(@NotNull String text) {
                //搜索框字符串长度限制【30】
               if(text.length()>30){
                   return ;
               }

                // The keyword is stored before the request so later pages of this search use it.
                searchKeyword = text;
                ProgressUtils.showFullPageLoadingEmpty(context);
                // The first search page uses false for load-more and true for search; its result
                // replaces searchAdapter's list.
                viewModel.loadShops(false, text,true);
            }
        });

        // The search button follows the same rules as the keyboard search action, and the two
        // handlers must stay in step.
        searchView.setSearchClickListener(new SearchClickCallBack() {
            @Override
            public void onSearchClick(@NotNull String text) {
                //搜索框字符串长度限制【30】
                if(text.length()>30){
                    return ;
                }

                searchKeyword = text;
                ProgressUtils.showFullPageLoadingEmpty(context);
                viewModel.loadShops(false, text,true);
            }
        });

        // Opens the same add-shop route as onAddOutletClick, passing only the "company_id" extra;
        // this path does not call DoubleClick.isDoubleClick.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("company_id", getIntent().getExtras().getString("company_id"));
                UrlBuilder urlBuilder = new UrlBuilder(context, "router_add_outlet");
                urlBuilder.putExtras(bundle);
                UrlRouter.execute(urlBuilder);
            }
        });

    }

    /**
     * 添加门店数据
     */
    private void onAddOutletClick(View view) {
        // Returns early when DoubleClick reports a repeated tap, so the route opens once per burst
        // of taps.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only "company_id" is forwarded; the add page learns nothing about the current list.
        bundle.putString("company_id", getIntent().getExtras().getString("company_id"));
        UrlBuilder urlBuilder = new UrlBuilder(context, "router_add_outlet");
        urlBuilder.putExtras(bundle);
        UrlRouter.execute(urlBuilder);
    }

    /**
     * 接收view model的信息
     */
    private void observeViewModel() {
        //订阅门店列表
        viewModel.getShopListLiveData().observe(this, new Observer<ShopListBean>() {
            @Override
            public void onChanged(ShopListBean shopListBean) {
                // The loader and refresh spinner are cleared before any check, so even a result
                // with null data stops them.
                ProgressUtils.dismissFullPageLoading();
                swipeLayout.setRefreshing(false);
                if (shopListBean != null && shopListBean.getData() != null) {
                    // Which list is visible follows the flag at the moment the result arrives, not
                    // when the request was made.
                    updateListVisibility(viewModel.getLoadingLiveData().getValue());
                    //显示搜索类目
                    if (viewModel.getLoadingLiveData().getValue()) {
                        // A load-more page is appended, and hasMore decides between allowing
                        // another page and showing the end footer.
                        if (shopListBean.isLoadMore()) {
                            //添加更多门店
                            searchAdapter.addData(shopListBean.getData());
                            if (shopListBean.isHasMore()) {
                                searchAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                searchAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            // Only a first page changes the empty view: for example, a search
                            // returning zero shops shows it even while the full list has data.
                            if (shopListBean.getData().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // A first page replaces the whole list, dropping earlier pages and any
                            // selection flags they held.
                            searchAdapter.setList(shopListBean.getData());
                        }
                    } else {
                        if (shopListBean.isLoadMore()) {
                            // Same paging rules as the search branch, applied to the full list.
                            shopAdapter.addData(shopListBean.getData());
                            if (shopListBean.isHasMore()) {
                                shopAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                shopAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            if (shopListBean.getData().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            shopAdapter.setList(shopListBean.getData());
                        }
                    }
                }
            }
        });
        //如果有错误信息
        viewModel.getErrorResponseLiveData().observe(this, new Observer<OutletListViewModel.ErrorResponse>() {
            @Override
            public void onChanged(OutletListViewModel.ErrorResponse errorResponse) {
                // Errors also clear the loader and spinner, so a failed first load does not leave
                // the screen blocked.
                ProgressUtils.dismissFullPageLoading();
                swipeLayout.setRefreshing(false);
                //显示加载失败
                if (viewModel.getLoadingLiveData().getValue()) {
                    // The load-more failure is reported to the adapter of the current mode,
                    // whether or not the failed call was a load-more.
                    searchAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    shopAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtil.showToast(context, errorResponse.message);
            }
        });
        //订阅移动设备结果
        viewModel.getMessageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                // An empty code means the move succeeded; any other value is shown as the failure
                // reason.
                if (TextUtils.isEmpty(code)) {
                    //显示move成功
                    ThingCommonToastManager.with(context)
                            .setStyle(ThingCommonToastStyleEnum.SUCCESS)
                            .setText(getResources().getString(R.string.move_success))
                            .show();
                    //告诉设备被操作了
                    ThingLiveBus.with("MOVE_TYPE").send(getIntent().getExtras().getString("choose_devices"));
                    // The "add_outlet" event is also sent so listeners reload their shop lists
                    // before this screen closes.
                    ThingLiveBus.with("add_outlet").send(true);
                    // The screen closes only on success; after a failure it stays open for another
                    // try.
                    finish();
                } else {
                    //显示操作失败【显示相关原因】
                    ThingCommonToastManager.with(context)
                            .setStyle(ThingCommonToastStyleEnum.ERROR)
                            .setText(code)
                            .show();
                }

            }
        });
        //门店新增后刷新列表
        ThingLiveBus.with("add_outlet").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object code) {
                // Any "add_outlet" event, whatever its value, reloads the first page of the full
                // list with an empty keyword.
                viewModel.loadShops(false, "",false);
            }
        });
    }

    private void updateListVisibility(boolean isSearch) {
        // Search mode shows only the search list; otherwise the swipe layout holding the full list
        // is shown.
        searchRecyclerView.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        swipeLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("StringFormatInvalid")
    private void showMoveConfirmDialog() {
        // No dialog opens unless the adapter for the current mode has a selected shop with a
        // non-empty id.
        ShopAdapter currentAdapter = viewModel.getLoadingLiveData().getValue() ? searchAdapter : shopAdapter;
        // Nothing happens when the selected shop of the current mode has an empty or null id.
        if (TextUtils.isEmpty(currentAdapter.getSelectedItem().getShopId())) {
            return;
        }
        //对字符串添加颜色
        SpannableString confirmString = new SpannableString(getResources().getString(R.string.dialog_confirm));
        SpannableString cancelString = new SpannableString(getResources().getString(R.string.dialog_cancel));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dialog_button_text));
        confirmString.setSpan(foregroundColorSpan, 0, confirmString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        cancelString.setSpan(foregroundColorSpan, 0, cancelString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ThingCommonDialog.Builder builder = new ThingCommonDialog.Builder(context);
        String name;
        if (viewModel.getLoadingLiveData().getValue()) {
            name = searchAdapter.getSelectedItem().getShopName();
        } else {
            name = shopAdapter.getSelectedItem().getShopName();
        }
        // The shop name fills the format argument in the confirm title; the dialog cannot be
        // cancelled by tapping outside.
        builder.setTitle(
                String.format(getResources().getString(R.string.move_to_outlet_confirm), name))
                .setCancelable(false)
                .setConfirmButton(confirmString, new IThingCommonDialog.OnClickListener() {
                    @Override
                    public void onClick(@NotNull IThingCommonDialog dialog, int which) {
                        dialog.dismiss();
                        // The mode is read again at confirm time, and the shop id plus the raw
                        // "choose_devices" extra go to moveDevice; the result arrives through
                        // getMessageLiveData.
                        if (viewModel.getLoadingLiveData().getValue()) {
                            viewModel.moveDevice(searchAdapter.getSelectedItem().getShopId(), getIntent().getExtras().getString("choose_devices"));
                        } else {
                            viewModel.moveDevice(shopAdapter.getSelectedItem().getShopId(), getIntent().getExtras().getString("choose_devices"));
                        }
                    }
                })
                .setCancelButton(cancelString, new IThingCommonDialog.OnClickListener() {
                    @Override
                    public void onClick(@NotNull IThingCommonDialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    //点击门店，单选
    ShopAdapter.OnAdapterItemClickListener itemClickListener = new ShopAdapter.OnAdapterItemClickListener() {
        @Override
        public void onShopSelected(ShopItemBean shopItemBean) {
            Bundle bundle = new Bundle();
            // Opening a shop passes its id and name plus the company id from the launch intent.
            bundle.putString("shop_id", shopItemBean.getShopId());
            bundle.putString("shop_name", shopItemBean.getShopName());
            bundle.putString("company_id", getIntent().getExtras().getString("company_id"));
            // The count is totalRecord from the last list result emitted, which may be a search
            // page when search results were loaded last.
            bundle.putInt("shop_num",viewModel.getShopListLiveData().getValue().getTotalRecord());
            UrlBuilder urlBuilder = new UrlBuilder(context, "router_outlet_device");
            urlBuilder.putExtras(bundle);
            UrlRouter.execute(urlBuilder);
        }

        @Override
        public void onCheckChanged(int position, boolean isChecked) {
            // Single choice: the list of the current mode is rewritten so at most one item is
            // chosen.
            List<ShopItemBean> list;

            //判断依据搜索更换对象
            if (viewModel.getLoadingLiveData().getValue()) {
                list = searchAdapter.getData();
            } else {
                list = shopAdapter.getData();
            }

            List<ShopItemBean> recList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // An item becomes chosen only when it is the tapped one and isChecked was
                    // false; for example, tapping position 2 with isChecked false chooses item 2
                    // and clears the rest, while with isChecked true every item is cleared.
                    if (i == position && !isChecked) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                    recList.add(list.get(i));
                }

                // setList is posted to the main-thread queue, so the list is replaced after this
                // click callback returns, not while the adapter is still dispatching it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The mode is read again when the posted task runs, and the list built
                        // above is handed to the adapter of that mode.
                        if (viewModel.getLoadingLiveData().getValue()) {
                            searchAdapter.setList(recList);
                        } else {
                            shopAdapter.setList(recList);
                        }
                    }
                });
            }
        }
    };

    @Override
    protected String getPageName() {
        // Returns a fixed page name for the base activity; it does not change with the mode.
        return "OutletListActivity";
    }
}
