/*
 * After auto-scaling, a panel and one label are both set to span 2% to 98% of width; only their
 * horizontal geometry is changed.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci78 {

	public LS_ci78() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		// If props has no entry for a name, get returns null and the .vw access throws, so each
		// name here must match a view in the layout.
		props.get("pnlci78").vw.setLeft((int)(width * 0.020d));
		props.get("pnlci78").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));
		props.get("lblci78a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci78a").vw.setWidth((int)((width * 0.980d) - (width * 0.020d)));

	}

}
