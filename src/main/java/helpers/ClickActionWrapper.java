/*
 * Adapts a Kotlin one-argument function to a click listener, calling it with the clicked view and
 * dropping its result.
 */
package helpers;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Passes the click to a handler. */
public final class ClickActionWrapper implements View.OnClickListener {
    public final Function1<? super View, ?> handler;

    public ClickActionWrapper(Function1<? super View, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.invoke(view);
    }
}
