/*
 * Drawable image that can be moved, rotated and scaled. It loads a picture with ImageIO and keeps
 * the loaded original plus a colorized version. The colorized version is drawn offset so that the
 * chosen reference point lands on the object's position. File and String sources are turned into a
 * URL and loaded through the URL loader, which also records the path for toString and fires a
 * change. Color filters rebuild the colorized image pixel by pixel from the original, and
 * resetColorFilter points it back at the original. A load that throws is reported on standard
 * error and leaves the fields as they were.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

abstract class AbstractImage
              extends   AbstractDrawableMovableRotatableResizeableObject
{
    /**
     * Every filter reads from this image, and no shown method writes pixels into it.
     */
    private BufferedImage originalImage = null;
    private BufferedImage colorizedImage = null;
    
    /**
     * Pixel of the unscaled image that is placed at the object's position; drawImpl draws the
     * image at the negated point.
     */
    private int referencePointX;
    private int referencePointY;
    
    private String imageFileString;

    public AbstractImage(AbstractGroup parent, 
        double   positionX,   double positionY,
        double   angle,       double resizeFactor, 
        String   imageFile,
        int      imageReferencePointX, int imageReferencePointY)
    {
    	this(parent, positionX, positionY, angle, resizeFactor,
    		 new File(imageFile), 
    		 imageReferencePointX, imageReferencePointY);
    }
    
    public AbstractImage(AbstractGroup parent, 
            double   positionX,   double positionY, 
            double   angle,       double resizeFactor, 
            File     imageFile,
            int      imageReferencePointX, int imageReferencePointY)
    {
        // The image loads before setParent is called, so its fireChanged reaches no listener, and
        // the object is fully set up before a group adds it.
        super(positionX, positionY, angle, resizeFactor);
        setImageImpl(imageFile, imageReferencePointX, imageReferencePointY);
        setParent(parent);
    }
    
    public AbstractImage(AbstractGroup parent, 
        double positionX,   double positionY, 
        double angle,       double resizeFactor, 
        URL imageFile,
        int  imageReferencePointX, int imageReferencePointY)
    {
        super(positionX, positionY, angle, resizeFactor);
        setImageImpl(imageFile, imageReferencePointX, imageReferencePointY);
        setParent(parent);
    }

    private void setImageImpl(File imageFile,
    							int imageReferencePointX, int imageReferencePointY) 
    {
        try 
        {
            // Hands off to the URL loader, so both kinds of source share one loading path and its
            // error messages.
            setImage(
            imageFile.toURI().toURL(),
                imageReferencePointX, imageReferencePointY);
        } 
        catch (MalformedURLException ex) 
        {
        	System.err.println("ImageView: chybna cesta ku obrazku \"" +
        			imageFile.getAbsolutePath() + "\"");
    	   ex.printStackTrace();
        }
    }
    
    private void setImageImpl(URL imageFile,
            int imageReferencePointX, int imageReferencePointY) 
    {
        try 
        {
            // If reading throws, none of the assignments below run, so the old image and reference
            // point stay.
            originalImage = ImageIO.read(imageFile);
            // Loading a new image drops any filter that was active.
            colorizedImage = originalImage;
            referencePointX = imageReferencePointX;
            referencePointY = imageReferencePointY;
            // URL.getFile gives the path part of the URL, including any query, and is used only by
            // toString.
            imageFileString = imageFile.getFile();
            
            fireChanged();
        } 
        catch (IOException exception) 
        {
        	System.err.println("ImageView: chyba pri nacitani obrazka \"" +
        			imageFile.getFile() + "\"");
    	   exception.printStackTrace();
        }
    }
    
    protected void setImage(String imageFile,
    		        int imageReferencePointX, int imageReferencePointY) 
    {
       setImage(new File(imageFile), 
    		    imageReferencePointX, imageReferencePointY);
    }
    
    protected void setImage(File imageFile,
            int imageReferencePointX, int imageReferencePointY) 
    {
    	setImageImpl(imageFile,
		    		 imageReferencePointX, imageReferencePointY);
    }

    protected void setImage(URL imageFile,
            int imageReferencePointX, int imageReferencePointY) 
    {
       setImageImpl(imageFile, 
    		        imageReferencePointX, imageReferencePointY);
    }
    
    protected void setColorGrayscaleFilter() 
    {
    	pixelsTransform(new PixelTransformation()
    	{
			@Override public void transform(int[] pixel)
			{
				// The weights sum to about 1, so gray stays within 0..255; pure red (255,0,0)
				// gives 76. Alpha in pixel[3] is left as read, 255 for an opaque image.
				int gray = (int)(0.2989 * pixel[0] + 
					      0.587 * pixel[1] + 0.114 * pixel[2]);
				pixel[0] = gray;
				pixel[1] = gray;
				pixel[2] = gray;
			}
    	});
    	fireChanged();
    }
    
    protected void setColorToneFilter(float hue, float saturation) 
    {
    	// Keeps each pixel's luminance as the HSB brightness and replaces hue and saturation with
    	// the given values. For example, with hue 0 and saturation 1, mid gray (128, 128, 128)
    	// gives a brightness of about 0.502 and becomes (128, 0, 0).
    	class ToneTransformation implements PixelTransformation
    	{
    		private float _hue;
    		private float _saturation;
    		
    		public ToneTransformation(float hue, float saturation)
    		{
    			_hue = hue;
    			_saturation = saturation;
    		}
    		
    		@Override public void transform(int[] pixel)
			{
				float brightness = (0.2989f * pixel[0] + 
					     0.587f * pixel[1] + 0.114f * pixel[2]) / 255f;
				int color = Color.HSBtoRGB(_hue, _saturation, brightness);
				// HSBtoRGB packs its result as 0xAARRGGBB; the shifts extract red, green and blue
				// and leave alpha in pixel[3] unchanged.
				pixel[0] = (color >> 16) & 0xff;
				pixel[1] = (color >> 8) & 0xff;
				pixel[2] = color & 0xff;
			}
    	};
    	
    	pixelsTransform(new ToneTransformation(hue, saturation));
    	fireChanged();
    }
    
	private interface PixelTransformation
	{
		// Meni pixel priamo na mieste, nevyraba novy
		void transform(int[] pixel);
	}

    /**
     * Always reads from originalImage, so filters replace each other instead of stacking. The
     * output has four bands (ABGR), and the single pixel array is reused for every pixel. Without
     * a loaded image there is nothing to filter.
     */
    private void pixelsTransform(PixelTransformation transform)
    {
		if ( originalImage == null ) return;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();
		
		colorizedImage = new BufferedImage(width, height, 
			                                BufferedImage.TYPE_4BYTE_ABGR);
		WritableRaster originalRaster = originalImage.getRaster();
		WritableRaster transformedRaster = colorizedImage.getRaster();
		
		int [] pixel = new int[4];
		// A source without alpha fills only three bands, so pixel[3] is set to 255 for each pixel
		// and the output stays opaque.
		boolean opaque = !originalImage.getColorModel().hasAlpha();

		for(int x = 0; x < width; x++)
		{
			for(int y = 0; y < height; y++)
			{
				originalRaster.getPixel(x, y, pixel);
				if ( opaque ) pixel[3] = 255;
				transform.transform(pixel);
				transformedRaster.setPixel(x, y, pixel);
			}
		}
    }
    
    protected void resetColorFilter() 
    {
    	// The reference is shared rather than copied; no filter writes into originalImage, so
    	// sharing it is enough.
    	colorizedImage = originalImage;
    	fireChanged();
    }
    
    @Override void drawImpl(Graphics2D g2d) 
    {
        super.drawImpl(g2d);
        // The image is drawn at the negated reference point, so that point sits at the origin the
        // inherited transform has moved, rotated and scaled. For example, a reference of (16, 16)
        // centers a 32×32 image on the position.
        g2d.drawImage(colorizedImage,
            -referencePointX, -referencePointY, null);
    }
    
    @Override
    public String toString()
    {
        return super.toString() +
            ", imageFile=" + imageFileString +
            ", referencePointX=" + referencePointX +
            ", referencePointY=" + referencePointY;
    }
}
