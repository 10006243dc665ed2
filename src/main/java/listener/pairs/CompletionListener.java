/*
 * Single-method callback that receives a Throwable cause on completion.
 */
package listener.pairs;

public interface CompletionListener {

  void onComplete(Throwable cause);
}
