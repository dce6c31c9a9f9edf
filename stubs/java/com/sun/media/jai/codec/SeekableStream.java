// Stand-in for com.sun.media.jai.codec.SeekableStream of the JAI image codec library, which no
// registry serves: an input stream that the JAI stand-in decodes through javax.imageio.
package com.sun.media.jai.codec;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream handed to JAI.create("BMP", ..).
 */
public class SeekableStream extends InputStream
{
    private final InputStream in;

    protected SeekableStream(InputStream in)
    {
        this.in = in;
    }

    /**
     * Wraps a plain input stream.
     */
    public static SeekableStream wrapInputStream(InputStream is, boolean canSeekBackwards)
    {
        // canSeekBackwards is ignored here; JAI uses it to choose a caching stream that can seek
        // back.
        return new SeekableStream(is);
    }

    @Override
    public int read() throws IOException
    {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        return in.read(b, off, len);
    }

    @Override
    public void close() throws IOException
    {
        in.close();
    }
}
