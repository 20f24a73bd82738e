/*
 * Resolves a MIME type from the extension at the end of a path or URL. The extension is
 * lower-cased and looked up through MimeTypeMapWrapper, and the small fallback map is used only
 * when that lookup returns null.
 */
package app.media.mime;

import com.facebook.common.media.MimeTypeMapWrapper;
import com.google.common.collect.ImmutableMap;

import java.util.Locale;
import java.util.Map;

public abstract class MimeTypes {

  /** Fallback MIME types for extensions that the lookup does not know. */
  public static final Map<String, String> extensionToMimeType = ImmutableMap.of("mkv","video/x-matroska","glb","model/gltf-binary");

  private static final String getFileExtension(String url) {
    int lastDot = url.lastIndexOf('.');
    // No dot, or a dot at the end such as "clip.", gives null; "a.b.MKV" gives "MKV". Query
    // strings are not stripped, so "v.mp4?x=1" gives "mp4?x=1".
    if (lastDot >= 0 && lastDot != url.length() - 1) {
      return url.substring(lastDot + 1);
    }
    return null;
  }

  public static final boolean isVideoMimeType(String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }

  public static String getMimeType(String uri) {
    String fileExtension = getFileExtension(uri);
    if(fileExtension==null){
      return null;
    }
    // Locale.US keeps lower-casing independent of the device locale, so "MKV" always becomes "mkv"
    // and can match the fallback map.
    fileExtension = fileExtension.toLowerCase(Locale.US);
    String mimeType = MimeTypeMapWrapper.getMimeTypeFromExtension(fileExtension);
    if(mimeType==null){
      return extensionToMimeType.get(fileExtension);
    }
    return mimeType;
  }
}
