/*
 * Binds the six @Bind fields of ManagerFragment by id through ButterKnife: a PagingListView, a
 * PtrClassicFrameLayout, three TextViews and a Button. unbind sets the same six back to null. The
 * binding order here differs from the field order in ManagerFragment, which does not matter
 * because each field is looked up independently.
 */
package com.velritor.fp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;
import com.velritor.fp.view.pagelist.PagingListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ManagerFragment$$ViewBinder<T extends ManagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception if the layout lacks any of these ids. castView then
   * converts each view to its field's declared type, so for example page_listview must really be a
   * PagingListView in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_listview, "field 'pageListview'");
    target.pageListview = finder.castView(view, R.id.page_listview, "field 'pageListview'");
    view = finder.findRequiredView(source, R.id.ptrRefresh, "field 'ptrRefresh'");
    target.ptrRefresh = finder.castView(view, R.id.ptrRefresh, "field 'ptrRefresh'");
    view = finder.findRequiredView(source, R.id.empty_textview, "field 'emptyTextview'");
    target.emptyTextview = finder.castView(view, R.id.empty_textview, "field 'emptyTextview'");
    view = finder.findRequiredView(source, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    target.helpMsgNumberTView = finder.castView(view, R.id.help_msg_number_tView, "field 'helpMsgNumberTView'");
    view = finder.findRequiredView(source, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    target.helpPersonNumberTView = finder.castView(view, R.id.help_person_number_tView, "field 'helpPersonNumberTView'");
    view = finder.findRequiredView(source, R.id.publish_hlep_Btn, "field 'publishHlepBtn'");
    target.publishHlepBtn = finder.castView(view, R.id.publish_hlep_Btn, "field 'publishHlepBtn'");
  }

  @Override public void unbind(T target) {
    target.pageListview = null;
    target.ptrRefresh = null;
    target.emptyTextview = null;
    target.helpMsgNumberTView = null;
    target.helpPersonNumberTView = null;
    target.publishHlepBtn = null;
  }
}
