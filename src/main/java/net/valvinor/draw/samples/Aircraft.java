/*
 * A movable, rotatable view whose only child is a scaled image loaded from a classpath resource.
 * Its filter and motion methods forward straight to that image view.
 */
package net.valvinor.draw.samples;

import net.valvinor.draw.drawable.AbstractMovableRotatableView;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.ImageView;

public class Aircraft extends AbstractMovableRotatableView {
	private ImageView view;

	public Aircraft(GroupView parent, double centerX, double centerY, double angle) {
		super(parent, centerX, centerY, angle);
		// The child is also kept in a field so the methods below can reach it; the numeric
		// ImageView arguments are passed as they stand.
		add(view = new ImageView(
					0, 0, 0, 0.2, getClass().getResource("/net/valvinor/resources/images/lietadlo1.png"), 170, 100
				)
		);
	}

	@Deprecated
	public void grayscaleFilter() {
		view.grayscaleFilter();
	}

	public void setGrayscaleFilter() {
		view.setGrayscaleFilter();
	}

	@Deprecated
	public void colorToneFilter(float hue, float saturation) {
		view.colorToneFilter(hue, saturation);
	}

	public void setColorToneFilter(float hue, float saturation) {
		view.setColorToneFilter(hue, saturation);
	}

	@Deprecated
	public void move(double length) {
		// move and addRotation change the child image, not this object's own position or angle.
		view.move(length);
	}

	@Deprecated
	public void addRotation(double angle) {
		view.addRotation(angle);
	}
}
