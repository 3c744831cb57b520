/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.menus;

/** Shows one of its items; activating it moves to the next one before calling its target. */
public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int selectedIndex;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
		super(target, selector);
		this.items = items;
		for (CCMenuItem item : items) addChild(item);
		setSelectedIndex(0);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		for (int i = 0; i < items.length; i++) items[i].setVisible(i == index);
		setContentSize(items[index].getContentSize());
	}

	public int getSelectedIndex() { return selectedIndex; }

	@Override
	public void activate() {
		setSelectedIndex((selectedIndex + 1) % items.length);
		super.activate();
	}
}
