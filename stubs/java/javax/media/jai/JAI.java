// Stand-in for javax.media.jai.JAI of the JAI library, which no registry serves: the operations
// "BMP" (decode), "encode" (to a stream) and "filestore" (to a file) handed on to javax.imageio.
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Runs the named image operations through javax.imageio.
 */
public class JAI
{
    /**
     * "BMP": decodes the stream that is the first parameter of the block.
     */
    public static RenderedOp create(String op, ParameterBlock pb)
    {
        // Only BMP decoding exists here, whereas real JAI accepts every operation in its registry.
        if (!"BMP".equals(op))
        {
            throw new IllegalArgumentException("Unknown operation: " + op);
        }
        try
        {
            // ImageIO decodes any format it has a reader for, so a PNG also passes here, unlike
            // JAI's BMP operation.
            BufferedImage image = ImageIO.read((InputStream)pb.getObjectParameter(0));
            if (image == null)
            {
                throw new IllegalArgumentException("Not a BMP image");
            }
            return new RenderedOp(image);
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Unable to decode the BMP image", e);
        }
    }

    /**
     * "encode" writes the image to an OutputStream, "filestore" to the file of that name, in
     * the format given ("PNG" or "JPEG").
     */
    public static void create(String op, RenderedOp src, Object target, Object format, Object param)
    {
        BufferedImage image = src.image;
        if ("JPEG".equals(format))
        {
            // the JPEG writer takes no indexed images, so draw the image on an RGB one first
            image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            image.createGraphics().drawImage(src.image, 0, 0, null);
        }
        try
        {
            boolean written;
            if ("encode".equals(op))
            {
                written = ImageIO.write(image, (String)format, (OutputStream)target);
            }
            else if ("filestore".equals(op))
            {
                written = ImageIO.write(image, (String)format, new File((String)target));
            }
            else
            {
                // Only encode and filestore are supported here, unlike JAI, which accepts any
                // registered operation.
                throw new IllegalArgumentException("Unknown operation: " + op);
            }
            if (!written)
            {
                throw new IllegalArgumentException("No writer for format " + format);
            }
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Unable to write the image", e);
        }
    }
}
