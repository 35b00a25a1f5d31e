/*
 * Lets the user pick one reason from a string-array list, with the first entry preselected. The
 * title's next-step button opens WriteActivity with the chosen PeachData. This screen finishes
 * itself when WriteActivity returns RESULT_OK. Selection is single-choice: tapping an unchecked
 * row checks each row with the same content and unchecks the rest.
 */
package com.velritor.fp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.velritor.fp.R;
import com.velritor.fp.adapter.PeachAdapter;
import com.velritor.fp.data.PeachData;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;
import java.util.List;

public class PeachActivity extends BaseTitleActivity {

    BaseStyleTitle mTitle;
    @Bind(R.id.peach_reason_layout)
    TextView peachReasonLayout;
    @Bind(R.id.peach_listview)
    ListView peachListview;
    private PeachAdapter mAdapter;
    private List<PeachData> mDatas = new ArrayList<>();
    /**
     * The currently chosen item; it starts as the first entry and is replaced on every row tap.
     */
    private PeachData data;
    private final int REQUEST_CODE = 1001;
    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.peach_str), getString(R.string.next_step));
        this.addActivityHeader(mTitle);
        return R.layout.activity_peach_layout;
    }

    @Override
    public void initParms(Bundle parms) {
        mDatas = initData();
        // Requires the string array to be non-empty, otherwise get(0) throws
        // IndexOutOfBoundsException.
        data = mDatas.get(0);
        mAdapter = new PeachAdapter(mDatas, this);
        peachListview.setAdapter(mAdapter);
    }

    /**
     * Builds one PeachData per string in the array, with only index 0 checked.
     */
    private List<PeachData> initData() {
        List<PeachData> mDatas = new ArrayList<PeachData>();
        String[] titles = getResources().getStringArray(R.array.peach_list_content);
        for (int i = 0; i < titles.length; i++) {
            PeachData data = new PeachData();
            data.setContent(titles[i]);
            if (i == 0) {
                data.setCheck(true);
            }
            mDatas.add(data);
        }
        return mDatas;
    }

    @Override
    public void initView(View view) {
        mTitle.rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WriteActivity.class);
                intent.putExtra("peach", data);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        peachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data is reassigned before the check test, so next step always sends the last
                // tapped row, even one that was already checked.
                data = (PeachData) mAdapter.getItem(position);
                if (!data.isCheck()) {
                    for (int i = 0; i < mAdapter.getmDatas().size(); i++) {
                        PeachData temp = (PeachData) mAdapter.getmDatas().get(i);
                        // Rows are matched by content text, so duplicate strings would be checked
                        // together.
                        if (temp.getContent().equals(data.getContent())) {
                            temp.setCheck(true);
                        } else {
                            temp.setCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code closes the screen; any other result leaves it open
        // to choose again.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
