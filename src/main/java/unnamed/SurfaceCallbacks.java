/*
 * Relays surface lifecycle events from a SurfaceHolder and from a TextureView to one u51 instance.
 * A new surface is passed to R and the reported size to C. On destruction, R gets null and C gets
 * 0 by 0. TextureView surfaces are created here and also kept in W. Holder surfaces reach R only
 * while Z is set, though size updates go through regardless.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements i85, vl, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final u51 this$0;

    public SurfaceCallbacks(u51 exoPlayerImpl) {
        this.this$0 = exoPlayerImpl;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface = new Surface(surfaceTexture);
        u51 exoPlayerImpl = this.this$0;
        exoPlayerImpl.R(surface);
        exoPlayerImpl.W = surface;
        exoPlayerImpl.C(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        u51 exoPlayerImpl = this.this$0;
        exoPlayerImpl.R(null);
        exoPlayerImpl.C(0, 0);
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.this$0.C(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        this.this$0.C(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        u51 exoPlayerImpl = this.this$0;
        if (exoPlayerImpl.Z) {
            exoPlayerImpl.R(surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        u51 exoPlayerImpl = this.this$0;
        if (exoPlayerImpl.Z) {
            exoPlayerImpl.R(null);
        }
        exoPlayerImpl.C(0, 0);
    }
}
