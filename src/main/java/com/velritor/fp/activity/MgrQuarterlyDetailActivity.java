/*
 * Reuses the shared report detail screen, titled as the quarterly report detail.
 */
package com.velritor.fp.activity;

public class MgrQuarterlyDetailActivity extends ReportDetailActivity {


    @Override
    public String title() {
        return "帮扶季报详情";
    }
}
