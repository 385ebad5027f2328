package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.util.HashSet;
import java.util.Set;

import net.valvinor.draw.event.DrawableChangeEvent;
import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.geom.Position;

/**
 * Abstraktny vykreslovatelny objekt.
 */
public abstract class AbstractDrawableObject
{
	/** Rodic. */
	private GroupView parent = null;

	/** Listeneri na zmeny na objekte. */
	private Set<DrawableChangeListener> changeListeners = new HashSet<DrawableChangeListener>();

	/**
	 * Kontrola ci je hodnota nezaporna.
	 * 
	 * @throws IllegalArgumentException
	 *             Ak je argument zaporny s chybovou spravou message.<br>
	 * <br>
	 */
	protected void throwIfNegative(double argument, String message)
	{
		// Zero passes; only values below zero throw. NaN also passes, because NaN < 0 is false.
		// Callers run this before changing any state, so a rejected value leaves the object
		// unchanged.
		if (argument < 0)
		{
			throw new IllegalArgumentException(message + ": " + argument);
		}
	}

	/**
	 * Vykresli dany objekt do daneho grafickeho kontextu.
	 * 
	 * @param g2d
	 *            {@link Graphics2D} kontext, do ktoreho sa kresli.
	 */
	public abstract void draw(Graphics2D g2d);

	/**
	 * Prida daneho listenera na zmeny na tomto objekte.
	 * 
	 * @param listener
	 *            {@link DrawableChangeListener}.
	 */
	public void addDrawableChangeListener(DrawableChangeListener listener)
	{
		// Backed by a HashSet: adding the same listener twice registers it once, and notification
		// order is not defined.
		changeListeners.add(listener);
	}

	/**
	 * Odstrani daneho listenera na zmeny na tomto objekte.
	 * 
	 * @param listener
	 *            {@link DrawableChangeListener}.
	 */
	public void removeDrawableChangeListener(DrawableChangeListener listener)
	{
		changeListeners.remove(listener);
	}

	/**
	 * Vystreli sa udalost o zmene objektu.
	 */
	protected void fireChanged()
	{
		// Each listener gets its own new event. The set is iterated directly, so a listener must
		// not add or remove listeners from inside drawableChanged.
		for (DrawableChangeListener listener : changeListeners)
		{
			listener.drawableChanged(new DrawableChangeEvent());
		}
	}

	/**
	 * Vrati rodica danej komponenty.
	 * 
	 * @return Rodic tejto komponenty.<br>
	 */
	protected GroupView getParent()
	{
		return parent;
	}

	/**
	 * Nastavi noveho rodica danej komponenty.
	 * 
	 * @param parent
	 *            Novy asociovany rodic.<br>
	 */
	protected final void setParent(GroupView parent)
	{
		/* Presun do noveho rodica. */
		if (this.parent != parent)
		{
			// The contains checks keep the group and this field in step without adding or removing
			// twice.
			if (this.parent != null && this.parent.contains(this))
			{
				this.parent.remove(this);
			}
			// The field is updated before add, so if add calls back into setParent with the same
			// group, the equality check above makes that call a no-op.
			this.parent = parent;
			
			if (this.parent != null && !this.parent.contains(this))
			{
				this.parent.add(this);
			}
		}
	}

	/**
	 * Prevedie dana suradnice z vonkajsieho koordinatneho systemu (teda v
	 * ktorom je tento objekt umiesteny) do koordinatneho systemu tohoto objektu.
	 * 
	 * @param externalPosition
	 *            Suradnice vo vonkajsiom koordinatnom systeme.
	 * @return Suradnice v koordinatnom systeme tohoto objektu.<br>
	 * <br>
	 */
	public Position externalToInternalCoordinates(Position externalPosition)
	{
		// Base objects have no transform, so this is an identity mapping that still returns a new
		// Position; subclasses modify that new object in place.
		return new Position(externalPosition);
	}

	/**
	 * Prevedie dana suradnice z koordinatneho systemu tohoto objektu do
	 * vonkajsieho koordinatneho systemu (teda v ktorom je tento objekt umiesteny).
	 * 
	 * @param internalPosition
	 *            Suradnice v koordinatnom systeme tohoto objektu.
	 * 
	 * @return Suradnice vo vonkajsiom koordinatnom systeme.<br>
	 * <br>
	 */
	public Position internalToExternalCoordinates(Position internalPosition)
	{
		return new Position(internalPosition);
	}

	/**
	 * Vrati globalne priradene suradnice zadanych suradnic v koordinatnom systeme
	 * tohoto objektu.
	 * 
	 * @param internalPosition
	 *            Bod v lokalnom koordinatnom systeme tohoto objektu.
	 * @return Suradnice zadaneho bodu v koordinatnom systeme
	 *         korena/roota do ktoreho patri tento objekt.<br>
	 * <br>
	 */
	public Position internalToGlobalCoordinates(Position internalPosition)
	{
		// Walks up one level per parent: convert into the parent's space, then let the parent
		// continue, until a root without a parent is reached.
		Position position = internalToExternalCoordinates(internalPosition);
		if (this.getParent() != null)
		{
			return this.getParent().internalToGlobalCoordinates(position);
		} else
		{
			return position;
		}
	}

	/**
	 * Vrati suradnice z globalne priradenych suradnic v koordinatnom systeme
	 * tohoto objektu.
	 * 
	 * @param globalPosition
	 *            Globalna pozicia.
	 * @return Suradnice z globalne priradenych suradnic v koordinatnom systeme
	 *         tohoto objektu.<br>
	 * <br>
	 */
	public Position globalToInternalCoordinates(Position globalPosition)
	{
		Position position = null;
		if (this.getParent() != null)
		{
			// The reverse walk resolves the parent chain first, from the root down, and only then
			// applies this object's own mapping.
			position = this.getParent().globalToInternalCoordinates(globalPosition);
		} else
		{
			position = globalPosition;
		}

		return externalToInternalCoordinates(position);
	}
}
