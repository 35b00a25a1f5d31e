/*
 * Binds rows for the people being helped, showing a round avatar and a name from each PoorEntity.
 * An empty image URL falls back to unlogin_avator, not the help_person_icon the other help
 * adapters use.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.HelpedPerson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 帮扶对象Adapter
 */
public class HelpObjectAdapter extends BSimpleEAdapter<HelpedPerson.PoorEntity> {

    public HelpObjectAdapter(Context context, List<HelpedPerson.PoorEntity> datas, int id) {
        super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<HelpedPerson.PoorEntity> datas, Object obj) {
        HelpedPerson.PoorEntity entity = (HelpedPerson.PoorEntity) obj;
        CircleImageView userIcon = (CircleImageView) holder.getView(R.id.help_user_icon);
        TextView userName = (TextView) holder.getView(R.id.help_user_name);
        // Both null and "" take the local-drawable branch, so the loader only ever sees a
        // non-empty URL.
        if (TextUtils.isEmpty(entity.getImage())) {
            userIcon.setImageResource(R.drawable.unlogin_avator);
        } else {
            ToolImage.getImageLoader().displayImage(entity.getImage(), userIcon);
        }
        // A null name becomes "" so the view is always rewritten on rebind.
        userName.setText(entity.getName() == null ? "" : entity.getName());

    }
}
