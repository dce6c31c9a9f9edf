package oracle.retail.stores.pos.ui.beans;

import java.awt.Image;

/**
 * Implemented by components supporting a background image.
 * 
 */
public interface ImageBeanIfc
{

    public Image getBackgroundImage();

    /**
     * The setter takes a String, while the getter returns an Image.
     */
    public void setBackgroundImage(String backgroundImage);

}
