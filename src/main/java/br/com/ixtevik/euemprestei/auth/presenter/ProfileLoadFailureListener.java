/*
 * Turns a failed Firebase task into a Result.Failure holding the exception and passes it to the
 * stored callback, so task errors reach callers like any other result.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import br.com.ixtevik.euemprestei.core.Result;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ProfileLoadFailureListener
        implements OnFailureListener {

    final Function1 callback;

    ProfileLoadFailureListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NotNull Exception it) {
        callback.invoke(new Result.Failure(it));
    }

}
