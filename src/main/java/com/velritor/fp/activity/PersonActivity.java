/*
 * Shows the signed-in user's profile and lets them change avatar, nickname, sex, invite code and
 * password, or log out. Taps land in onClick, which opens ModifyActivity or RegisterActivity,
 * shows the avatar source dialog, or asks for a logout confirmation that calls back into
 * onBtnClick. A camera shot goes to cropping, and a cropped or picked bitmap is saved to a file
 * and uploaded through PersonInternet. mCurrentPhotoFile carries the photo between these steps,
 * and isUpdateing blocks new avatar picks while an upload runs.
 */
package com.velritor.fp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.flyco.dialog.listener.OnBtnClickL;
import com.mcxiaoke.bus.Bus;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.CommonStatus;
import com.velritor.fp.data.User;
import com.velritor.fp.event.LogoutEvent;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.AvatarUtil;
import com.velritor.fp.util.ShareUtils;
import com.velritor.fp.util.UriToPath;
import com.velritor.fp.util.Utils;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class PersonActivity extends BaseTitleActivity implements OnBtnClickL {
	// 从相册中选择（也用于裁剪结果）
	private static final int PHOTO_PICKED_WITH_DATA = 3021;

	private static final int PHOTO_PICKED_WITH_DATA2 = 3022;
	// 拍照
	private static final int CAMERA_WITH_DATA = 3023;

	BaseStyleTitle mTitle;
	/**
	 * Resolved once when the class loads, from the external storage root; both camera photos and
	 * saved crops are written here under names from AvatarUtil.getPhotoFileName.
	 */
	private static final File PHOTO_DIR = new File(
			Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * Set before the camera starts so the CAMERA_WITH_DATA result can crop it, then replaced by
	 * the saved crop, and read again when the upload succeeds.
	 */
	private File mCurrentPhotoFile;// 照相机拍照得到的图片
	@Bind(R.id.avatar_imageview)
	CircleImageView avatarImageview;
	@Bind(R.id.avatar_layout)
	RelativeLayout avatarLayout;
	@Bind(R.id.phone_tview)
	TextView phoneTview;
	@Bind(R.id.nickname_tview)
	TextView nicknameTview;
	@Bind(R.id.nickname_layout)
	RelativeLayout nicknameLayout;
	@Bind(R.id.sex_tview)
	TextView sexTview;
	@Bind(R.id.sex_layout)
	RelativeLayout sexLayout;
	@Bind(R.id.yaoqing_tview)
	TextView yaoqingTview;
	@Bind(R.id.arrow_imageview_invite)
	ImageView arrowImageview;
	@Bind(R.id.invite_layout)
	RelativeLayout inviteLayout;
	@Bind(R.id.modify_layout)
	RelativeLayout modifyLayout;
	@Bind(R.id.btn_loginout)
	Button btnLoginout;

	private ProgressDialog dialog;
	private boolean isLoginout;
	/**
	 * True for the length of an avatar upload; onClick refuses the picker meanwhile, so
	 * mCurrentPhotoFile is not replaced before the success callback decodes it.
	 */
	private boolean isUpdateing;
	/**
	 * Must differ from the photo codes 3021 to 3023, because onActivityResult routes results by
	 * request code alone.
	 */
	public final int REQUEST_CODE_MODIFY = 100;
	private boolean isHasInvited = false;

	@Override
	public int bindLayout() {
		mTitle = new BaseStyleTitle(this, "", getString(R.string.person_center));
		addActivityHeader(mTitle);
		return R.layout.activity_person_center;
	}

	@Override
	public void initParms(Bundle parms) {
		// Paired with the unregister in destroy.
		Bus.getDefault().register(this);
	}

	@Override
	public void initView(View view) {
		// onActivityResult calls the same method after an edit, so the screen picks up the change.
		doSetValueToView();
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

	/**
	 * With no cached user, every view keeps its layout text. Phone and avatar are written only
	 * when non-empty, a null name becomes an empty string, and sex is shown as getSex returns it.
	 */
	private void doSetValueToView() {
		User user = HelpApplication.getInstance().getmCurrentUser();
		if (user != null) {
			String phone = user.getPhone();
			if (!TextUtils.isEmpty(phone)) {
				phoneTview.setText(phone);
			}
			if(!TextUtils.isEmpty(user.getImage())){
				ToolImage.getImageLoader().displayImage(user.getImage(), avatarImageview);
			}
			nicknameTview.setText(user.getName() == null ? "" : user.getName());
			sexTview.setText(user.getSex());
		}
	}

	@OnClick({ R.id.avatar_layout, R.id.nickname_layout, R.id.sex_layout,
			R.id.invite_layout, R.id.modify_layout, R.id.btn_loginout })
	public void onClick(View view) {
		// The avatar row only shows a wait toast during an upload, and the invite row does nothing
		// while isHasInvited is true.
		switch (view.getId()) {
		case R.id.avatar_layout:
			if (!isUpdateing) {
				doPickPhotoAction();
			} else {
				ToolToast.showShort(getContext(),
						R.string.upload_avatat_wait_please);
			}
			break;
		case R.id.nickname_layout:
			doMidify(Constant.VLAUE.MODIFY_TYPE_NICKNAME);
			break;
		case R.id.sex_layout:
			doMidify(Constant.VLAUE.MODIFY_TYPE_SEX);
			break;
		case R.id.invite_layout:
			if (!isHasInvited) {			
				doMidify(Constant.VLAUE.MODIFY_TYPE_INVITE_CODE);
			}
			break;
		case R.id.modify_layout:
			Intent intent = new Intent(getContext(), RegisterActivity.class);
			intent.putExtra("isRegister", false);//跳转页面进行修改密码
			startActivity(intent);
			break;
		case R.id.btn_loginout:
			// This activity is passed both as the context and as the OnBtnClickL listener, so
			// confirming the dialog lands in onBtnClick and then Loginout.
			Utils.doLoginOutDialog(this, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the edit type and, for nickname and sex, the current value; the edited result returns
	 * under REQUEST_CODE_MODIFY.
	 */
	private void doMidify(int type) {
		Intent intent = new Intent(getContext(), ModifyActivity.class);
		intent.putExtra("type", type);
		if (type == Constant.VLAUE.MODIFY_TYPE_NICKNAME) {
			intent.putExtra("nickname", HelpApplication.getInstance()
					.getmCurrentUser().getName());
		} else if (type == Constant.VLAUE.MODIFY_TYPE_SEX) {
			String sex = HelpApplication.getInstance()
					.getmCurrentUser().getRawSex();
			// The raw sex is parsed to an int with 2 as the fallback: "1" gives 1, while null or a
			// non-numeric string such as "M" gives 2.
			int value=2;
			if(sex==null){
			 value=2;	
			}else{
				try {
					value=Integer.parseInt(sex);
				} catch (NumberFormatException e) {					
					e.printStackTrace();
					value=2;
				}
				
			}
			
			intent.putExtra("sex",value );
		}
		startActivityForResult(intent, REQUEST_CODE_MODIFY);
	}

	private void doPickPhotoAction() {
		final String[] items = new String[] { getString(R.string.take_photo),
				getString(R.string.pick_photo) };
		ListAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.choose_pic);
		// Passing -1 preselects no item. Position 0 is the camera, which needs mounted external
		// storage because the photo goes under PHOTO_DIR; position 1 is the gallery.
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				switch (which) {
				case 0:
					String status = Environment.getExternalStorageState();
					if (status.equals(Environment.MEDIA_MOUNTED)) {
						doTakePhoto();// 用户点击了从照相机获取
					} else {
						ToolToast
								.showShort(getString(R.string.sdcard_cannot_use));
					}
					break;
				case 1:
					doPickPhotoFromGallery();// 从相册中去获取
					break;
				default:
					break;
				}
			}
		});

		builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is dropped here, so backing out of the camera, crop,
		// gallery or edit screen changes nothing.
		if (resultCode != Activity.RESULT_OK)
			return;

		switch (requestCode) {
		case REQUEST_CODE_MODIFY:
			doSetValueToView();
			break;
		// A gallery pick and a crop both report here. The bitmap from the "data" extra is written
		// to a new file, and mCurrentPhotoFile is replaced first so the upload's success callback
		// decodes this saved image.
		case PHOTO_PICKED_WITH_DATA:
			Bitmap photo = data.getParcelableExtra("data");
			mCurrentPhotoFile = new File(PHOTO_DIR,AvatarUtil.getPhotoFileName());
			AvatarUtil.saveImage(photo, mCurrentPhotoFile.getAbsolutePath());
			doUploadAvatar(mCurrentPhotoFile);
			break;
		case PHOTO_PICKED_WITH_DATA2:
			Uri uri=data.getData();
			UriToPath.getImageAbsolutePath(this, uri);
			break;
		case CAMERA_WITH_DATA:// 照相机结果
			// The crop result comes back as PHOTO_PICKED_WITH_DATA.
			doCropPhoto(mCurrentPhotoFile);
			break;
		}
	}

	/**
	 * 拍照获取图片
	 * 
	 */
	protected void doTakePhoto() {
		try {
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			mCurrentPhotoFile = new File(PHOTO_DIR, AvatarUtil.getPhotoFileName());// 给新照的照片文件命名
			final Intent intent = AvatarUtil.getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.sdcard_cannot_use, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 从相册中获取图片
	 * 
	 */
	protected void doPickPhotoFromGallery() {
		try {
			final Intent intent = AvatarUtil.getPhotoPickIntent();
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.gallery_cannot_use, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 从相册中获取图片
	 * 
	 */
	protected void doPickPhotoFromGallery2() {
		try {
			AvatarUtil.getImageFromAlbum(this, PHOTO_PICKED_WITH_DATA2);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.gallery_cannot_use, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param file
	 */
	protected void doCropPhoto(File file) {
		try {
			// Any failure to start cropping, not only a missing activity, ends in a toast and no
			// upload.
			final Intent intent = AvatarUtil.getCropImageIntent(Uri.fromFile(file));
			startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
		} catch (Exception e) {
			ToolToast.showShort(getContext(), getString(R.string.clip_cannot_use));
		}
	}

	/**
	 * Only a non-null reply with CODE_OK clears the cached user, the stored username and the saved
	 * password, closes this screen and posts LogoutEvent(true) on the Bus. A null reply, any other
	 * code or a network failure just dismisses the dialog and shows the failure toast.
	 */
	private void Loginout() {
		dialog = new ProgressDialog(this);
		dialog.setDialogMessage(getString(R.string.logining_now));
		dialog.show();
		isLoginout = true;
		PersonInternet.doGetFromInternet(PersonInternet.NET_LOGIN_OUT, new RCallback<CommonBean>(this) {
					@Override
					public void success(CommonBean commonBean) { // 结果回调
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						isLoginout = false;
						if (commonBean != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
							ToolToast.showShort(getContext(),
									R.string.loginout_success);
							HelpApplication.getInstance().cleanUser();
							HelpApplication.getInstance().setUsername("");
							ShareUtils
									.clearPassword(getContext());																				
							PersonActivity.this.finish();
							 Bus.getDefault().post(new LogoutEvent(true)); 
						} else {
							ToolToast.showShort(getContext(),
									R.string.loginout_failed);
						}
					}

					@Override
					public void failure(Throwable error) {
						if (dialog.isShowing())
							dialog.dismiss();
						isLoginout = false;
						ToolToast.showShort(getContext(),
								R.string.loginout_failed);
					}
				});
	}

	@Override
	public void onBtnClick() {
		Loginout();
	}
	/**
	 * A null file does nothing. Otherwise the dialog field gets a new upload dialog, and
	 * isUpdateing stays set until one of the callbacks clears it.
	 */
	private void doUploadAvatar(File file){
		if(file!=null){
			dialog = new ProgressDialog(this);
			dialog.setDialogMessage(getString(R.string.update_userinfo_now));
			dialog.show();
			isUpdateing = true;
			PersonInternet.doUploadAvatarFile(file, new RCallback<CommonBean>(this) {
				@Override
				public void success(CommonBean commonBean) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					isUpdateing = false;
					if (commonBean != null && commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
						// The new avatar is shown by decoding the local file rather than
						// downloading it, and the server's data is handed to Utils.updateInfo as
						// the avatar value.
						avatarImageview.setImageBitmap(BitmapFactory.decodeFile(mCurrentPhotoFile.getAbsolutePath()));
						ToolToast.showShort(getContext(), R.string.update_avatar_success);
						Utils.updateInfo(Constant.VLAUE.MODIFY_TYPE_AVATAR, (String)commonBean.getData());						
					} else {
						// On a non-OK reply, the server's message is shown when present, and the
						// generic failure string otherwise.
						if (commonBean!=null&&commonBean.getMsg()!=null) {
							ToolToast.showShort(getContext(), commonBean.getMsg());
						} else {
							ToolToast.showShort(getContext(),R.string.update_avatar_failed);	
						}						
					}
				}
				@Override
				public void failure(Throwable error) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					isUpdateing = false;
					ToolToast.showShort(getContext(),
							R.string.update_avatar_failed);
				}
			});
		}		
	}
	private void doUpLoad(){
		String path  =  Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"IMG_2016_-05-0.jpg";
		PersonInternet.doUploadPersonInfo("小学", "15", "123", "333", "sss", path, new RCallback<CommonBean<CommonStatus>>(this) {
			@Override
			public void success(CommonBean<CommonStatus> baseBean) {
				if(baseBean!=null){
					Log.e("123", baseBean.toString());
				}
			}
			@Override
			public void failure(Throwable error) {
				Log.e("123", error.toString());
			}
		});
	}
}
