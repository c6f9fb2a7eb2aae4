/*
 * Searches addresses by keyword with the Baidu suggestion service and lets the user pick one to
 * show on the map. A search starts from the search icon or the keyboard's send or Enter action. It
 * shows a progress dialog and is limited to the city passed in the launching intent. The
 * asynchronous listener refills the shared results list that the adapter displays, then hides the
 * dialog. Tapping a hit starts MapViewActivity with the hit and the store and TYPE extras, passes
 * on the pending result, and closes this screen; the suggestion search lives from initData until
 * onDestroy releases it.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.MapSearchAddressAdapter;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.ArrayList;
import java.util.List;

/*
 * 地址检索
 */
public class MapSearchActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = MapSearchActivity.class.getSimpleName();
    /**
     * Same list instance the adapter was built with; the listener clears and refills it in place,
     * so assigning a new list here would leave the adapter showing stale rows.
     */
    private List<SuggestionResult.SuggestionInfo> results;
    private MapSearchAddressAdapter adapter;
    private TextView title_second_back, title_second_title;
    private XRecyclerView XRecyclerView_address;
    private SuggestionSearch suggestionSearch;
    private ImageView title_main_search;
    private EditText title_main_editText;
    private String province,type;

    private PhysicalStoreVo physicalStoreVo;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mapsearch;
    }

    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        XRecyclerView_address = findViewById(R.id.XRecyclerView_address);
        title_main_search = findViewById(R.id.title_main_search);
        title_main_editText = findViewById(R.id.title_main_editText);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_address.setLayoutManager(manager);
        XRecyclerView_address.setRefreshProgressStyle(22);
        XRecyclerView_address.setLaodingMoreProgressStyle(7);
        XRecyclerView_address.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_physicalStoresearch));

        province = getIntent().getStringExtra("province");
        physicalStoreVo= (PhysicalStoreVo) getIntent().getSerializableExtra("physicalStore");

        type = getIntent().getStringExtra("TYPE");
        results = new ArrayList<>();
        adapter = new MapSearchAddressAdapter(this, results);
        XRecyclerView_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new MapSearchAddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, SuggestionResult.SuggestionInfo s) {
                // A hit without a point gives no coordinates for the map, so the tap is ignored
                // and this screen stays open.
                if (s == null || s.pt == null) {
                    return;
                }
                Intent intent = new Intent(activity, MapViewActivity.class);
                intent.putExtra("latitude", s.pt.latitude);
                intent.putExtra("longitude", s.pt.longitude);
                intent.putExtra("TYPE", type);
                intent.putExtra("physicalStore",physicalStoreVo);
                intent.putExtra("address", s.key);
                intent.putExtra("SuggestionResult", s);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);   // the map's caller gets its result
                startActivity(intent);
                // Finishing removes the search screen from the back stack, so pressing back on the
                // map does not return here.
                finish();
            }
        });
        // Created here and used by getAddressByWord, so a search must not start before initData;
        // onDestroy releases it.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    public OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            try {
                List<SuggestionResult.SuggestionInfo> result = res.getAllSuggestions();
                results.clear();
                // 无检索结果时列表置空
                if (result != null) {
                    results.addAll(result);
                }
                // The progress dialog shown by getAddressByWord is hidden here, once the
                // asynchronous answer has been applied to the list.
                adapter.notifyDataSetChanged();
                hideProgressDialog();
            } catch (Exception e) {

            }
        }
    };

    /**
     * Shows the progress dialog and sends an asynchronous request whose answer arrives in
     * listener; callers pass an empty city string when the launching intent had no city.
     */
    public void getAddressByWord(String word, final String city) {
        showProgressDialog();
        // 传递检索参数对象给检索接口
        suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(city).keyword(word) // 检索关键字
        );
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        title_main_search.setOnClickListener(this);
        // Pull-to-refresh and load-more fetch nothing; each only ends its indicator after 1000 ms.
        XRecyclerView_address.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView_address.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView_address.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        //搜索框事件
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the send action or an Enter key event starts a search; anything else
                // returns false so the editor keeps its default handling.
                if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                String SearchTitle = title_main_editText.getText().toString();
                // Only the exact empty string is rejected, so text made of spaces still searches;
                // returning true consumes the action in both cases.
                if("".equals(SearchTitle)){
                    ToastTools.showShort(activity,"请输入搜索内容");
                    return true;
                }
                String city = getIntent().getStringExtra("city");
                getAddressByWord(title_main_editText.getText().toString(),city==null?"":city);
                return true;
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The search icon repeats the keyboard path: empty text shows a toast, otherwise the
        // intent's city, or an empty string, bounds the search.
        switch (view.getId()) {
            case R.id.title_main_search:
                String SearchTitle = title_main_editText.getText().toString();
                if("".equals(SearchTitle)){
                    ToastTools.showShort(activity,"请输入搜索内容");
                    return;
                }
                String city = getIntent().getStringExtra("city");
                getAddressByWord(title_main_editText.getText().toString(),city==null?"":city);

                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        suggestionSearch.destroy();
    }
}
