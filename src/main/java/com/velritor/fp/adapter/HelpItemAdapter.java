/*
 * Binds helper rows: name and phone text from a BfDetail PkryEntity, each shown empty when null. A
 * round avatar is loaded from the image URL, with the local help_person_icon used when the URL is
 * null or empty.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.BfDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 帮扶人员信息Item适配器
 */
public class HelpItemAdapter extends BSimpleEAdapter<BfDetail.Data.PkryEntity> {

    public HelpItemAdapter(Context context, List<BfDetail.Data.PkryEntity> datas, int id) {
        super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<BfDetail.Data.PkryEntity> datas, Object obj) {
        TextView help_user_name = (TextView) holder.getView(R.id.help_user_name);//人员姓名
        TextView phone = (TextView) holder.getView(R.id.phone);//人员电话
        CircleImageView userIcon = (CircleImageView) holder.getView(R.id.help_user_icon);//人员头像
        BfDetail.Data.PkryEntity data = (BfDetail.Data.PkryEntity) obj;
        // Null name or phone becomes "" so a reused row is always overwritten.
        help_user_name.setText(data.getName() == null ? "" : data.getName());
        phone.setText(data.getPhone() == null ? "" : data.getPhone());
        // TextUtils.isEmpty covers both null and "", so neither reaches the loader; the local icon
        // is set instead.
        if (TextUtils.isEmpty(data.getImage())) {
            userIcon.setImageResource(R.drawable.help_person_icon);
        } else {
            ToolImage.getImageLoader().displayImage(data.getImage(), userIcon);
        }
    }
}
