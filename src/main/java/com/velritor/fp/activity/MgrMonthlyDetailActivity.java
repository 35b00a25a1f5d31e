/*
 * Reuses the shared report detail screen, titled as the monthly report detail.
 */
package com.velritor.fp.activity;

public class MgrMonthlyDetailActivity extends ReportDetailActivity {
    @Override
    public String title() {
        return "帮扶月报详情";
    }
}
