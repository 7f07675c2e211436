/*
 * Collects errors in an atomic reference through RxJava's ExceptionHelper: addThrowable combines
 * concurrent errors, and terminate swaps in a terminal marker and returns what was gathered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.ExceptionHelper;

public final class ThrowableHolder extends AtomicReference<Throwable> {
  private static final long serialVersionUID = 3949248817947090603L;

  public boolean addThrowable(Throwable e) {
    return ExceptionHelper.addThrowable(this, e);
  }

  public Throwable terminate() {
    return ExceptionHelper.terminate(this);
  }
}
