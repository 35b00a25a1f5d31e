/*
 * Colors the status bar and title area by user type after the base layout exists: manager users
 * get blue, everyone else the title bar color and an orange-red tone. A logged-in user is
 * required, since the result of getmCurrentUser() is dereferenced directly.
 */
package com.velritor.fp.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.util.StatusUtil;

public abstract class BaseManagerTitleActivity extends BaseTitleActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (HelpApplication.getInstance().getmCurrentUser().getType()==Constant.VLAUE.USER_TYPE_MANAGER) {
			StatusUtil.modifyStatus(this, getResources().getColor(
					R.color.blue_color));
			managerTitleBg(Color.rgb(60, 112,218));
		}else{
			StatusUtil.modifyStatus(this, getResources().getColor(
					R.color.title_bar_bg));
			managerTitleBg(Color.rgb(245, 113,78));
		}

	}

	public abstract void managerTitleBg(int color);

}
