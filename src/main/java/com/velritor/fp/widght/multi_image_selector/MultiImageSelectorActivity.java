package com.velritor.fp.widght.multi_image_selector;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.activity.BaseTitleActivity;
import com.velritor.fp.view.BaseStyleTitle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app's image picker: a grid of the device's images, newest first. Tapping an image ticks it
 * and the done button hands the ticked paths back with RESULT_OK under "select_result" (an
 * ArrayList of String, plain file paths). Extras: "select_count_mode" (0 for one image, 1 for
 * several) and "show_camera" (a camera cell first in the grid; the shot is handed back at once).
 */
public class MultiImageSelectorActivity extends BaseTitleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    private static final String EXTRA_RESULT = "select_result";
    /**
     * A new tick replaces the last one, so at most one image is handed back.
     */
    private static final int MODE_SINGLE = 0;

    private static final int REQUEST_READ_IMAGES = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final int REQUEST_CAMERA = 3;

    private BaseStyleTitle mTitle;
    private GridView gridView;
    private TextView emptyTview;
    private ImageGridAdapter mAdapter;
    private int mMode = MODE_SINGLE;
    private boolean isShowCamera;
    /**
     * The device's image paths, newest first.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * The ticked paths in the order they were ticked.
     */
    private ArrayList<String> mSelected = new ArrayList<>();

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.image_selector_title), this);
        mTitle.rightTextView.setVisibility(View.VISIBLE);
        addActivityHeader(mTitle);
        return R.layout.activity_multi_image_selector;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            mMode = parms.getInt(EXTRA_SELECT_MODE, MODE_SINGLE);
            isShowCamera = parms.getBoolean(EXTRA_SHOW_CAMERA, false);
        }
    }

    @Override
    public void initView(View view) {
        gridView = (GridView) view.findViewById(R.id.multi_image_grid);
        emptyTview = (TextView) view.findViewById(R.id.multi_image_empty);
    }

    @Override
    public void doBusiness(Context mContext) {
        showSelectedCount();
        mAdapter = new ImageGridAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_IMAGES);
        }
    }

    /**
     * From Android 13 the device's images are read under READ_MEDIA_IMAGES, before that under
     * READ_EXTERNAL_STORAGE.
     */
    private static String readPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void loadImages() {
        mImages.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        mImages.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
        emptyTview.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_READ_IMAGES) {
            if (granted) {
                loadImages();
            } else {
                emptyTview.setVisibility(View.VISIBLE);
                ToolToast.showShort(getContext(), R.string.image_selector_no_permission);
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (granted) {
                startCamera();
            } else {
                ToolToast.showShort(getContext(), R.string.image_selector_no_camera);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isShowCamera && position == 0) {
            openCamera();
            return;
        }
        String path = mImages.get(position - (isShowCamera ? 1 : 0));
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else {
            if (mMode == MODE_SINGLE) {
                mSelected.clear();
            }
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
        showSelectedCount();
    }

    private void showSelectedCount() {
        mTitle.rightTextView.setText(getString(R.string.image_selector_done, mSelected.size()));
    }

    /**
     * A declared camera permission has to be granted before the camera app may be started.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    private void startCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToolToast.showShort(getContext(), R.string.image_selector_no_camera);
        }
    }

    /**
     * The camera app hands back its picture as a bitmap under "data"; it is stored as a JPEG in
     * the app's picture folder and that file's path is the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null
                || data.getExtras() == null) {
            return;
        }
        Object shot = data.getExtras().get("data");
        if (!(shot instanceof Bitmap)) {
            ToolToast.showShort(getContext(), R.string.image_selector_camera_failed);
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToolToast.showShort(getContext(), R.string.image_selector_camera_failed);
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        handBack(paths);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                if (mSelected.isEmpty()) {
                    ToolToast.showShort(getContext(), R.string.image_selector_none);
                } else {
                    handBack(new ArrayList<>(mSelected));
                }
                break;
        }
    }

    private void handBack(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * The camera cell, when shown, is position 0 and has its own view type, so an image cell is
     * never recycled into it.
     */
    private class ImageGridAdapter extends BaseAdapter {

        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        @Override
        public int getCount() {
            return mImages.size() + (isShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return getItemViewType(position) == TYPE_CAMERA ? null : mImages.get(position - (isShowCamera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isShowCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.multi_image_imgview);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.multi_image_check);
            if (getItemViewType(position) == TYPE_CAMERA) {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
            } else {
                String path = (String) getItem(position);
                ToolImage.getImageLoader().displayImage("file://" + path, imageView);
                check.setVisibility(View.VISIBLE);
                check.setChecked(mSelected.contains(path));
            }
            return convertView;
        }
    }
}
