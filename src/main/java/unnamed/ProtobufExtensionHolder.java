/*
 * Looks up the protobuf Extension class by name once, at class initialisation. EXTENSION_CLASS
 * stays null when the class is not on the classpath, so readers must check for null.
 */
package unnamed;

public abstract class ProtobufExtensionHolder {
    public static final Class EXTENSION_CLASS;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
            // class is not on the classpath
        }
        EXTENSION_CLASS = cls;
    }
}
