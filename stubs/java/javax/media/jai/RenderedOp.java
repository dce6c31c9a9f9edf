// Stand-in for javax.media.jai.RenderedOp of the JAI library, which no registry serves: the
// result of a JAI.create operation, here the decoded image.
package javax.media.jai;

import java.awt.image.BufferedImage;

/**
 * Holds the image that an operation produced.
 */
public class RenderedOp
{
    /**
     * Unlike JAI's, this exposes no RenderedImage methods.
     */
    final BufferedImage image;

    RenderedOp(BufferedImage image)
    {
        this.image = image;
    }
}
