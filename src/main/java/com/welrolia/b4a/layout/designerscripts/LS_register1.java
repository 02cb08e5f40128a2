/*
 * Only sets the scale rate and scales every view in the map; no view is positioned or sized by
 * script, so each view keeps the geometry that call leaves.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_register1 {

	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
}
}
