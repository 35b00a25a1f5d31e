/*
 * Weekly report writing screen: reuses ReportWriteActivity with the writeweekday title string and
 * type code 1.
 */
package com.velritor.fp.activity;

import com.velritor.fp.R;

public class WeekdayActivity extends ReportWriteActivity {


    @Override
    public String title() {
        return getResources().getString(R.string.writeweekday);
    }

    @Override
    public int getType() {
        return 1;
    }
}
