/*
 * Gson TypeAdapter whose kind sets its job: kind 0 reads and writes doubles, kind 1 floats, and
 * any other kind skips values on read and writes JSON null. Only kind 2 has its own toString text.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int kind;

    public NumberTypeAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                // A JSON null is consumed with nextNull so the reader moves past it, and null is
                // returned instead of a number.
                if (jsonReader.peek() != JsonToken.NULL) {
                    return Double.valueOf(jsonReader.nextDouble());
                }
                jsonReader.nextNull();
                return null;
            case 1:
                if (jsonReader.peek() != JsonToken.NULL) {
                    // Read as a double and then narrowed, so 0.1 becomes the nearest float.
                    return Float.valueOf((float) jsonReader.nextDouble());
                }
                jsonReader.nextNull();
                return null;
            default:
                // Skips whatever value is next, nested arrays or objects included, and always
                // yields null.
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                Number number = (Number) obj;
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                double doubleValue = number.doubleValue();
                // The value goes through Gson.a before it is written.
                Gson.a(doubleValue);
                jsonWriter.value(doubleValue);
                return;
            case 1:
                Number floatNumber = (Number) obj;
                if (floatNumber == null) {
                    jsonWriter.nullValue();
                    return;
                }
                float floatValue = floatNumber.floatValue();
                Gson.a(floatValue);
                // Non-Float numbers are reboxed from floatValue, so the writer always gets a
                // Float, e.g. Double 2.5 becomes Float 2.5.
                if (!(floatNumber instanceof Float)) {
                    floatNumber = Float.valueOf(floatValue);
                }
                jsonWriter.value(floatNumber);
                return;
            default:
                jsonWriter.nullValue();
                return;
        }
    }
}
