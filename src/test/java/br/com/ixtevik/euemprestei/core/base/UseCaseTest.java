/*
 * Checks UseCase's default execute and dispose with a subject-backed implementation on trampoline
 * schedulers, so every emission reaches the callbacks synchronously on the test thread. The
 * implementation forwards execute and dispose to UseCase.DefaultImpls, the Kotlin interface
 * default bodies that Java must call by hand. It keeps its own disposable behind setDisposable and
 * getDisposable for those defaults to use.
 */
package br.com.ixtevik.euemprestei.core.base;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class UseCaseTest {

    /** A use case shaped like those in auth/presenter: its stream is a subject the test drives. */
    private static final class SubjectUseCase implements UseCase<String, String> {
        final PublishSubject<String> subject = PublishSubject.create();
        final CompositeDisposable disposables = new CompositeDisposable();
        /**
         * Starts already disposed, so the state before the first execute matches the state after a
         * dispose.
         */
        Disposable disposable = Disposables.disposed();

        public void setDisposable(Disposable disposable) { this.disposable = disposable; }
        public void execute(String params, Function1<? super String, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
            UseCase.DefaultImpls.execute(this, params, onSuccess, onError);
        }
        public void dispose() { UseCase.DefaultImpls.dispose(this); }
        public Scheduler getObserveScheduler() { return Schedulers.trampoline(); }
        public Scheduler getSubscribeScheduler() { return Schedulers.trampoline(); }
        public CompositeDisposable getDisposables() { return disposables; }
        public Disposable getDisposable() { return disposable; }
        /**
         * Each value gets params as a prefix, so the output shows which execute delivered it: a1
         * came from execute a.
         */
        public Observable<String> buildUseCase(String params) { return subject.map(value -> params + value); }
    }

    private final List<String> got = new ArrayList<>();

    private void execute(SubjectUseCase useCase, String params) {
        useCase.execute(params, value -> { got.add(value); return Unit.INSTANCE; },
                error -> { got.add("error " + error.getMessage()); return Unit.INSTANCE; });
    }

    @Test
    public void disposeStopsTheStreamAndALaterExecuteStillDelivers() {
        SubjectUseCase useCase = new SubjectUseCase();
        execute(useCase, "a");
        useCase.subject.onNext("1");
        // After dispose, 2 is emitted to no subscriber and is dropped; a PublishSubject keeps no
        // values for later subscribers.
        useCase.dispose();
        useCase.subject.onNext("2");
        // The same instance can execute again after dispose; the new subscription sees only 3 and
        // then the error, which reaches onError as error boom.
        execute(useCase, "b");
        useCase.subject.onNext("3");
        useCase.subject.onError(new IllegalStateException("boom"));
        assertEquals(Arrays.asList("a1", "b3", "error boom"), got);
    }
}
