/*
 * Forwards writes and flushes to a FileOutputStream but ignores close. Code that closes this
 * wrapper therefore leaves the file stream open for whoever owns it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NonClosingFileOutputStream extends OutputStream {
    public final FileOutputStream stream;

    public NonClosingFileOutputStream(FileOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        // Throws NullPointerException for a null array before delegating.
        bytes.getClass();
        stream.write(bytes);
    }

    @Override
    public void write(int value) throws IOException {
        stream.write(value);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        bytes.getClass();
        stream.write(bytes, off, len);
    }
}
