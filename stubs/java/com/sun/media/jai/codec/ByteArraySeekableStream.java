// Stand-in for com.sun.media.jai.codec.ByteArraySeekableStream of the JAI image codec library,
// which no registry serves: a SeekableStream over a byte array.
package com.sun.media.jai.codec;

import java.io.ByteArrayInputStream;

/**
 * A SeekableStream that reads from a byte array.
 */
public class ByteArraySeekableStream extends SeekableStream
{
    public ByteArraySeekableStream(byte[] src)
    {
        // Reads forward only; JAI's version can seek.
        super(new ByteArrayInputStream(src));
    }
}
