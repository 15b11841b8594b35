/*
 * Glide ResourceDecoder that accepts every source and options, casts the source to a GifDecoder
 * and wraps that decoder's next frame in a BitmapResource tied to the bitmap pool. The requested
 * width, height and options are ignored, so the decoder alone decides the frame size.
 */
package app.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class ImageReaderDecoder implements ResourceDecoder {
	public final BitmapPool bitmapPool;

	public ImageReaderDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) throws IOException {
		return BitmapResource.obtain(((GifDecoder) source).getNextFrame(), this.bitmapPool);
	}
}
