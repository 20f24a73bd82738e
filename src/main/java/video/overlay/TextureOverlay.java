/*
 * Renders overlay graphics drawn on an Android Canvas into a GL texture for video frames. The
 * constructor creates a GL context holder, then a SurfaceTexture on its texture id and a Surface
 * over it, sized to the given dimensions. draw paints through the host onto the Surface and
 * latches the image into the texture; drawFrame sets up alpha blending and renders it. lock keeps
 * the texture update and the render from overlapping.
 */
package video.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import gl.GlContextHolder;
import gl.GlFrameBuffer;

import app.log.Logger;
import size.Dimensions;

public class TextureOverlay {
	private static final Logger LOG = new Logger(TextureOverlay.class.getSimpleName());

	private final Object lock = new Object();

	private OverlayHost host;

	GlContextHolder glContext;
	private GlFrameBuffer frameBuffer;
	private SurfaceTexture surfaceTexture;
	private Surface surface;

	public TextureOverlay(OverlayHost host, Dimensions size) {

		this.host = host;

		glContext = new GlContextHolder();

		surfaceTexture = new SurfaceTexture(glContext.getTexture().getId());
		surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
		surface = new Surface(surfaceTexture);
		frameBuffer = new GlFrameBuffer(glContext.getTexture().getId());
	}

	public void draw(OverlayHost.OverlayDraw drawContext) {
		try {
			Canvas canvas;
			if (host.getHardwareCanvasEnabled()) {
				canvas = surface.lockHardwareCanvas();
			} else {
				canvas = surface.lockCanvas(null);
			}
			// Cleared to transparent on each draw so pixels from earlier frames never show through
			// the overlay.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			host.drawOverlay(drawContext, canvas);
			surface.unlockCanvasAndPost(canvas);
		} catch (Surface.OutOfResourcesException e) {
			LOG.error("Got Surface.OutOfResourcesException while drawing video overlays", e);
		}

		synchronized (lock) {
			frameBuffer.bind();
			// Latches the newest posted buffer into the texture, so it must follow
			// unlockCanvasAndPost.
			surfaceTexture.updateTexImage();
		}

		// Refreshed after each update because the transform can change with the latched buffer.
		surfaceTexture.getTransformMatrix(glContext.getTransformMatrix());
	}

	public float[] getTransformMatrix() {
		return glContext.getTransformMatrix();
	}

	/**
	 * Each field is nulled after release, so a second call releases nothing again.
	 */
	public void release() {
		if (frameBuffer != null) {
			frameBuffer.release();
			frameBuffer = null;
		}
		if (surfaceTexture != null) {
			surfaceTexture.release();
			surfaceTexture = null;
		}
		if (surface != null) {
			surface.release();
			surface = null;
		}
		if (glContext != null) {
			glContext.release();
			glContext = null;
		}
	}

	public void drawFrame(long timestampNanos) {
		GLES20.glDisable(GLES20.GL_CULL_FACE);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);

		GLES20.glEnable(GLES20.GL_BLEND);
		// Standard alpha blending, so areas cleared to transparent in draw let the underlying
		// video show.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		synchronized (lock) {
			glContext.render(timestampNanos);
		}
	}

}
