/*
 * Connects the views of the help-detail screen to the matching fields of a HelpDetailActivity.
 * bind looks up each view id in source through the ButterKnife Finder, casts the view to the
 * field's declared type, and stores it on the target. unbind sets the same 19 fields back to null.
 * The activity may only touch these fields after bind has run; after unbind they are null again.
 */
package com.velritor.fp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.core.library.widget.linearlistview.LinearListView;
import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binder fill any subclass of HelpDetailActivity, because every
 * assignment only needs the fields declared there.
 */
public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a lookup followed by a cast, and the fields are handled one at a time in a
   * fixed order. findRequiredView fails when the id is absent from source, and castView fails when
   * the view's class does not match the field. The quoted text, such as "field 'userIcon'", names
   * the field in those failure messages. So a layout without one of these ids stops binding at
   * that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.name_tview, "field 'nameTview'");
    target.nameTview = finder.castView(view, R.id.name_tview, "field 'nameTview'");
    view = finder.findRequiredView(source, R.id.local_tview, "field 'localTview'");
    target.localTview = finder.castView(view, R.id.local_tview, "field 'localTview'");
    view = finder.findRequiredView(source, R.id.zhuwu_tview, "field 'zhuwuTview'");
    target.zhuwuTview = finder.castView(view, R.id.zhuwu_tview, "field 'zhuwuTview'");
    view = finder.findRequiredView(source, R.id.contact_tview, "field 'contactTview'");
    target.contactTview = finder.castView(view, R.id.contact_tview, "field 'contactTview'");
    view = finder.findRequiredView(source, R.id.contact_btn_tview, "field 'contactBtnTview'");
    target.contactBtnTview = finder.castView(view, R.id.contact_btn_tview, "field 'contactBtnTview'");
    view = finder.findRequiredView(source, R.id.desc_tview, "field 'descTview'");
    target.descTview = finder.castView(view, R.id.desc_tview, "field 'descTview'");
    view = finder.findRequiredView(source, R.id.help_address_tview, "field 'helpAddressTview'");
    target.helpAddressTview = finder.castView(view, R.id.help_address_tview, "field 'helpAddressTview'");
    view = finder.findRequiredView(source, R.id.help_object_falg_tview, "field 'helpObjectFalgTview'");
    target.helpObjectFalgTview = finder.castView(view, R.id.help_object_falg_tview, "field 'helpObjectFalgTview'");
    view = finder.findRequiredView(source, R.id.helped_user_imgview, "field 'helpedUserImgview'");
    target.helpedUserImgview = finder.castView(view, R.id.helped_user_imgview, "field 'helpedUserImgview'");
    view = finder.findRequiredView(source, R.id.helped_name_tview, "field 'helpedNameTview'");
    target.helpedNameTview = finder.castView(view, R.id.helped_name_tview, "field 'helpedNameTview'");
    view = finder.findRequiredView(source, R.id.detail_content_tview, "field 'detailContentTview'");
    target.detailContentTview = finder.castView(view, R.id.detail_content_tview, "field 'detailContentTview'");
    view = finder.findRequiredView(source, R.id.pic_gridView, "field 'picGridView'");
    target.picGridView = finder.castView(view, R.id.pic_gridView, "field 'picGridView'");
    view = finder.findRequiredView(source, R.id.help_reply_tview, "field 'helpReplyTview'");
    target.helpReplyTview = finder.castView(view, R.id.help_reply_tview, "field 'helpReplyTview'");
    view = finder.findRequiredView(source, R.id.help_collect_love_tview, "field 'helpCollectLoveTview'");
    target.helpCollectLoveTview = finder.castView(view, R.id.help_collect_love_tview, "field 'helpCollectLoveTview'");
    view = finder.findRequiredView(source, R.id.share_tview, "field 'shareTview'");
    target.shareTview = finder.castView(view, R.id.share_tview, "field 'shareTview'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.help_detail_bottom_layout, "field 'helpDetailBottomLayout'");
    target.helpDetailBottomLayout = finder.castView(view, R.id.help_detail_bottom_layout, "field 'helpDetailBottomLayout'");
    // The id is content_scollview but the field is contentScroll, so a renamed layout id must be
    // updated here and in the activity's @Bind annotation together.
    view = finder.findRequiredView(source, R.id.content_scollview, "field 'contentScroll'");
    target.contentScroll = finder.castView(view, R.id.content_scollview, "field 'contentScroll'");
  }

  /**
   * Clears exactly the fields that bind assigned. Afterwards any later access to them from the
   * activity's callbacks sees null rather than the released views.
   */
  @Override public void unbind(T target) {
    target.userIcon = null;
    target.nameTview = null;
    target.localTview = null;
    target.zhuwuTview = null;
    target.contactTview = null;
    target.contactBtnTview = null;
    target.descTview = null;
    target.helpAddressTview = null;
    target.helpObjectFalgTview = null;
    target.helpedUserImgview = null;
    target.helpedNameTview = null;
    target.detailContentTview = null;
    target.picGridView = null;
    target.helpReplyTview = null;
    target.helpCollectLoveTview = null;
    target.shareTview = null;
    target.shareLayout = null;
    target.helpDetailBottomLayout = null;
    target.contentScroll = null;
  }
}
