/*
 * Glide decoder that turns an InputStream of GIF data into a GifDrawable. It reads the whole
 * stream into memory and passes the bytes as a ByteBuffer to a wrapped ByteBuffer decoder.
 * handles() accepts a stream only when animation is not disabled in the options and the header
 * parsers identify it as a GIF, using the array pool for the header read.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
	public final List<ImageHeaderParser> parsers;
	public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
	public final ArrayPool bitmapPool;

	public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> resourceDecoder, ArrayPool arrayPool) {
		this.parsers = parsers;
		this.gifDecoder = resourceDecoder;
		this.bitmapPool = arrayPool;
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		InputStream inputStream = (InputStream) source;
		// The option is checked first, so the stream header is not read at all when animation is
		// disabled.
		return !options.get(GifOptions.disableAnimation) && ImageHeaderParserUtils.getType(this.parsers, inputStream, this.bitmapPool) == ImageHeaderParser.ImageType.GIF;
	}

	@Override
	public final Resource<GifDrawable> decode(Object source, int width, int height, Options options) throws IOException {
		InputStream inputStream = (InputStream) source;
		// Reads in 16 KiB chunks until read() returns -1. A 40000-byte stream takes reads of
		// 16384, 16384 and 7232 bytes, then one more that ends the loop.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
		byte[] bytes = null;
		try {
			byte[] buffer = new byte[16384];
			while (true) {
				int read = inputStream.read(buffer);
				if (read != -1) {
					byteArrayOutputStream.write(buffer, 0, read);
				} else {
					byteArrayOutputStream.flush();
					bytes = byteArrayOutputStream.toByteArray();
					break;
				}
			}
		} catch (IOException e) {
			// Level 5 is Log.WARN; a read error is logged only when that level is enabled, and
			// bytes stays null.
			if (Log.isLoggable("StreamGifDecoder", 5)) {
				Log.w("StreamGifDecoder", "Error reading data from stream", e);
			}
		}
		// bytes is set only after the stream ends normally, so partial data is never passed to the
		// wrapped decoder.
		if (bytes == null) {
			return null;
		}
		return this.gifDecoder.decode(ByteBuffer.wrap(bytes), width, height, options);
	}
}
