/*
 * Runs on the given Looper and performs MediaCodec work posted for a CodecBufferEnqueuer. Message
 * 1 queues a plain input buffer, 2 queues a secure one, 3 opens the owner's flush signal, and 4
 * applies a parameter Bundle. Any other code is recorded as an error. Codec failures are never
 * thrown from here; they are stored in the owner's pendingError.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecHandler extends Handler {

    public final CodecBufferEnqueuer owner;

    public CodecHandler(CodecBufferEnqueuer owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        MessageParams codecArgs = null;
        CodecBufferEnqueuer owner = this.owner;
        int i = msg.what;
        if (i == 1) {
            codecArgs = (MessageParams) msg.obj;
            int bufferIndex = codecArgs.index;
            int bufferSize = codecArgs.size;
            long presentationTimeUs = codecArgs.presentationTimeUs;
            int flags = codecArgs.flags;
            try {
                // The offset passed is always 0; index, size, timestamp and flags come from the
                // pooled parameters.
                owner.codec.queueInputBuffer(bufferIndex, 0, bufferSize, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                // The compareAndSet loop stores this exception only when no error is pending; an
                // error already stored is kept and the new one is dropped.
                AtomicReference reference = owner.pendingError;
                while (!reference.compareAndSet(null, e) && reference.get() == null) ;
            }
        } else if (i == 2) {
            codecArgs = (MessageParams) msg.obj;
            int bufferIndex2 = codecArgs.index;
            MediaCodec.CryptoInfo cryptoInfo = codecArgs.cryptoInfo;
            long presentationTimeUs2 = codecArgs.presentationTimeUs;
            int flags2 = codecArgs.flags;
            try {
                Object obj = CodecBufferEnqueuer.codecLock;
                // The static codecLock makes secure queueing run one call at a time across all
                // instances.
                synchronized (obj) {
                    owner.codec.queueSecureInputBuffer(bufferIndex2, 0, cryptoInfo, presentationTimeUs2, flags2);
                }
            } catch (RuntimeException e2) {
                AtomicReference reference2 = owner.pendingError;
                while (!reference2.compareAndSet(null, e2) && reference2.get() == null) ;
            }
        } else if (i == 3) {
            owner.flushSignal.open();
        } else if (i != 4) {
            AtomicReference reference3 = owner.pendingError;
            // The unknown message code becomes the exception's message.
            IllegalStateException exception = new IllegalStateException(String.valueOf(i));
            while (!reference3.compareAndSet(null, exception) && reference3.get() == null) ;
        } else {
            Bundle bundle = (Bundle) msg.obj;
            try {
                owner.codec.setParameters(bundle);
            } catch (RuntimeException e3) {
                AtomicReference reference4 = owner.pendingError;
                while (!reference4.compareAndSet(null, e3) && reference4.get() == null) ;
            }
        }
        // Return the used parameters to the shared pool.
        if (codecArgs != null) {
            // Only messages 1 and 2 take parameters from msg.obj, so only they return them. The
            // pool is a shared static, hence the synchronized add.
            ArrayDeque arrayDeque = CodecBufferEnqueuer.paramsPool;
            synchronized (arrayDeque) {
                arrayDeque.add(codecArgs);
            }
        }
    }
}
