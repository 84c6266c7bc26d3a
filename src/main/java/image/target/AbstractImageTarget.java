/*
 * Gives every ImageTarget subclass a final, empty onDestroy lifecycle callback.
 */
package image.target;

public abstract class AbstractImageTarget implements ImageTarget {
    @Override
    public final void onDestroy() {
    }
}
