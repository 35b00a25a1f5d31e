/*
 * Specializes ReportWriteActivity with the writeQuarterly string resource as its title and report
 * type 3.
 */
package com.velritor.fp.activity;

import com.velritor.fp.R;

/**
 *  季报
 */
public class QuarterlyActivity extends ReportWriteActivity {

    @Override
    public String title() {
        return getResources ().getString ( R.string.writeQuarterly );
    }

    @Override
    public int getType() {
        return 3;
    }
}
