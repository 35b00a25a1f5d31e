/*
 * Sets up the shared report list for type 2, the monthly assistance reports, with
 * MgrMonthlyDetailActivity as its target screen.
 */
package com.velritor.fp.activity;

import android.content.Intent;

public class MgrMonthlyActivity extends ReportListActivity {
    @Override
    public String title() {
        return "帮扶月报列表";
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Intent targetAct() {
        return new Intent(this, MgrMonthlyDetailActivity.class);
    }
}
