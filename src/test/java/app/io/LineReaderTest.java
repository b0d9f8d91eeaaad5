/*
 * Checks LineReader, which reads lines of bytes from a stream through a buffer of a given capacity
 * and decodes them. LF and CRLF end a line, a lone CR stays in the text, and input running out
 * without a terminator throws EOFException and sets isEof. Buffers of 3 and 4 bytes force refills
 * in the middle of a line and between a CR and its LF.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    /**
     * Wraps the text's UTF-8 bytes; capacity is the reader's buffer size in bytes.
     */
    private static LineReader reader(String text, int capacity) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), capacity, StandardCharsets.UTF_8);
    }

    @Test
    public void readsLfAndCrlfLinesWithoutTheirTerminators() throws IOException {
        LineReader r = reader("one\ntwo\r\n\r\nä\rb\n", 8192);
        assertEquals("one", r.readLine());
        assertEquals("two", r.readLine());
        assertEquals("", r.readLine());
        // The CR after ä is followed by b, not LF, so it stays in the line; ä takes two bytes in
        // UTF-8 and still decodes whole.
        assertEquals("ä\rb", r.readLine());
        // Running out of lines throws instead of returning null, so a caller cannot loop until
        // null.
        assertThrows(EOFException.class, r::readLine);
    }

    @Test
    public void crlfSplitAcrossRefillsAndLongLines() throws IOException {
        // capacity 4: the first fill is "abc\r", its LF comes with the next fill
        LineReader r = reader("abc\r\ndef\n", 4);
        assertEquals("abc", r.readLine());
        assertEquals("def", r.readLine());

        // a CR that ends a fill but is followed by data stays in the line
        r = reader("ab\rcd\n", 3);
        assertEquals("ab\rcd", r.readLine());

        // The line is 34 bytes against a 4-byte buffer, so the reader must keep the bytes of
        // earlier fills while it looks for the terminator.
        r = reader("a line much longer than four bytes\r\nx\n", 4);
        assertEquals("a line much longer than four bytes", r.readLine());
        assertEquals("x", r.readLine());
    }

    @Test
    public void endOfStreamInsideALineThrowsAndReportsEof() throws IOException {
        LineReader r = reader("done\nhalf a li", 4);
        assertEquals("done", r.readLine());
        // Only the complete line has been read so far, so the reader does not yet report end of
        // stream.
        assertFalse(r.isEof());
        assertThrows(EOFException.class, r::readLine);
        assertTrue(r.isEof());
    }

    @Test
    public void closedReaderRefusesToReadAndClosesTheStreamOnce() throws IOException {
        // A one-element array lets the anonymous stream count its close calls.
        int[] closes = {0};
        InputStream in = new ByteArrayInputStream("a\nb\n".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closes[0]++;
            }
        };
        LineReader r = new LineReader(in, StandardCharsets.UTF_8);
        assertEquals("a", r.readLine());
        r.close();
        IOException e = assertThrows(IOException.class, r::readLine);
        assertEquals("LineReader is closed", e.getMessage());
        // A second close is accepted and does not close the stream again, so the count stays at 1.
        r.close();
        assertEquals(1, closes[0]);
    }

    @Test
    public void constructionRejectsOtherCharsetsAndAnEmptyBuffer() {
        InputStream in = new ByteArrayInputStream(new byte[0]);
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, StandardCharsets.ISO_8859_1));
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, 0, StandardCharsets.UTF_8));
    }
}
