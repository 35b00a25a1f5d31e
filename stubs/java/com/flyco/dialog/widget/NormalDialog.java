// Replacement for the dialog library's NormalDialog (the library is not served here): a real android Dialog
// with a title, a content text and two buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * The left button says cancel and the right one ok. A button with a listener calls it; a
 * button without one dismisses the dialog.
 */
public class NormalDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final Button[] buttons = new Button[2];
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int[] texts = {android.R.string.cancel, android.R.string.ok};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            buttons[i] = new Button(context);
            buttons[i].setText(texts[i]);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            bar.addView(buttons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        setContentView(root);
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Listeners for the buttons from left to right; extra ones are ignored.
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = onBtnClickLs != null && i < onBtnClickLs.length ? onBtnClickLs[i] : null;
        }
    }
}
