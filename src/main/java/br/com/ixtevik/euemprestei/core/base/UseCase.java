/*
 * Contract for a reactive operation: an implementation builds an Observable from params and
 * supplies two schedulers and a composite of subscriptions. In DefaultImpls, execute subscribes on
 * one scheduler, delivers results on the other, and records each subscription so that dispose can
 * cancel every pending run at once.
 */
package br.com.ixtevik.euemprestei.core.base;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface UseCase<R, P> {
    void setDisposable(Disposable disposable);

    void execute(P params, Function1<? super R, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    void dispose();

    Scheduler getObserveScheduler();

    Scheduler getSubscribeScheduler();

    CompositeDisposable getDisposables();

    Disposable getDisposable();

    Observable<R> buildUseCase(P params);

    // Default implementations of the use case methods.
    final class DefaultImpls {
        public static <R, P> void dispose(UseCase<R, P> useCase) {
            // clear disposes every subscription it holds but leaves the composite usable for later
            // execute calls.
            useCase.getDisposables().clear();
        }

        public static <R, P> void execute(UseCase<R, P> useCase, P params, Function1<? super R, Unit> onSuccess,
                Function1<? super Throwable, Unit> onError) {
            // Each emitted value goes to onSuccess, and a failure goes to onError.
            Disposable disposable = useCase.buildUseCase(params).subscribeOn(useCase.getSubscribeScheduler()).observeOn(useCase.getObserveScheduler())
                    .subscribe(new LambdaConsumer(onSuccess), new LambdaConsumer(onError));
            // getDisposable must return the subscription just given to setDisposable, or a
            // different one reaches the composite.
            useCase.setDisposable(disposable);
            useCase.getDisposables().add(useCase.getDisposable());
        }
    }
}
