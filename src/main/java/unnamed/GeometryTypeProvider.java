/*
 * Declares one method returning a geometry type as an array of strings.
 */
package unnamed;

public interface GeometryTypeProvider {
    String[] getGeometryType();
}
