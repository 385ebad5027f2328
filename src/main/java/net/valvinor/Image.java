package net.valvinor;

import java.io.File;
import java.net.URL;

/**
 * Zobrazení externího obrázku. Obrázek se načte ze zadaného řetězce, souboru nebo URL.
 */
public class Image extends AbstractMovableRotatableImage {

	/**
	 * Vytvoří objekt z obrázku zadaného řetězcem.
	 * 
	 * @param parent
	 *            rodič objektu
	 * @param positionX
	 *            pozice na ose x
	 * @param positionY
	 *            pozice na ose y
	 * @param rotation
	 *            rotace objektu
	 * @param resizeFactor
	 *            zvětšení/zmenšení
	 * @param imageFile
	 *            obrázek zadaný řetězcem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	public Image(AbstractGroup parent, double positionX, double positionY, double rotation, double resizeFactor,
			String imageFile, int imageReferencePointX, int imageReferencePointY) {

		// All three constructors and all three setImage overloads only pass their arguments on to
		// AbstractMovableRotatableImage. A bare null as the image argument does not compile
		// because the String, File and URL overloads all match it; it needs a cast.
		super(parent, positionX, positionY, rotation, resizeFactor, imageFile, imageReferencePointX,
				imageReferencePointY);
	}

	/**
	 * Vytvoří objekt ze souboru.
	 * 
	 * @param parent
	 *            rodič objektu
	 * @param positionX
	 *            pozice na ose x
	 * @param positionY
	 *            pozice na ose y
	 * @param rotation
	 *            rotace objektu
	 * @param resizeFactor
	 *            zvětšení/zmenšení
	 * @param imageFile
	 *            soubor s obrázkem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	public Image(AbstractGroup parent, double positionX, double positionY, double rotation, double resizeFactor,
			File imageFile, int imageReferencePointX, int imageReferencePointY) {

		// Same as the String constructor, but the image comes from a File.
		super(parent, positionX, positionY, rotation, resizeFactor, imageFile, imageReferencePointX,
				imageReferencePointY);
	}

	/**
	 * Vytvoří objekt z jeho URL.
	 * 
	 * @param parent
	 *            rodič objektu
	 * @param positionX
	 *            pozice na ose x
	 * @param positionY
	 *            pozice na ose y
	 * @param rotation
	 *            rotace objektu
	 * @param resizeFactor
	 *            zvětšení/zmenšení
	 * @param imageFile
	 *            URL s obrázkem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	public Image(AbstractGroup parent, double positionX, double positionY, double rotation, double resizeFactor,
			URL imageFile, int imageReferencePointX, int imageReferencePointY) {

		// Same as the String constructor, but the image comes from a URL.
		super(parent, positionX, positionY, rotation, resizeFactor, imageFile, imageReferencePointX,
				imageReferencePointY);
	}

	/**
	 * @return faktor zvětšení/zmenšení objektu
	 */
	@Override
	public double getResizeFactor() {
		// Only delegates; the value is kept in the superclass.
		return super.getResizeFactor();
	}

	/**
	 * Zvětšení/zmenšení objektu, v podstatě násobení koeficientem resizeFactor.
	 * 
	 * @param resizeFactor
	 *            faktor zvětšení/zmenšení
	 */
	@Override
	public void setResizeFactor(double resizeFactor) {
		// Only delegates; a factor of 1 keeps the size, 2 doubles it and 0.5 halves it.
		super.setResizeFactor(resizeFactor);
	}

	/**
	 * Přiřazení nového obrázku.
	 * 
	 * @param imageFile
	 *            URL s obrázkem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	@Override
	public void setImage(URL imageFile, int imageReferencePointX, int imageReferencePointY) {
		// The reference point is given again because it is a pixel position in the new image, not
		// the old one.
		super.setImage(imageFile, imageReferencePointX, imageReferencePointY);
	}

	/**
	 * Přiřazení nového obrázku.
	 * 
	 * @param imageFile
	 *            soubor s obrázkem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	@Override
	public void setImage(File imageFile, int imageReferencePointX, int imageReferencePointY) {
		// Same as the URL variant; overload resolution picks this one for File arguments.
		super.setImage(imageFile, imageReferencePointX, imageReferencePointY);
	}

	/**
	 * Přiřazení nového obrázku.
	 * 
	 * @param imageFile
	 *            obrázek zadaný řetězcem
	 * @param imageReferencePointX
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 * @param imageReferencePointY
	 *            referenční bod v obrázku, resp. takové místo, které bude v pozici objektu
	 */
	@Override
	public void setImage(String imageFile, int imageReferencePointX, int imageReferencePointY) {
		// Same as the URL variant; overload resolution picks this one for String arguments.
		super.setImage(imageFile, imageReferencePointX, imageReferencePointY);
	}

	/**
	 * Resetuje barevný filtr.
	 */
	@Override
	public void resetColorFilter() {
		// Only delegates; it undoes either of the two filters below.
		super.resetColorFilter();
	}

	/**
	 * Nastaví barevný filtr s daným odstínem a sytostí.
	 * 
	 * @param hue
	 *            odstín
	 * @param saturation
	 *            sytost
	 */
	@Override
	public void setColorToneFilter(float hue, float saturation) {
		// Hue and saturation are passed on unchanged; any range check is left to the superclass.
		super.setColorToneFilter(hue, saturation);
	}

	/**
	 * Nastaví filtr, který obrázek zobrazí v odstínech šedi.
	 */
	@Override
	public void setColorGrayscaleFilter() {
		// Only delegates; it replaces any tone filter set before.
		super.setColorGrayscaleFilter();
	}

}
