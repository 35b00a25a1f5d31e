// Stands in for com.core.library.widget.timeselector.view.DataSelector of an outside library that
// no registry serves: a dialog that lets one value of a list be picked.
package com.core.library.widget.timeselector.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens a dialog with one picker over the values; OK hands the picked value to the
 * handler exactly as it was shown. The values are either the given texts, or the numbers from
 * min to max by step, each followed by the unit ("25岁" for 25 and "岁").
 */
public class DataSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final List<String> values;

    public DataSelector(Context context, ResultHandler handler, List<String> values) {
        this.context = context;
        this.handler = handler;
        this.values = new ArrayList<>(values);
    }

    public DataSelector(Context context, ResultHandler handler, int min, int max, int step, String unit) {
        this.context = context;
        this.handler = handler;
        this.values = new ArrayList<>();
        for (int value = min; value <= max; value += step) {
            values.add(value + unit);
        }
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(values.get(picker.getValue()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
