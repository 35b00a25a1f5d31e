/*
 * Shows the search keywords saved through SearchDao, with a footer button that wipes them, and
 * saves a new keyword when the search button is tapped. initParms loads the history into historys.
 * initView inflates the footer and wires its clear button. doBusiness attaches that footer, and a
 * HistoryAdapter over historys, to guessListView. Taps on the search and back views arrive through
 * the ButterKnife-bound onClick.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.base.BaseActivity;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HistoryAdapter;
import com.velritor.fp.data.SearchData;
import com.velritor.fp.db.DatabaseHelper;
import com.velritor.fp.db.dao.SearchDao;
import com.velritor.fp.util.SoftInputUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Shared by doShowHistory, the adapter built in doBusiness and the clear listener;
     * doShowHistory replaces it with the list returned by mSearchDao.getAll().
     */
    private List<SearchData> historys = new ArrayList<>();
    SearchDao mSearchDao;
    @Bind(R.id.guess_listView)
    ListView guessListView;
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.guess_layout)
    LinearLayout searchHistoryLayout;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.search_start_tview)
    TextView searchStartTview;
    Button clearBtn;
    View footer;
    HistoryAdapter historyAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initParms(Bundle parms) {
        // This dereferences searchHistoryLayout, and initParms next uses searchEdit, so the bound
        // views must already be set when initParms runs.
        doShowHistory();



        searchEdit.addTextChangedListener(textWatcher);


    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    public void initView(View view) {

        // Inflated with a null parent, so the footer is attached to a list only later, in
        // doBusiness.
        footer=getLayoutInflater().inflate(R.layout.layout_search_list_footer,null);
        clearBtn=(Button)footer.findViewById(R.id.search_clear_btn);
        clearBtn.setOnClickListener(new ClickListner());
    }
    private void doShowHistory() {
        searchHistoryLayout.setVisibility(View.VISIBLE);
        // The DAO is created once and kept. onClick calls mSearchDao.add without a null check, so
        // it relies on this having run first.
        if (mSearchDao == null) {
            mSearchDao = new SearchDao(getContext());
        }
        historys.clear();
        historys = mSearchDao.getAll();
    }
    @Override
    public void doBusiness(Context mContext) {
        // The footer is added before setAdapter, which older ListView versions require. Because
        // the clear button lives in this footer, it can only be tapped once historyAdapter has
        // been assigned.
        guessListView.addFooterView(footer);
        guessListView.setAdapter(historyAdapter = new HistoryAdapter(getContext(), historys, R.layout.item_search_history));
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    class ClickListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Clears the stored searches through DatabaseHelper, then empties the in-memory list
            // and notifies the adapter so the rows can be redrawn without a new query.
            DatabaseHelper databaseHelper = DatabaseHelper.getHelper(getContext());
            databaseHelper.clearSearch();
            historys.clear();
            historyAdapter.notifyDataSetChanged();

        }
    }

    @OnClick({R.id.search_start_tview, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.search_start_tview:
                //搜索编辑页面点击搜索
                SoftInputUtil.closeKeybord(searchEdit, this);
                String keyTxt = searchEdit.getText().toString();
                // TextUtils.isEmpty rejects only null or "", so a keyword made of spaces is still
                // stored; each entry carries the current time in milliseconds.
                if (!TextUtils.isEmpty(keyTxt)) {
                    mSearchDao.add(new SearchData(keyTxt, System.currentTimeMillis()));


                }
                break;
            case R.id.back_img:
                SoftInputUtil.closeKeybord(searchEdit, this);
                finish();
                break;
        }
    }
}
