/*
 * Binds MainActivity's tab bar: bind looks up each of the three tab containers with its icon and
 * title, stores them in the activity's fields and gives each container a listener that forwards
 * clicks to the activity's onClick. unbind clears the same nine fields.
 */
package com.briroto.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the view is absent, so every id
        // used here must exist in the activity's layout; castView converts the view to the field's
        // declared type.
        View view = finder.findRequiredView(source, R.id.rl_vp_mainactivity_teacher, "field 'mTabTeacherView' and method 'onClick'");
        target.mTabTeacherView = view;
        // The one local view variable is reused for each container, so its listener has to be set
        // before the next lookup replaces it.
        view.setOnClickListener(new TeacherTabClickListener(this, target));
        target.mTabTeacherIcon = finder.castView(finder.findRequiredView(source, R.id.iv_vp_mainactivity_teacher_icon, "field 'mTabTeacherIcon'"), R.id.iv_vp_mainactivity_teacher_icon, "field 'mTabTeacherIcon'");
        target.mTabTeacherTitle = finder.castView(finder.findRequiredView(source, R.id.tv_vp_mainactivity_teacher_title, "field 'mTabTeacherTitle'"), R.id.tv_vp_mainactivity_teacher_title, "field 'mTabTeacherTitle'");
        view = finder.findRequiredView(source, R.id.rl_vp_mainactivity_explore, "field 'mTabExploreView' and method 'onClick'");
        target.mTabExploreView = view;
        view.setOnClickListener(new ExploreTabClickListener(this, target));
        target.mTabExploreIcon = finder.castView(finder.findRequiredView(source, R.id.iv_vp_mainactivity_explore_icon, "field 'mTabExploreIcon'"), R.id.iv_vp_mainactivity_explore_icon, "field 'mTabExploreIcon'");
        target.mTabExploreTitle = finder.castView(finder.findRequiredView(source, R.id.tv_vp_mainactivity_explore_title, "field 'mTabExploreTitle'"), R.id.tv_vp_mainactivity_explore_title, "field 'mTabExploreTitle'");
        view = finder.findRequiredView(source, R.id.rl_vp_mainactivity_mine, "field 'mTabMineView' and method 'onClick'");
        target.mTabMineView = view;
        view.setOnClickListener(new MineTabClickListener(this, target));
        target.mTabMineIcon = finder.castView(finder.findRequiredView(source, R.id.iv_vp_mainactivity_mine_icon, "field 'mTabMineIcon'"), R.id.iv_vp_mainactivity_mine_icon, "field 'mTabMineIcon'");
        target.mTabMineTitle = finder.castView(finder.findRequiredView(source, R.id.tv_vp_mainactivity_mine_title, "field 'mTabMineTitle'"), R.id.tv_vp_mainactivity_mine_title, "field 'mTabMineTitle'");
    }

    @Override
    public void unbind(T target) {
        // After these fields are cleared, any use of a tab view, such as selectTab, would see null
        // until bind runs again.
        target.mTabTeacherView = null;
        target.mTabTeacherIcon = null;
        target.mTabTeacherTitle = null;
        target.mTabExploreView = null;
        target.mTabExploreIcon = null;
        target.mTabExploreTitle = null;
        target.mTabMineView = null;
        target.mTabMineIcon = null;
        target.mTabMineTitle = null;
    }
}
