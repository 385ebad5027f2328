package net.valvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class GroupTest {

	private final World world = new World("groups", 300, 300);

	@After
	public void closeWorld() {
		world.destroy();
	}

	/**
	 * Collects the group's items in iteration order so they can be compared with a list.
	 */
	private static List<AbstractDrawableObject> items(Group group) {
		List<AbstractDrawableObject> items = new ArrayList<>();
		group.forEach(items::add);
		return items;
	}

	@Test
	public void childrenFollowTheirGroupsAndHideWithThem() {
		Group outer = new Group(world.getRootGroup(), 50, 0);
		// The outer group at 50,0 puts this group's origin at 100,100. The pi/2 turn maps the
		// rectangle's centre 20,0 to 100,120, and its 10-long side then runs along the world's y
		// axis. So 101,124 is blue, and the unturned spot 120,100 is not.
		Group group = new Group(outer, 50, 100, Math.PI / 2);
		new Rectangle(group, 20, 0, 10, 4, 0, Color.BLUE);
		BufferedImage image = Scenes.paint(world);
		assertTrue(Scenes.near(image, 100, 120, Color.BLUE));
		assertTrue(Scenes.near(image, 101, 124, Color.BLUE));
		assertFalse(Scenes.near(image, 120, 100, Color.BLUE));

		// Hiding only the outer group is enough to hide the rectangle two levels down.
		outer.setVisible(false);
		assertFalse(Scenes.near(Scenes.paint(world), 100, 120, Color.BLUE));
	}

	@Test
	public void membershipFollowsAddRemoveAndRemoveAll() {
		Group first = new Group(world.getRootGroup(), 0, 0);
		Group second = new Group(world.getRootGroup(), 0, 0);
		Dot a = new Dot(first, 1, 1);
		Dot b = new Dot(first, 2, 2);
		assertEquals(List.of(a, b), items(first));

		// Adding a dot to a second group moves it out of the first and updates its parent, so it
		// is never in both.
		second.add(a);
		assertFalse(first.contains(a));
		assertTrue(second.contains(a));
		assertSame(second, a.getParent());
		assertEquals(List.of(b), items(first));

		first.remove(b);
		assertFalse(first.contains(b));
		assertEquals(null, b.getParent());

		second.add(b);
		// removeAll empties the group and clears the parent of each item it held.
		second.removeAll();
		assertEquals(List.of(), items(second));
		assertEquals(null, a.getParent());
	}
}
