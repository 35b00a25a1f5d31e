/*
 * A monthly-report variant of ReportWriteActivity that supplies the write-monthly title and report
 * type 2.
 */
package com.velritor.fp.activity;

import com.velritor.fp.R;

/**
 * 描述：<br>
 * 月报
 */
public class MonthlyActivity extends ReportWriteActivity {
    @Override
    public String title() {
        return getResources().getString(R.string.writemonthly);
    }
    @Override
    public int getType() {
        return 2;
    }
}
