package com.selnomex.about.ui.activity;

import app.model.MobApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AppClickHandler extends FunctionReference implements Function1 {
    AppClickHandler(MobAboutActivity mobAboutActivity) {
        super(1, mobAboutActivity);
    }

    /**
     * Invoked with one item; the result is always Unit.INSTANCE. Function1 is raw because
     * FunctionReference implements the raw FunctionBase.
     */
    @Override
    public Object invoke(Object appItem) {
        onClickInApp((MobApp) appItem);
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

    public final void onClickInApp(MobApp app) {
        // this.receiver must hold the MobAboutActivity given to the constructor; any other type fails
        // this cast.
        MobAboutActivity.openAppDetailFrom((MobAboutActivity) this.receiver, app);
    }
}
