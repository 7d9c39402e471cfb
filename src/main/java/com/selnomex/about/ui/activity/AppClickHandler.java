package com.selnomex.about.ui.activity;

import app.model.AppItem;

import d.m;
import d.q.c.l;
import d.q.d.g_2;
import d.q.d.o;
import d.s.c_2;

final class AppClickHandler extends g_2 implements l<AppItem, m> {
    AppClickHandler(MobAboutActivity mobAboutActivity) {
        super(1, mobAboutActivity);
    }

    /**
     * Invoked with one item; the result is always m.a.
     */
    @Override
    public m d(AppItem appItem) {
        onClickInApp(appItem);
        return m.a;
    }

    @Override
    public final String g() {
        return "onClickInApp";
    }

    @Override
    public final c_2 h() {
        return o.b(MobAboutActivity.class);
    }

    @Override
    public final String j() {
        return "onClickInApp(Lcom/selnomex/about/model/MobApp;)V";
    }

    public final void onClickInApp(AppItem app) {
        // this.b must hold the MobAboutActivity given to the constructor; any other type fails
        // this cast.
        MobAboutActivity.openAppDetailFrom((MobAboutActivity) this.b, app);
    }
}
