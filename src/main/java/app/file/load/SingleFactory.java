/*
 * Creates an RxJava SingleCreate for a given name and a target width and height.
 */
package app.file.load;

import io.reactivex.internal.operators.single.SingleCreate;

public interface SingleFactory {
    SingleCreate create(int targetWidth, int targetHeight, String name);
}
