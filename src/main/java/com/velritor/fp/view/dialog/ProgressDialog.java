package com.velritor.fp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velritor.fp.R;

/**
 * Small loading dialog: a spinner and one line of text. Without a message it shows the default
 * loading text.
 */
public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.dialog_progress_message);
    }

    public ProgressDialog(Context context, String message) {
        this(context);
        setDialogMessage(message);
    }

    /**
     * Text shown beside the spinner.
     */
    public void setDialogMessage(String message) {
        messageView.setText(message);
    }
}
