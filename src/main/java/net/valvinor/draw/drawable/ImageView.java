package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Objekt umožňujúci zobrazovať bitmapové obrázky.
 * <P>
 * Podporuje filter šedi a sfarbenie pomocou odtieňa. Filtre sa vždy aplikujú
 * na pôvodný obrázok, opakované farbenie teda nezávisí od predchádzajúceho.
 */
public class ImageView extends AbstractDrawableMovableRotatableResizeableObject {
	
	/**
	 * Never modified by the filters. Each filter reads from here, so filters replace each other
	 * instead of stacking.
	 */
	private BufferedImage originalImage = null;
	
	/**
	 * This is the image that is drawn. It is the same object as originalImage while no filter is
	 * applied.
	 */
	private BufferedImage colorizedImage = null;
	
	/**
	 * The reference point is in image pixels and is drawn at the object's position. Example: (16,
	 * 16) centres a 32x32 image on the position.
	 */
	private int referencePointX;
	
	private int referencePointY;
	
	private String imageFileString;
	
	public ImageView(GroupView parent, double positionX, double positionY, double angle
		, double resizeFactor, String imageFile, int imageReferencePointX, int imageReferencePointY) {
		this(parent, positionX, positionY, angle, resizeFactor, new File(imageFile), imageReferencePointX, imageReferencePointY);
	}
	
	public ImageView(double positionX, double positionY, double angle
		, double resizeFactor, String imageFile, int imageReferencePointX, int imageReferencePointY) {
			this(null, positionX, positionY, angle, resizeFactor, imageFile, imageReferencePointX, imageReferencePointY);
	}

	/**
	 * setImage runs before setParent.
	 */
	public ImageView(GroupView parent, double positionX, double positionY, double angle, double resizeFactor, File imageFile, int imageReferencePointX, int imageReferencePointY) {
		super(positionX, positionY, angle, resizeFactor);
		setImage(imageFile, imageReferencePointX, imageReferencePointY);
		setParent(parent);
	}
	
	public ImageView(double positionX, double positionY, double angle, double resizeFactor, File imageFile, int imageReferencePointX, int imageReferencePointY) {
		this(null, positionX, positionY, angle, resizeFactor, imageFile, imageReferencePointX, imageReferencePointY);
	}

	public ImageView(GroupView parent, double positionX, double positionY, double angle
		, double resizeFactor, URL imageFile, int imageReferencePointX, int imageReferencePointY) {
		super(positionX, positionY, angle, resizeFactor);
		setImage(imageFile, imageReferencePointX, imageReferencePointY);
		setParent(parent);
	}
	
	public ImageView(double positionX, double positionY, double angle
		, double resizeFactor, URL imageFile, int imageReferencePointX, int imageReferencePointY) {
			this(null, positionX, positionY, angle, resizeFactor, imageFile, imageReferencePointX, imageReferencePointY);
	}

	
	public final void setImage(String imageFile, int imageReferencePointX, int imageReferencePointY) {
		setImage(new File(imageFile), imageReferencePointX, imageReferencePointY);
	}
	
	/**
	 * Failures are printed, not thrown. The previous image and reference point stay; in a
	 * constructor that leaves originalImage null.
	 */
	public final void setImage(File imageFile, int imageReferencePointX, int imageReferencePointY) {
		try {
			setImage(imageFile.toURI().toURL(), imageReferencePointX, imageReferencePointY);
		} catch (MalformedURLException ex) {
			System.err.println("ImageView: chybna cesta ku obrazku \"" + imageFile.getAbsolutePath() + "\"");
			ex.printStackTrace();
		}
	}
	
	public final void setImage(final URL imageFile, int imageReferencePointX, int imageReferencePointY) {
		try {
			// ImageIO.read returns null, without an exception, when no registered reader handles
			// the format.
			originalImage = ImageIO.read(imageFile);
			// Loading a new image discards any filter applied to the previous one.
			colorizedImage = originalImage;
			referencePointX = imageReferencePointX;
			referencePointY = imageReferencePointY;
			imageFileString = imageFile.getFile();
			fireChanged();
		} catch (IOException exception) {
			System.err.println("ImageView: chyba pri nacitani obrazka \"" + imageFile.getFile() + "\"");
			exception.printStackTrace();
		}
	}
	
	/**
	 * metoda spracuje obrázok z originálnej farby na odtieň šedi pomocou filtra šedi
	 */
	public void grayscaleFilter() {
		setGrayscaleFilter();
	}

	/**
	 * metoda farebne odtieni obrázok podľa zadaného odtieňa. farebné spektrum sa uzatvára za odtieňom 1,0, to znamená
	 * že odtieň 0 sa rovná odtieňu 1
	 * @param hue odtieň zmeny farby { 0 do 1}
	 * @param saturation sýtosť farby { 0 do 1}
	 */
	public void colorToneFilter(float hue, float saturation) {
		setColorToneFilter(hue, saturation);
	}

	/**
	 * metoda spracuje obrázok z originálnej farby na odtieň šedi pomocou filtra šedi
	 */
	public void setGrayscaleFilter() {
		pixelsTransform(new PixelTransformation() {
			public void transform(int[] pixel) {
				// The weights sum to 0.9999, so white (255, 255, 255) gives 254.97, which
				// truncates to 254. pixel[3] is left as read, 255 for an opaque image.
				int gray = (int) (0.2989 * pixel[0] + 0.5870 * pixel[1] + 0.1140 * pixel[2]);
				pixel[0] = gray;
				pixel[1] = gray;
				pixel[2] = gray;
			}
		});
		fireChanged();
	}

	/**
	 * metoda farebne odtieni obrázok podľa zadaného odtieňa. farebné spektrum sa uzatvára za odtieňom 1,0, to znamená
	 * že odtieň 0 sa rovná odtieňu 1
	 * @param hue odtieň zmeny farby { 0 do 1}
	 * @param saturation sýtosť farby { 0 do 1}
	 */
	public void setColorToneFilter(float hue, float saturation) {
		class ToneTransformation implements PixelTransformation {
			
			private float _hue, _saturation;
			
			public ToneTransformation(float hue, float saturation) {
				_hue = hue;
				_saturation = saturation;
			}
			
			public void transform(int[] pixel) {
				// Brightness is scaled to 0..1 for HSBtoRGB, using the same weights as the
				// grayscale filter.
				float brightness = (0.2989f * pixel[0] + 0.5870f * pixel[1] + 0.1140f * pixel[2]) / 255f;
				int color = Color.HSBtoRGB(_hue, _saturation, brightness);
				// HSBtoRGB packs the result as 0xAARRGGBB. Only the red, green and blue bytes are
				// taken, so pixel[3] keeps its original value.
				pixel[0] = (color >> 16) & 0xff;
				pixel[1] = (color >> 8) & 0xff;
				pixel[2] = color & 0xff;
			}
		};
		pixelsTransform(new ToneTransformation(hue, saturation));
    fireChanged();
	}
	
	/**
	 * Always starts from originalImage and builds a new output image. The transforms change only
	 * pixel[0..2]. Without a loaded image there is nothing to filter.
	 */
	private void pixelsTransform(PixelTransformation transform) {
		if (originalImage == null) return;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();
		colorizedImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		WritableRaster originalRaster = originalImage.getRaster();
		WritableRaster transformedRaster = colorizedImage.getRaster();
		int pixel[] = new int[4];
		boolean opaque = !originalImage.getColorModel().hasAlpha();
		// Each pixel is independent, so the column-by-column order does not affect the result.
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				originalRaster.getPixel(x, y, pixel);
				if (opaque) pixel[3] = 255;
				transform.transform(pixel);
				transformedRaster.setPixel(x, y, pixel);
			}
		}
	}
	
	/**
	 * Metoda vráti obrázok do pôvodného stavu, to znamená obrázok pred 
	 * aplikáciou filtrov
	 */
	public void resetFilter() {
		// No copy is needed because originalImage is never written to.
		colorizedImage = originalImage;
    fireChanged();
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// The negative offset puts the reference point at the local origin, where rotation and
		// scaling are centred.
		g2d.drawImage(colorizedImage, -referencePointX, -referencePointY, null);
	}
	
	@Override
	public String toString() {
		return super.toString() 
			+ ", imageFile=" + imageFileString
			+ ", referencePointX=" + referencePointX
			+ ", referencePointY=" + referencePointY;
	}
	
	private interface PixelTransformation {
		void transform(int[] pixel);
	}

}
