/*
 * Exposes one SharedInstance, created when this class initialises and shared by every reader of
 * INSTANCE.
 */
package unnamed;

public abstract class InstanceHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
