/*
 * Shows one text field under a title bar whose right-hand text view saves. Tapping it returns the
 * typed text to the caller as the "content" extra with RESULT_OK and closes the screen.
 */
package com.velritor.fp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.mcxiaoke.bus.Bus;
import com.velritor.fp.R;
import com.velritor.fp.view.BaseStyleTitle;

public class PersonItemActivity extends BaseTitleActivity {
	BaseStyleTitle mTitle;
	@Bind(R.id.editview)
	EditText content;

	@Override
	public int bindLayout() {
		mTitle = new BaseStyleTitle(this, "", "修改", "保存");
		addActivityHeader(mTitle);
		return R.layout.person_setting_item;
	}

	@Override
	public void initParms(Bundle parms) {
		// Paired with the unregister in destroy.
		Bus.getDefault().register(this);
	}

	@Override
	public void initView(View view) {
		// Leaving by back sets no result, so the caller receives RESULT_OK only through this save
		// path.
		mTitle.rightTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				Intent intent = new Intent();
				intent.putExtra("content", content.getText().toString());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
		Bus.getDefault().unregister(this);
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
