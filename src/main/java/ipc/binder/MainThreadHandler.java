/*
 * Handler bound to the Looper passed in; both constructors forward their looper and callback
 * directly to Handler.
 */
package ipc.binder;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

  public MainThreadHandler(Looper looper) {
    super(looper);
    Looper.getMainLooper();
  }

  public MainThreadHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
