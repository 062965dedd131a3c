/*
 * Deserializes Java objects, looking up each class named in the stream through the loader that
 * loaded this class rather than the stream's default lookup.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

// Resolves classes through this class's own class loader.
public final class ClassLoaderObjectInputStream extends ObjectInputStream {
    public ClassLoaderObjectInputStream(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    @Override
    public final Class resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
        // Passing false loads the class without running its static initializers.
        Class<?> cls = Class.forName(objectStreamClass.getName(), false, ClassLoaderObjectInputStream.class.getClassLoader());
        return cls != null ? cls : super.resolveClass(objectStreamClass);
    }
}
