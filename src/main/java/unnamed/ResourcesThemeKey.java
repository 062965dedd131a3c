/*
 * Key pairing a Resources with a Theme, so the pair can key a hash map. equals requires the exact
 * same class, compares resources with equals and compares theme with null tolerated. hashCode
 * hashes the same two fields, so equal keys hash alike.
 */
package unnamed;

import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

public final class ResourcesThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
      this.resources = resources;
      this.theme = theme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null && ResourcesThemeKey.class == other.getClass()) {
            ResourcesThemeKey key = (ResourcesThemeKey)other;
            // This key's resources must be non-null, or the comparison throws
            // NullPointerException.
            if (this.resources.equals(key.resources) && ObjectsCompat.equals(this.theme, key.theme)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      return ObjectsCompat.hash(this.resources, this.theme);
   }
}
