/* Stand-in for the cocos2d engine; see README. */
package org.cocos2d.menus;

import java.util.List;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/** A layer of menu items: a touch inside a visible item activates it. */
public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		List<CCNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			CCNode item = children.get(i);
			if (!(item instanceof CCMenuItem) || !item.getVisible()) continue;
			CGPoint p = item.convertToWorldSpace(0, 0);
			CGSize s = item.getContentSize();
			float w = s.width * item.getScaleX(), h = s.height * item.getScaleY();
			CGRect r = CGRect.make(p.x - w * item.getAnchorPoint().x, p.y - h * item.getAnchorPoint().y, w, h);
			// A touch-down activates the item in this stub, while cocos2d only selects it here and
			// activates it when the touch ends inside.
			if (CGRect.containsPoint(r, CGPoint.ccp(event.getX(), event.getY()))) {
				((CCMenuItem) item).activate();
				return true;
			}
		}
		return false;
	}
}
