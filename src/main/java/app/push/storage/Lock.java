/*
 * Contract of two calls, lock and unlock, each taking nothing and returning nothing.
 */
package app.push.storage;

public interface Lock {
    public void lock();

    public void unlock();
}
