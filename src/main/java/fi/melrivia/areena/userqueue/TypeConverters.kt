/*
 * Lets Room store an Image in one text column: fromImage writes image.toString(), and toImage
 * splits that string on commas.
 */
package fi.melrivia.areena.userqueue

import androidx.room.TypeConverter
import fi.melrivia.areena.model.Image

class TypeConverters {
    @TypeConverter
    fun toImage(imageString: String): Image = Image(
        imageString.split(",").first(),
        imageString.split(",").last()
    )

    @TypeConverter
    fun fromImage(image: Image): String {
        return image.toString()
    }
}
