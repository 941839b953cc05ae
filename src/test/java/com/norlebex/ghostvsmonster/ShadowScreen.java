package com.norlebex.ghostvsmonster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's screen (the host's part, not the game's): each SurfaceView gets a
 * 480x320 bitmap canvas, created when the view is attached to its window and destroyed when
 * it is detached. Like a device, it hands out the next frame at most every 16 ms.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	public static class Screen extends FakeSurfaceHolder {
		public volatile Canvas frame;
		private Canvas next;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			try {
				// Paces the loop at about 60 frames a second. An interrupt is swallowed.
				Thread.sleep(16);
			} catch (InterruptedException e) {}
			// A new canvas each frame, so tests can tell frames apart by identity.
			next = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
			return next;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// Posts the canvas from lockCanvas whatever is passed. frame is volatile so the test
			// thread sees it.
			frame = next;
		}
	}

	private final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	@Implementation
	protected void onAttachedToWindow() {
		// Every registered callback gets surfaceCreated on attach.
		for (SurfaceHolder.Callback callback : screen.getCallbacks()) callback.surfaceCreated(screen);
	}

	@Implementation
	protected void onDetachedFromWindow() {
		for (SurfaceHolder.Callback callback : screen.getCallbacks()) callback.surfaceDestroyed(screen);
	}
}
