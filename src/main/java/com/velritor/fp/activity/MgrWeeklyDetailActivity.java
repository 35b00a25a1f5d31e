/*
 * Reuses the shared report detail screen, titled as the weekly report detail.
 */
package com.velritor.fp.activity;

public class MgrWeeklyDetailActivity extends ReportDetailActivity {


    @Override
    public String title() {
        return "帮扶周报详情";
    }
}
