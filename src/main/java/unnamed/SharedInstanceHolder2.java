/*
 * Holds a single DefaultInstanceFactory, created when this class is initialized.
 */
package unnamed;

public abstract class SharedInstanceHolder2 {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
}
