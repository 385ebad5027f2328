package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.valvinor.draw.event.DrawableChangeEvent;
import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.mouse.MouseManager;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.RunnableWithResult;
import net.valvinor.sync.SyncGui;

/**
 * Kontejner objektov typu {@link AbstractDrawableObject}
 * <p>
 * Vo vnútri môže obsahovať objekty, ktoré sú tak isto typu {@link AbstractDrawableObject}.
 * Grupa sama je takisto podtriedou abstraktného typu {@link AbstractDrawableObject}, takže je možné
 * vnútro grupy doplniť takisto o grupu.
 * Kontajner pri preberaní na vnútro objektov nastaví tomuto objektu svoje súradnice, takže aj keď treba
 * zmenší otočí grupu ako takú, zmeny sa v rovnakom rozsahu prejavia aj vo vnútri grupy.
 * <p> grupa vo vnútri zachováva poradie objektov, to znamená je možné zoradiť objekty vo vnútri grupy
 * a tým prirdať z hľadiska zobrazenia ich pozíciu. Zmena poradia sa prejaví v zobrazení v poradí kde 
 * objekty ľahšie v poli budú zobrazené skôr ako objekty vyššie v poli.
 * 
 */
public class GroupView extends AbstractDrawableMovableRotatableObject implements DrawableChangeListener, 
	Iterable<AbstractDrawableObject>, MouseEventDrawableSource {

	/**
	 * Order here is drawing order: earlier items are drawn first, so later items end up on top of
	 * them. add and remove change the list only inside SyncGui.invokeAndWait.
	 */
	private List<AbstractDrawableObject> items = new ArrayList<>();

	/**
	 * Konstruktor ktorý vyžaduje jedine rodiča a súradnice objektu
	 *  
	 * @param parent rodič ktorý sa zobrazuje priamo s touto grupou
	 * @param position súradnice grupy
	 */
	public GroupView(GroupView parent, Position position) {
		this(parent, position.getX(), position.getY());
	}
	
	/**
	 * Konštruktor ktoý vyžaduje rodiča grupy a súradnice grupy.
	 * 
	 * @param parent rodič ktorý sa zobrazuje priamo s touto grupou
	 * @param positionX súradnica x objektu
	 * @param positionY súradnica y objektu
	 */
	public GroupView(GroupView parent, double positionX, double positionY) {
		this(parent, positionX, positionY, 0);
	}
	
	/**
	 * Konstruktor ktorý požaduje rodiča etalónu, súradnice a otočenie objektu
	 *  
	 * @param parent rodič ktorý sa zobrazuje priamo s týmto objektom
	 * @param position súradnice objektu
	 * @param angle otočenie objektu 
	 */
	public GroupView(GroupView parent, Position position, double angle) {
		this(parent, position.getX(), position.getY(), angle);
	}
	
	/**
	 * Konstruktor ktorý vyžaduje rodiča grupy a jej súradnice a orotenie.
	 *  
	 * @param parent rodič ktorý sa zobrazuje priamo s touto grupou
	 * @param positionX súradnica x objektu
	 * @param positionY súradnica y objektu
	 * @param angle otočenie v radianoch
	 */
	public GroupView(GroupView parent, double positionX, double positionY, double angle) {
		super(positionX, positionY, angle);
		setParent(parent);
	}
	
	/**
	 * Konstruktor ktorý nepožaduje rodiča. Mal by sa využívať iba vtedy, ak ide o koreň grupy.
	 * 
	 * @param positionX súradnica x objektu
	 * @param positionY súradnica y objektu
	 * @param angle otočenie v radianoch
	 */
	public GroupView(double positionX, double positionY, double angle) {
		this(null, positionX, positionY, angle);
	}

	/**
	 * Vloží nový drawable objekt do grupy. Objekty sa vkladajú automaticky so zadanou pozíciou
	 * a otočením
	 * 
	 * @param drawable pridávaný objekt
	 */
	public void add(final AbstractDrawableObject drawable) {
		// The caller blocks until the GUI-side task has run, so the item is already listed and
		// parented when add returns.
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// There is no duplicate check. Adding the same object twice lists it twice, so it
				// is drawn twice.
				items.add(drawable);
				// The parent is set and the listener registered, so any later change in the child
				// comes back through drawableChanged and is re-fired by this group.
				drawable.setParent(GroupView.this);
				drawable.addDrawableChangeListener(GroupView.this);
				// A mouse-capable child takes this group's current manager, which is null until
				// setMouseManager has been called on the group.
				if (drawable instanceof MouseEventDrawableSource) {
					((MouseEventDrawableSource) drawable).setMouseManager(getMouseManager());
				}
				// Fired last, so listeners see the list already updated.
				fireChanged();
			}
		});
	}
	
	/**
	 * Vloží nový drawable objekt do grupy. Objekty sa vkladajú automaticky so zadanou pozíciou
	 * a otočením
	 * 
	 * @param abstractView pridávaný objekt
	 */
	public void add(AbstractView abstractView) {
		add(abstractView.getBaseGroup());
	}
	
	/**
	 * Odstráni drawable objekt z grupy. Objekty sa odstraňujú automaticky so zadanou pozíciou
	 * a otočením
	 * 
	 * @param drawable odstraňovaný objekt
	 */
	public void remove(final AbstractDrawableObject drawable) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// List.remove drops the first element that is equal to the argument. An object
				// that is not listed is not an error: the listener removal, mouse detach and
				// fireChanged still run.
				items.remove(drawable);
				drawable.removeDrawableChangeListener(GroupView.this);
				// The parent is cleared only while it still points at this group, so an object
				// already re-added elsewhere keeps its new parent.
				if(drawable.getParent() == GroupView.this) {
					drawable.setParent(null);	
				}
				if (drawable instanceof MouseEventDrawableSource) {
					((MouseEventDrawableSource) drawable).setMouseManager(null);
				}
				fireChanged();
			}
		});
	}
	
	/**
	 * Odstráni drawable objekt z grupy. Objekty sa odstraňujú automaticky so zadanou pozíciou
	 * a otočením
	 * 
	 * @param abstractView odstraňovaný objekt
	 */
	public void remove(AbstractView abstractView) {
		remove(abstractView.getBaseGroup());
	}
	
	/**
	 * Odstráni všetky drawable objekty z kontjenera.
	 */
	public void removeAll() {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// Each pass removes index 0 (the first equal element can be no earlier), so the
				// list shrinks every time and the loop ends. Every item goes through the full
				// detach in remove.
				while(!items.isEmpty()) {
					remove(items.get(0));
				}
			}
		});
	}
	
	/**
	 * overí či grupa obsahuje daný objekt
	 * 
	 * @param drawable objekt ktorého existencia sa overuje
	 * @return true ak objekt existuje
	 */
	public boolean contains(final AbstractDrawableObject drawable) {
		// Membership is by identity (==), not equals, unlike List.remove in remove().
		return SyncGui.invokeAndWait(new RunnableWithResult<Boolean>() {
			@Override
			public Boolean runAndReturnResult() {
				for (AbstractDrawableObject d : items) {
					if(d == drawable) {
						return true;
					}
				}
				return false;
			}
		});
	}
	
	/**
	 * overí či grupa obsahuje daný objekt
	 * 
	 * @param view objekt ktorého existencia sa overuje
	 * @return true ak objekt existuje
	 */
	public boolean contains(AbstractView view) {
		return contains(view.getBaseGroup());
	}

	/**
	 * Any change in a child is reported as a change of this group, so it propagates upward through
	 * nested groups.
	 */
	@Override
	public void drawableChanged(DrawableChangeEvent event) {
		fireChanged();
	}

	/**
	 * The iterator runs over the live internal list and does not go through SyncGui. An add or
	 * remove during iteration makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	@Override
	public Iterator<AbstractDrawableObject> iterator() {
		return items.iterator();
	}
	
	/**
	 * super.draw runs first to set up this group's transform. Each child then draws on its own
	 * copy, so a transform one child applies does not carry over to its siblings.
	 */
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		for (AbstractDrawableObject item : items) {
			Graphics2D copy = (Graphics2D) g2d.create();
			item.draw(copy);
			copy.dispose();
		}
	}

	/**
	 * Created lazily on first use by getMouseMediator.
	 */
	private MouseMediator mouseMediator;

	private MouseMediator getMouseMediator() {
		if (mouseMediator == null) {
			mouseMediator = new MouseMediator(this);
		}
		return mouseMediator;
	}

	/**
	 * The manager is pushed down to every mouse-capable descendant. Passing null detaches the
	 * whole subtree.
	 */
	@Override
	public void setMouseManager(MouseManager manager) {
		getMouseMediator().setMouseManager(manager);
		// zaregistruje/dezaregistruje vsetky potomkove objekty v ktorych daco
		// moze nadobudnut udalost mysi
		for (AbstractDrawableObject drawable : items) {
			if (drawable instanceof MouseEventDrawableSource) {
				((MouseEventDrawableSource) drawable).setMouseManager(manager);
			}
		}
	}

	private MouseManager getMouseManager() {
		return getMouseMediator().getMouseManager();
	}

	/**
	 * A hit is any mouse-capable child that contains the point, after converting it into that
	 * child's coordinates. Other children are ignored, and an empty group always returns false.
	 */
	@Override
	public boolean containsInternal(Position position) {
		for (AbstractDrawableObject drawable : items) {
			if (drawable instanceof MouseEventDrawableSource
			&&  drawable instanceof AbstractDrawableObject) {
				//vo vnutri grupy konvertujem nadradene do podradenych a prehladavam ich
				Position pos = drawable.externalToInternalCoordinates(position);
				if (((MouseEventDrawableSource) drawable).containsInternal(pos)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void addMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().addMouseChangedListener(listener);
	}

	@Override
	public void removeMouseChangedListener(MouseChangedListener listener) {
		getMouseMediator().removeMouseChangedListener(listener);
	}
	
	/**
	 * Example: two items give "[a, b]", and an empty group gives "[]". The regex strips only the
	 * final trailing ", ".
	 */
	@Override
	public String toString() {
		String res = "[";
		for (AbstractDrawableObject drawable : items) {
			res += drawable.toString();
			res += ", ";
		}
		res = res.replaceAll(", $", "");
		res += "]";
		return res;
	}

}
