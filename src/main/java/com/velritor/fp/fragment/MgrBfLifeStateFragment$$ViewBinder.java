/*
 * Binds MgrBfLifeStateFragment's ten TextView fields to views of its inflated layout through
 * ButterKnife, and clears them in unbind. Every lookup is required, so a missing id stops binding
 * with an exception naming the field, and a view of the wrong type fails in castView. The ids keep
 * the same spelling as the field names, for example R.id.dwmc goes to dwmc.
 */
package com.velritor.fp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velritor.fp.R;

public class MgrBfLifeStateFragment$$ViewBinder<T extends MgrBfLifeStateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are set one after another, so a failure partway through leaves the earlier ones
   * assigned and the later ones null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.jiguan, "field 'jiguan'");
    target.jiguan = finder.castView(view, R.id.jiguan, "field 'jiguan'");
    view = finder.findRequiredView(source, R.id.minzu, "field 'minzu'");
    target.minzu = finder.castView(view, R.id.minzu, "field 'minzu'");
    view = finder.findRequiredView(source, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    target.wenhuachengdu = finder.castView(view, R.id.wenhuachengdu, "field 'wenhuachengdu'");
    view = finder.findRequiredView(source, R.id.dwmc, "field 'dwmc'");
    target.dwmc = finder.castView(view, R.id.dwmc, "field 'dwmc'");
    view = finder.findRequiredView(source, R.id.zhiwu, "field 'zhiwu'");
    target.zhiwu = finder.castView(view, R.id.zhiwu, "field 'zhiwu'");
    view = finder.findRequiredView(source, R.id.dwlsgx, "field 'dwlsgx'");
    target.dwlsgx = finder.castView(view, R.id.dwlsgx, "field 'dwlsgx'");
    view = finder.findRequiredView(source, R.id.dwxz, "field 'dwxz'");
    target.dwxz = finder.castView(view, R.id.dwxz, "field 'dwxz'");
    view = finder.findRequiredView(source, R.id.lxdh, "field 'lxdh'");
    target.lxdh = finder.castView(view, R.id.lxdh, "field 'lxdh'");
  }

  /**
   * Nulls the same ten fields that bind set, dropping the fragment's references to that view tree.
   */
  @Override public void unbind(T target) {
    target.sex = null;
    target.age = null;
    target.jiguan = null;
    target.minzu = null;
    target.wenhuachengdu = null;
    target.dwmc = null;
    target.zhiwu = null;
    target.dwlsgx = null;
    target.dwxz = null;
    target.lxdh = null;
  }
}
