/*
 * Generated ButterKnife binder that connects the 25 TextView fields of MgrLifeStateFragment to
 * views in its inflated layout and later releases them. bind runs one lookup-and-cast pair per
 * field against the source view, and unbind sets the same fields back to null, so the two method
 * bodies must list the same fields. ButterKnife finds this class by the target class name plus the
 * $$ViewBinder suffix, so the name must keep exactly that form.
 */
package com.velritor.fp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

/**
 * The bound on T lets this binder serve MgrLifeStateFragment or any subclass, because every
 * assignment goes through fields declared on MgrLifeStateFragment.
 */
public class MgrLifeStateFragment$$ViewBinder<T extends MgrLifeStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to the matching castView call.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so every field here is mandatory; castView then casts the view to the field's
    // TextView type and reports the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.jishenghu, "field 'jishenghu'");
    target.jishenghu = finder.castView(view, R.id.jishenghu, "field 'jishenghu'");
    view = finder.findRequiredView(source, R.id.pinkun, "field 'pinkun'");
    target.pinkun = finder.castView(view, R.id.pinkun, "field 'pinkun'");
    view = finder.findRequiredView(source, R.id.shouru, "field 'shouru'");
    target.shouru = finder.castView(view, R.id.shouru, "field 'shouru'");
    view = finder.findRequiredView(source, R.id.chunshouru, "field 'chunshouru'");
    target.chunshouru = finder.castView(view, R.id.chunshouru, "field 'chunshouru'");
    view = finder.findRequiredView(source, R.id.zhufangmianji, "field 'zhufangmianji'");
    target.zhufangmianji = finder.castView(view, R.id.zhufangmianji, "field 'zhufangmianji'");
    view = finder.findRequiredView(source, R.id.fangwujiegou, "field 'fangwujiegou'");
    target.fangwujiegou = finder.castView(view, R.id.fangwujiegou, "field 'fangwujiegou'");
    view = finder.findRequiredView(source, R.id.togndian, "field 'togndian'");
    target.togndian = finder.castView(view, R.id.togndian, "field 'togndian'");
    view = finder.findRequiredView(source, R.id.chengzhenjuli, "field 'chengzhenjuli'");
    target.chengzhenjuli = finder.castView(view, R.id.chengzhenjuli, "field 'chengzhenjuli'");
    view = finder.findRequiredView(source, R.id.ranliao, "field 'ranliao'");
    target.ranliao = finder.castView(view, R.id.ranliao, "field 'ranliao'");
    view = finder.findRequiredView(source, R.id.yinyongshui, "field 'yinyongshui'");
    target.yinyongshui = finder.castView(view, R.id.yinyongshui, "field 'yinyongshui'");
    view = finder.findRequiredView(source, R.id.kunnan, "field 'kunnan'");
    target.kunnan = finder.castView(view, R.id.kunnan, "field 'kunnan'");
    view = finder.findRequiredView(source, R.id.cesuo, "field 'cesuo'");
    target.cesuo = finder.castView(view, R.id.cesuo, "field 'cesuo'");
    view = finder.findRequiredView(source, R.id.xiaofeiping, "field 'xiaofeiping'");
    target.xiaofeiping = finder.castView(view, R.id.xiaofeiping, "field 'xiaofeiping'");
    // From here on the layout ids use snake_case while the description strings carry the Java
    // field names, e.g. carre_tview is reported as field 'carreTview'.
    view = finder.findRequiredView(source, R.id.carre_tview, "field 'carreTview'");
    target.carreTview = finder.castView(view, R.id.carre_tview, "field 'carreTview'");
    view = finder.findRequiredView(source, R.id.id_card_tview, "field 'idCardTview'");
    target.idCardTview = finder.castView(view, R.id.id_card_tview, "field 'idCardTview'");
    view = finder.findRequiredView(source, R.id.disable_tview, "field 'disableTview'");
    target.disableTview = finder.castView(view, R.id.disable_tview, "field 'disableTview'");
    view = finder.findRequiredView(source, R.id.caoyuan_buzhu_tview, "field 'caoyuanBuzhuTview'");
    target.caoyuanBuzhuTview = finder.castView(view, R.id.caoyuan_buzhu_tview, "field 'caoyuanBuzhuTview'");
    view = finder.findRequiredView(source, R.id.caochang_tview, "field 'caochangTview'");
    target.caochangTview = finder.castView(view, R.id.caochang_tview, "field 'caochangTview'");
    view = finder.findRequiredView(source, R.id.lindi_tview, "field 'lindiTview'");
    target.lindiTview = finder.castView(view, R.id.lindi_tview, "field 'lindiTview'");
    view = finder.findRequiredView(source, R.id.mianyang_tview, "field 'mianyangTview'");
    target.mianyangTview = finder.castView(view, R.id.mianyang_tview, "field 'mianyangTview'");
    view = finder.findRequiredView(source, R.id.tiexi_daikuan_tview, "field 'tiexiDaikuanTview'");
    target.tiexiDaikuanTview = finder.castView(view, R.id.tiexi_daikuan_tview, "field 'tiexiDaikuanTview'");
    view = finder.findRequiredView(source, R.id.daikuan_tview, "field 'daikuanTview'");
    target.daikuanTview = finder.castView(view, R.id.daikuan_tview, "field 'daikuanTview'");
    view = finder.findRequiredView(source, R.id.one_life_buzhu_tview, "field 'oneLifeBuzhuTview'");
    target.oneLifeBuzhuTview = finder.castView(view, R.id.one_life_buzhu_tview, "field 'oneLifeBuzhuTview'");
    view = finder.findRequiredView(source, R.id.reason_tview, "field 'reasonTview'");
    target.reasonTview = finder.castView(view, R.id.reason_tview, "field 'reasonTview'");
  }

  /**
   * Dropping these references lets the released view hierarchy be garbage-collected while the
   * fragment object lives on; until bind runs again, any access to these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.address = null;
    target.jishenghu = null;
    target.pinkun = null;
    target.shouru = null;
    target.chunshouru = null;
    target.zhufangmianji = null;
    target.fangwujiegou = null;
    target.togndian = null;
    target.chengzhenjuli = null;
    target.ranliao = null;
    target.yinyongshui = null;
    target.kunnan = null;
    target.cesuo = null;
    target.xiaofeiping = null;
    target.carreTview = null;
    target.idCardTview = null;
    target.disableTview = null;
    target.caoyuanBuzhuTview = null;
    target.caochangTview = null;
    target.lindiTview = null;
    target.mianyangTview = null;
    target.tiexiDaikuanTview = null;
    target.daikuanTview = null;
    target.oneLifeBuzhuTview = null;
    target.reasonTview = null;
  }
}
