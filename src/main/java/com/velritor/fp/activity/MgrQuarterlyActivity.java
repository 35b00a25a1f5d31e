/*
 * Sets up the shared report list for type 3, the quarterly assistance reports, with
 * MgrQuarterlyDetailActivity as the screen it targets.
 */
package com.velritor.fp.activity;

import android.content.Intent;

public class MgrQuarterlyActivity extends ReportListActivity {


    @Override
    public String title() {
        return "帮扶季报列表";
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Intent targetAct() {
        return new Intent(this, MgrQuarterlyDetailActivity.class);
    }
}
