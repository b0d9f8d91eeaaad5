package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads an {@link InputStream} line by line through an internal buffer. A line
 * ends with LF or CRLF; the terminator is not part of the returned line.
 */
class LineReader implements Closeable {

    /**
     * The stream's monitor guards every read and the close, because buf is swapped to null on
     * close while source never changes.
     */
    private final InputStream source;
    private final Charset charset;

    private byte buf[];
    private int pos;
    private int limit;

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null)
            throw new NullPointerException();
        if (capacity <= 0)
            throw new IllegalArgumentException("capacity <= 0");
        // Only a charset equal to StandardCharsets.UTF_8 is accepted; any other is rejected here, not at
        // read time.
        if (!(charset.equals(StandardCharsets.UTF_8)))
            throw new IllegalArgumentException("Unsupported encoding");
        this.source = in;
        this.charset = charset;
        buf = new byte[capacity];
    }

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Refills from index 0 and discards any unread bytes, so callers first copy out what they
     * still need. At end of stream it throws and leaves pos and limit unchanged.
     */
    private void fill() throws IOException {
        int read = source.read(buf, 0, buf.length);
        if (read == -1)
            throw new EOFException();
        pos = 0;
        limit = read;
    }

    /**
     * Closes this reader and the underlying stream. Further readLine() calls
     * throw an IOException. Closing an already closed reader has no effect.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        // Clearing buf marks the reader closed. The check makes a second close a no-op that does
        // not close the stream again.
        synchronized(source) {
            if (buf != null) {
                buf = null;
                source.close();
            }
        }
    }

    public boolean isEof() {
        return limit == -1;
    }

    /**
     * Reads a line of text terminated by a line feed, optionally preceded by a
     * carriage return.
     *
     * @return A String containing the contents of the line, not including any
     * line-termination characters
     *
     * @throws EOFException If the stream ends before a line terminator is read
     * @throws IOException If the reader is closed or an I/O error occurs
     */
    public String readLine() throws IOException {
        synchronized (source) {
            if (buf == null)
                throw new IOException("LineReader is closed");
            // This also covers a fresh reader, where pos and limit are both 0, and the limit of -1
            // left by the slow path.
            if (pos >= limit)
                fill();
            for (int i = pos; i != limit; ++i) {
                if (buf[i] == '\n') {
                    // The i != pos test keeps a CR from the previous line from being stripped. For
                    // "ab\r\n" the line is 2 bytes, "ab".
                    String res = new String(buf, pos, i - pos - ((i != pos && buf[i - 1] == '\r') ? 1 : 0), charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Slow path: the terminator lies past the buffered bytes, so whole chunks are
            // collected until an LF arrives. The initial size is the bytes already buffered plus
            // 80 spare.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    // a trailing CR belongs to the line terminator
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buf, pos, limit - pos);
                // Setting limit before fill means that if fill throws EOFException, isEof() then
                // reports true and the partial line is dropped.
                limit = -1;
                fill();
                for (int i = pos; i != limit; ++i) {
                    if (buf[i] == '\n') {
                        // When the LF is the first byte of the new fill, nothing is left to copy.
                        // A CR at the end of the previous chunk is stripped in toString above.
                        if (i != pos)
                            out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
