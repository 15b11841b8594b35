/*
 * Plays GIF frames on the main thread by asking the GifDecoder to advance, loading each frame as a
 * Bitmap through a Glide request into a FrameResource target, and holding that frame until its
 * display deadline before it becomes current. loadNextFrame starts a load only when ready is set
 * and no load is in flight. onFrameReady is reached through handler message 1 once the deadline
 * passes; it notifies listeners, queues the replaced frame for clearing with message 2, and then
 * chains the next load. The constructor calls setTransformation, so the request builder carries
 * the transform before any frame is requested.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameLoader {
	/**
	 * Each time a new frame becomes current, listeners are notified from the last index down to
	 * the first.
	 */
	public final ArrayList<FrameListener> callbacks = new ArrayList<>();
	public final RequestManager requestManager;
	public final BitmapPool bitmapPool;
	public final Handler handler;
	public RequestBuilder<Bitmap> requestBuilder;
	public FrameResource current;
	public FrameResource next;
	/**
	 * Holds a frame that finished while ready was false; loadNextFrame delivers it before it
	 * starts any new load.
	 */
	public FrameResource pendingFrame;
	public boolean loading;
	public boolean released;
	public final GifDecoder frameSource;
	public int width;
	public int height;
	/**
	 * Placeholder bitmap shown until the first decoded frame arrives; it goes back to the bitmap
	 * pool once a real frame replaces it.
	 */
	public Bitmap firstFrame;
	public Transformation<Bitmap> transformation;
	public int byteSize;
	public boolean ready;

	public FrameLoader(Glide glide, GifDecoder frameSource, int width, int height, Transformation<Bitmap> transformation, Bitmap bitmap) {
		BitmapPool bitmapPool = glide.getBitmapPool();
		RequestManager requestManager = Glide.with(glide.getContext());
		RequestManager builderRequestManager = Glide.with(glide.getContext());
		RequestBuilder<Bitmap> bitmapBuilder = builderRequestManager.asBitmap();
		// Frames skip the disk and memory caches, come from the animation pool and are sized to
		// the given width and height.
		RequestBuilder<Bitmap> frameBuilder =
				bitmapBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true).override(width, height));
		this.requestManager = requestManager;
		// Because the handler is bound to the main looper, onFrameReady from message 1 and every
		// clear run on the main thread.
		this.handler =
				new Handler(Looper.getMainLooper(), new FrameCallback());
		this.bitmapPool = bitmapPool;
		this.requestBuilder = frameBuilder;
		this.frameSource = frameSource;
		setTransformation(transformation, bitmap);
	}

	public final void loadNextFrame() {
		if (this.ready && !this.loading) {
			if (this.pendingFrame != null) {
				FrameResource frameResource = this.pendingFrame;
				this.pendingFrame = null;
				onFrameReady(frameResource);
				return;
			}
			// Set before the request goes out so a second call cannot start an overlapping load;
			// onFrameReady clears it.
			this.loading = true;
			// The deadline is computed before advance() from the delay reported for the next
			// frame; an uptime of 1000 ms and a delay of 100 ms give 1100.
			long uptimeMillis = SystemClock.uptimeMillis() + this.frameSource.getNextDelay();
			this.frameSource.advance();
			this.next =
					new FrameResource(this.handler, this.frameSource.getCurrentFrameIndex(), uptimeMillis);
			RequestBuilder<Bitmap> builder = this.requestBuilder;
			// A fresh signature per frame keeps each decoded frame out of the shared cache
			builder.apply(RequestOptions.signatureOf(new ObjectKey(Math.random()))).load(this.frameSource).into(this.next);
		}
	}

	public final void onFrameReady(FrameResource frameResource) {
		this.loading = false;
		if (this.released) {
			// After release a frame is never shown; its target is only queued for clearing.
			this.handler.obtainMessage(2, frameResource).sendToTarget();
		} else if (!this.ready) {
			this.pendingFrame = frameResource;
		} else {
			// A cleared target has a null bitmap; that frame is not shown, but the next load still
			// starts.
			if (frameResource.bitmap != null) {
				if (this.firstFrame != null) {
					this.bitmapPool.put(this.firstFrame);
					this.firstFrame = null;
				}
				FrameResource previous = this.current;
				this.current = frameResource;
				for (int size = this.callbacks.size() - 1; size >= 0; size--) {
					this.callbacks.get(size).onFrameAvailable();
				}
				// The clear is queued after the listener loop, so listeners learn about the new
				// frame before the old target is released.
				if (previous != null) {
					this.handler.obtainMessage(2, previous).sendToTarget();
				}
			}
			loadNextFrame();
		}
	}

	/**
	 * Replaces firstFrame and recomputes byteSize, width and height from the given bitmap, and
	 * applies the transform to every later frame request.
	 */
	public final void setTransformation(Transformation<Bitmap> transformation, Bitmap bitmap) {
		Objects.requireNonNull(transformation, "Argument must not be null");
		this.transformation = transformation;
		Objects.requireNonNull(bitmap, "Argument must not be null");
		this.firstFrame = bitmap;
		this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
		this.byteSize = Util.getBitmapByteSize(bitmap);
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
	}

	/**
	 * Glide target for one frame. It stores the bitmap and posts message 1 for the deadline,
	 * measured in uptime like SystemClock.uptimeMillis, so the frame reaches onFrameReady no
	 * earlier than its display time.
	 */
	public static final class FrameResource extends CustomTarget<Bitmap> {
		public final Handler handler;
		public final long deadline;
		public Bitmap bitmap;
		public final int index;

		public FrameResource(Handler handler, int index, long deadline) {
			this.handler = handler;
			this.index = index;
			this.deadline = deadline;
		}

		@Override
		public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
			this.bitmap = resource;
			this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.deadline);
		}

		@Override
		public final void onLoadCleared(Drawable drawable) {
			bitmap = null;
		}
	}

	public interface FrameListener {
		void onFrameAvailable();
	}

	public final class FrameCallback implements Handler.Callback {
		// 1: a frame has been loaded and is due; 2: a frame target can be cleared
		@Override
		public final boolean handleMessage(Message message) {
			// Message 1 is reported as handled. Message 2 clears the Glide request bound to the
			// target, which lets onLoadCleared drop the bitmap reference.
			if (message.what == 1) {
				onFrameReady((FrameResource) message.obj);
				return true;
			} else if (message.what != 2) {
				return false;
			} else {
				FrameResource frameResource = (FrameResource) message.obj;
				FrameLoader.this.requestManager.clear(frameResource);
				return false;
			}
		}
	}
}
