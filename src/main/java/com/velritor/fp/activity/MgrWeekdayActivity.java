/*
 * Sets up the shared report list for type 1, the weekly assistance reports, with
 * MgrWeeklyDetailActivity as the screen it targets.
 */
package com.velritor.fp.activity;

import android.content.Intent;

public class MgrWeekdayActivity extends ReportListActivity {


    @Override
    public String title() {
        return "帮扶周报列表";
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Intent targetAct() {
        return new Intent(this, MgrWeeklyDetailActivity.class);
    }
}
