/*
 * Sets up the shared report list for type 4, the assistance ledger list, with LedgerDetailActivity
 * as its target screen.
 */
package com.velritor.fp.activity;

import android.content.Intent;

public class MgrLegerActivity extends ReportListActivity {

    @Override
    public String title() {
        return "帮扶台账列表";
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Intent targetAct() {
        return new Intent(this, LedgerDetailActivity.class);
    }
}
