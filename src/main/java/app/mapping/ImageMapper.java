/*
 * Copies an image's full URL and the URLs of its five resized variants into an ImageValue, or
 * returns null when no image data is given.
 */
package app.mapping;

import com.calmetix.net.data.ImageData;

import app.model.ImageValue;
import app.model.UserNames;

public class ImageMapper {
  public final UserNames toImage(ImageData imageData) {
    if (imageData == null) {
      return null;
    }

    String url = imageData.url;
    String thumb600 = imageData.thumb_600.url;
    String thumb600Square = imageData.thumb_600_sq.url;
    String thumb400Square = imageData.thumb_400_sq.url;
    String thumb200Square = imageData.thumb_200_sq.url;
    String blurred600Square = imageData.blurred_600_sq.url;
    // The square 600 URL is passed before the plain 600 one.
    return new ImageValue(url, thumb600Square, thumb600, thumb400Square, thumb200Square,
        blurred600Square);
  }
}
