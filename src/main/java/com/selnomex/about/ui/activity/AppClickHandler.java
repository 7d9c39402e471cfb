package com.selnomex.about.ui.activity;

import app.model.AppItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AppClickHandler extends FunctionReference implements Function1<AppItem, Unit> {
    AppClickHandler(MobAboutActivity mobAboutActivity) {
        super(1, mobAboutActivity);
    }

    /**
     * Invoked with one item; the result is always Unit.INSTANCE.
     */
    @Override
    public Unit invoke(AppItem appItem) {
        onClickInApp(appItem);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onClickInApp";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MobAboutActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onClickInApp(Lcom/selnomex/about/model/MobApp;)V";
    }

    public final void onClickInApp(AppItem app) {
        // this.receiver must hold the MobAboutActivity given to the constructor; any other type fails
        // this cast.
        MobAboutActivity.openAppDetailFrom((MobAboutActivity) this.receiver, app);
    }
}
